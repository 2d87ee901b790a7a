/*
 * Wraps a layout whose root view is itself a TextView, so bind does no child lookup. The same
 * object is stored as both the root and text1, and bind fails only on a null root or a root that
 * is not a TextView.
 */
package com.teltatra.javataxi.hanok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teltatra.javataxi.hanok.R;

import java.util.Objects;

public final class LayoutAdapterPopBackwhiteBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView text1;

  private LayoutAdapterPopBackwhiteBinding(@NonNull TextView rootView, @NonNull TextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdapterPopBackwhiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdapterPopBackwhiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The view is attached below, and only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_adapter_pop_backwhite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdapterPopBackwhiteBinding bind(@NonNull View rootView) {
    // With no child lookups there is no missing-id path. A null root fails here with an NPE whose
    // message is "rootView".
    Objects.requireNonNull(rootView, "rootView");
    TextView text1 = (TextView) rootView;
    // The root and text1 are the same TextView, so getRoot() and text1 refer to one object. The
    // cast above throws ClassCastException for any other view type.
    return new LayoutAdapterPopBackwhiteBinding(text1, text1);
  }
}
