/*
 * Gives typed access to the views of the fragment_call_fail layout, so callers can use fields
 * instead of looking up ids themselves. Both inflate overloads build the view tree and pass its
 * root to bind, and a caller may also call bind directly on a tree it already holds. bind checks
 * the required children in a fixed order and throws on the first one that is absent. The two
 * nullable children may be missing without any error. The references found at bind time are stored
 * in final fields, and the tree is not searched again.
 */
package com.teltatra.javataxi.hanok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltatra.javataxi.hanok.R;

public final class FragmentCallFailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonCallFailOk;

  @Nullable
  public final LinearLayout buttonCallFailOkLayout;

  @NonNull
  public final TextView textViewFailClose5;

  @NonNull
  public final TextView textViewFailCloseReason;

  @NonNull
  public final TextView textViewFailCloseReasonFail;

  /**
   * This can also be null, for the same reason as buttonCallFailOkLayout.
   */
  @Nullable
  public final ImageView textViewFailCloseReasonFailIcon;

  @NonNull
  public final TextView textViewFailCloseReasonTitle;

  /**
   * The constructor is private, so instances come only from bind, after each required view has
   * been found.
   */
  private FragmentCallFailBinding(@NonNull LinearLayout rootView, @NonNull Button buttonCallFailOk,
      @Nullable LinearLayout buttonCallFailOkLayout, @NonNull TextView textViewFailClose5,
      @NonNull TextView textViewFailCloseReason, @NonNull TextView textViewFailCloseReasonFail,
      @Nullable ImageView textViewFailCloseReasonFailIcon,
      @NonNull TextView textViewFailCloseReasonTitle) {
    this.rootView = rootView;
    this.buttonCallFailOk = buttonCallFailOk;
    this.buttonCallFailOkLayout = buttonCallFailOkLayout;
    this.textViewFailClose5 = textViewFailClose5;
    this.textViewFailCloseReason = textViewFailCloseReason;
    this.textViewFailCloseReasonFail = textViewFailCloseReasonFail;
    this.textViewFailCloseReasonFailIcon = textViewFailCloseReasonFailIcon;
    this.textViewFailCloseReasonTitle = textViewFailCloseReasonTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCallFailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root is built without a container's layout params and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCallFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so the parent here only supplies layout params and
    // addView does the attaching below. When attachToParent is true, parent must be non-null or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_call_fail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCallFailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is set before each required lookup, so after a break it names the view that failed.
      id = R.id.buttonCallFailOk;
      Button buttonCallFailOk = ViewBindings.findChildViewById(rootView, id);
      if (buttonCallFailOk == null) {
        break missingId;
      }

      // The optional lookup leaves id unchanged and does not break. For example, if
      // buttonCallFailOkLayout and textViewFailClose5 are both absent, id is set at
      // textViewFailClose5 before its break, so the error names that view and never the optional
      // one.
      LinearLayout buttonCallFailOkLayout = ViewBindings.findChildViewById(rootView,
          R.id.buttonCallFailOkLayout);

      id = R.id.textViewFailClose5;
      TextView textViewFailClose5 = ViewBindings.findChildViewById(rootView, id);
      if (textViewFailClose5 == null) {
        break missingId;
      }

      id = R.id.textViewFailCloseReason;
      TextView textViewFailCloseReason = ViewBindings.findChildViewById(rootView, id);
      if (textViewFailCloseReason == null) {
        break missingId;
      }

      id = R.id.textViewFailCloseReasonFail;
      TextView textViewFailCloseReasonFail = ViewBindings.findChildViewById(rootView, id);
      if (textViewFailCloseReasonFail == null) {
        break missingId;
      }

      ImageView textViewFailCloseReasonFailIcon = ViewBindings.findChildViewById(rootView,
          R.id.textViewFailCloseReasonFailIcon);

      id = R.id.textViewFailCloseReasonTitle;
      TextView textViewFailCloseReasonTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewFailCloseReasonTitle == null) {
        break missingId;
      }

      return new FragmentCallFailBinding((LinearLayout) rootView, buttonCallFailOk,
          buttonCallFailOkLayout, textViewFailClose5, textViewFailCloseReason,
          textViewFailCloseReasonFail, textViewFailCloseReasonFailIcon,
          textViewFailCloseReasonTitle);
    }
    // This is reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
