/*
 * Inflates the common line layout and exposes only its root view. With no child views to find,
 * bind checks the root for null and wraps it.
 */
package com.teltatra.javataxi.hanok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teltatra.javataxi.hanok.R;

public final class LayoutLineCommonBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Only the root is kept, because this layout exposes no children.
   */
  private LayoutLineCommonBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLineCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLineCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached by the inflater itself. If attachToParent is true, parent must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.layout_line_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLineCommonBinding bind(@NonNull View rootView) {
    // This explicit check makes a null root fail at bind time even when callers ignore the
    // annotation.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutLineCommonBinding(rootView);
  }
}
