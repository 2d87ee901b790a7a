/*
 * Inflates the radio button used for a cancel-call reason and wraps it. The layout's root is the
 * RadioButton itself, so bind only checks for null and casts.
 */
package com.teltatra.javataxi.hanok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teltatra.javataxi.hanok.R;

public final class LayoutRadiobuttonCancelcallreasonBinding implements ViewBinding {
  @NonNull
  private final RadioButton rootView;

  /**
   * The radio button is the only state, because the layout has no children.
   */
  private LayoutRadiobuttonCancelcallreasonBinding(@NonNull RadioButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRadiobuttonCancelcallreasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRadiobuttonCancelcallreasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added to parent only below. With attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.layout_radiobutton_cancelcallreason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRadiobuttonCancelcallreasonBinding bind(@NonNull View rootView) {
    // Rejects a null root before the cast below can run.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a RadioButton.
    return new LayoutRadiobuttonCancelcallreasonBinding((RadioButton) rootView);
  }
}
