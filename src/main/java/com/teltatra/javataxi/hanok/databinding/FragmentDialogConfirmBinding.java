/*
 * Binds the fragment_dialog_confirm layout, whose root is a RelativeLayout, to five required
 * children: two buttons, a LinearLayout and two TextViews. inflate turns the layout into a view
 * tree and passes its root to bind. bind resolves the children by ID in field order and returns
 * the holder, or throws naming the first absent ID.
 */
package com.teltatra.javataxi.hanok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltatra.javataxi.hanok.R;

public final class FragmentDialogConfirmBinding implements ViewBinding {
  /**
   * Returned by getRoot as a RelativeLayout, so callers get the concrete root type without
   * casting; the cast in bind enforces that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonConfirmCancel;

  @NonNull
  public final Button buttonConfirmOK;

  @NonNull
  public final LinearLayout layoutConfirmButtonsDialog;

  @NonNull
  public final TextView textViewMsg;

  @NonNull
  public final TextView textViewTitle;

  /**
   * Private, so an instance can only come from bind, directly or through inflate, which means
   * every field was found first.
   */
  private FragmentDialogConfirmBinding(@NonNull RelativeLayout rootView,
      @NonNull Button buttonConfirmCancel, @NonNull Button buttonConfirmOK,
      @NonNull LinearLayout layoutConfirmButtonsDialog, @NonNull TextView textViewMsg,
      @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.buttonConfirmCancel = buttonConfirmCancel;
    this.buttonConfirmOK = buttonConfirmOK;
    this.layoutConfirmButtonsDialog = layoutConfirmButtonsDialog;
    this.textViewMsg = textViewMsg;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params. Attaching is done by addView only when
    // requested, and requesting it with a null parent throws there.
    View root = inflater.inflate(R.layout.fragment_dialog_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogConfirmBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id first, so a break leaves id on the view that failed. For example, if
    // buttonConfirmOK is absent, buttonConfirmCancel was found, and textViewMsg and textViewTitle
    // are never searched.
    missingId: {
      id = R.id.buttonConfirmCancel;
      Button buttonConfirmCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonConfirmCancel == null) {
        break missingId;
      }

      id = R.id.buttonConfirmOK;
      Button buttonConfirmOK = ViewBindings.findChildViewById(rootView, id);
      if (buttonConfirmOK == null) {
        break missingId;
      }

      id = R.id.layoutConfirmButtonsDialog;
      LinearLayout layoutConfirmButtonsDialog = ViewBindings.findChildViewById(rootView, id);
      if (layoutConfirmButtonsDialog == null) {
        break missingId;
      }

      id = R.id.textViewMsg;
      TextView textViewMsg = ViewBindings.findChildViewById(rootView, id);
      if (textViewMsg == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      return new FragmentDialogConfirmBinding((RelativeLayout) rootView, buttonConfirmCancel,
          buttonConfirmOK, layoutConfirmButtonsDialog, textViewMsg, textViewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
