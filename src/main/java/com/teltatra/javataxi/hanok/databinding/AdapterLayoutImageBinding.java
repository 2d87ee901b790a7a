/*
 * Wraps the adapter_layout_image layout, whose LinearLayout root holds one required Button.
 * inflate builds the tree and passes it to bind, which finds adapter_choose_text and keeps it in a
 * final field next to the root, or throws a NullPointerException naming that ID.
 */
package com.teltatra.javataxi.hanok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltatra.javataxi.hanok.R;

public final class AdapterLayoutImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button adapterChooseText;

  private AdapterLayoutImageBinding(@NonNull LinearLayout rootView,
      @NonNull Button adapterChooseText) {
    this.rootView = rootView;
    this.adapterChooseText = adapterChooseText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterLayoutImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterLayoutImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout params without attaching; the view is added by hand
    // only when attachToParent is true, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_layout_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterLayoutImageBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up so the error path can name it.
    int id;
    missingId: {
      id = R.id.adapter_choose_text;
      Button adapterChooseText = ViewBindings.findChildViewById(rootView, id);
      if (adapterChooseText == null) {
        break missingId;
      }

      // Here the root cast comes after the lookup, so a non-LinearLayout root with the button
      // present fails at this point with ClassCastException.
      return new AdapterLayoutImageBinding((LinearLayout) rootView, adapterChooseText);
    }
    // Reached only when the button lookup returns null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
