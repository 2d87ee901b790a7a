/*
 * Inflates the common bar layout and wraps its root view. There are no child views to look up, so
 * bind only rejects a null root and stores it.
 */
package com.teltatra.javataxi.hanok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teltatra.javataxi.hanok.R;

public final class LayoutBarCommonBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Only the root is stored, because no child views are exposed for this layout.
   */
  private LayoutBarCommonBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBarCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBarCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.layout_bar_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBarCommonBinding bind(@NonNull View rootView) {
    // This is a runtime guard on top of the @NonNull annotation, so a null passed from code
    // without annotation checks fails here with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutBarCommonBinding(rootView);
  }
}
