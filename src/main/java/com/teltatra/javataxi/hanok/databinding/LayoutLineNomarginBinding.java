/*
 * Inflates the line layout that has no margin and wraps its root view. bind only checks for null
 * because the layout exposes no children, and inflate attaches the root to parent only when
 * requested.
 */
package com.teltatra.javataxi.hanok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teltatra.javataxi.hanok.R;

public final class LayoutLineNomarginBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Holds just the root, because no named children exist to bind.
   */
  private LayoutLineNomarginBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLineNomarginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLineNomarginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached. When attachToParent is true, parent must be non-null, because addView
    // is then called on it.
    View root = inflater.inflate(R.layout.layout_line_nomargin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLineNomarginBinding bind(@NonNull View rootView) {
    // Guards against a null root at runtime, since @NonNull alone is not enforced.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutLineNomarginBinding(rootView);
  }
}
