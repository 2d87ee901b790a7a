/*
 * Wraps the fragment_allocation layout: a LinearLayout root with one required RelativeLayout,
 * fragment_child_content. inflate builds the tree and passes its root to bind, which finds that
 * child and keeps it in a final field, or throws a NullPointerException naming the ID if it is
 * absent.
 */
package com.teltatra.javataxi.hanok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltatra.javataxi.hanok.R;

public final class FragmentAllocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The one child kept; any other views in the layout are reached only through getRoot.
   */
  @NonNull
  public final RelativeLayout fragmentChildContent;

  private FragmentAllocationBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout fragmentChildContent) {
    this.rootView = rootView;
    this.fragmentChildContent = fragmentChildContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAllocationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from one and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAllocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so parent only shapes layout params; a true attachToParent adds
    // the view by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_allocation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAllocationBinding bind(@NonNull View rootView) {
    // Holds the ID being searched so the error path can name it.
    int id;
    missingId: {
      id = R.id.fragment_child_content;
      RelativeLayout fragmentChildContent = ViewBindings.findChildViewById(rootView, id);
      if (fragmentChildContent == null) {
        break missingId;
      }

      // The LinearLayout cast runs only once the child is found, so a wrong root type then fails
      // with ClassCastException.
      return new FragmentAllocationBinding((LinearLayout) rootView, fragmentChildContent);
    }
    // Reached only when fragment_child_content is absent from the inflated tree.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
