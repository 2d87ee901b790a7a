/*
 * Wraps the FAQ row layout, whose LinearLayout root holds an answerflag text view and a text view
 * that uses the platform id text1. inflate builds the row and bind fetches both children by id,
 * throwing with the name of the first one missing.
 */
package com.teltatra.javataxi.hanok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltatra.javataxi.hanok.R;

public final class LayoutAdapterPopBackwhileFaqBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView answerflag;

  @NonNull
  public final TextView text1;

  private LayoutAdapterPopBackwhileFaqBinding(@NonNull LinearLayout rootView,
      @NonNull TextView answerflag, @NonNull TextView text1) {
    this.rootView = rootView;
    this.answerflag = answerflag;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdapterPopBackwhileFaqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdapterPopBackwhileFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The row is attached below, and only when
    // attachToParent is true, so parent must then be non-null.
    View root = inflater.inflate(R.layout.layout_adapter_pop_backwhile_faq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdapterPopBackwhileFaqBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id set to whichever lookup failed, and the code after the block turns it into
    // the error message.
    missingId: {
      id = R.id.answerflag;
      TextView answerflag = ViewBindings.findChildViewById(rootView, id);
      if (answerflag == null) {
        break missingId;
      }

      // This id comes from the platform's android.R rather than the app's R. The row's text view
      // has to be declared with that framework id to be found.
      id = android.R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a LinearLayout.
      return new LayoutAdapterPopBackwhileFaqBinding((LinearLayout) rootView, answerflag, text1);
    }
    // For a missing text1, getResourceName returns "android:id/text1", because the id belongs to
    // the platform package.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
