/*
 * Inflates and binds the layout_test_temp layout: a RelativeLayout root holding a FrameLayout, a
 * text view and an image view. inflate builds the tree detached and adds it to parent only when
 * asked. bind then finds all three children, and the first one missing ends the binding with an
 * exception naming its resource.
 */
package com.teltatra.javataxi.hanok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltatra.javataxi.hanok.R;

public final class LayoutTestTempBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView textViewToPAllocSuccMsg;

  /**
   * Despite its name this field is an ImageView, and bind looks it up as one.
   */
  @NonNull
  public final ImageView textViewToPAllocSuccMsgButtonClose;

  @NonNull
  public final FrameLayout textViewToPAllocSuccMsgLayout;

  /**
   * Private, so instances come only from bind after all three lookups have succeeded.
   */
  private LayoutTestTempBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView textViewToPAllocSuccMsg,
      @NonNull ImageView textViewToPAllocSuccMsgButtonClose,
      @NonNull FrameLayout textViewToPAllocSuccMsgLayout) {
    this.rootView = rootView;
    this.textViewToPAllocSuccMsg = textViewToPAllocSuccMsg;
    this.textViewToPAllocSuccMsgButtonClose = textViewToPAllocSuccMsgButtonClose;
    this.textViewToPAllocSuccMsgLayout = textViewToPAllocSuccMsgLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTestTempBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTestTempBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes attachment happen only through the check below, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_test_temp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTestTempBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the id of the view that was not found.
    int id;
    // Lookups go in order: message text, close image, enclosing frame. With the close image and
    // the frame both missing, only the close image is reported.
    missingId: {
      id = R.id.textViewToPAllocSuccMsg;
      TextView textViewToPAllocSuccMsg = ViewBindings.findChildViewById(rootView, R.id.textViewToPAllocSuccMsg);
      if (textViewToPAllocSuccMsg == null) {
        break missingId;
      }

      id = R.id.textViewToPAllocSuccMsgButtonClose;
      // ViewBindings.findChildViewById is generic, so the result is assigned as an ImageView
      // without an explicit cast. A view of a different class under this id would fail with
      // ClassCastException.
      ImageView textViewToPAllocSuccMsgButtonClose = ViewBindings.findChildViewById(rootView, R.id.textViewToPAllocSuccMsgButtonClose);
      if (textViewToPAllocSuccMsgButtonClose == null) {
        break missingId;
      }

      id = R.id.textViewToPAllocSuccMsgLayout;
      FrameLayout textViewToPAllocSuccMsgLayout = ViewBindings.findChildViewById(rootView, R.id.textViewToPAllocSuccMsgLayout);
      if (textViewToPAllocSuccMsgLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new LayoutTestTempBinding((RelativeLayout) rootView, textViewToPAllocSuccMsg,
          textViewToPAllocSuccMsgButtonClose, textViewToPAllocSuccMsgLayout);
    }
    // Turns the numeric id into its package:type/name string for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
