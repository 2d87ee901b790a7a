/*
 * Wraps the alert_dialog_confirm layout. Its RelativeLayout root holds a title, a message, and a
 * LinearLayout with the cancel and OK buttons. inflate creates the tree and passes the root to
 * bind, which resolves all five views and keeps them in final fields for the caller to fill in and
 * wire up. Any view not found makes bind throw a NullPointerException naming it.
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

public final class AlertDialogConfirmBinding implements ViewBinding {
  /**
   * The dialog's top view, returned by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonConfirmCancel;

  @NonNull
  public final Button buttonConfirmOK;

  /**
   * Held as its own field apart from the two buttons it contains, so the caller can act on the row
   * as a whole.
   */
  @NonNull
  public final LinearLayout layoutConfirmButtonsDialog;

  @NonNull
  public final TextView textViewMsg;

  @NonNull
  public final TextView textViewTitle;

  private AlertDialogConfirmBinding(@NonNull RelativeLayout rootView,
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
  public static AlertDialogConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from one and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertDialogConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only supplies layout params, and attaching is done by
    // hand below, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.alert_dialog_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertDialogConfirmBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup under way so the error path can report it.
    int id;
    missingId: {
      // Checks run in the order cancel, OK, button row, message, title. If both buttonConfirmOK
      // and textViewTitle were missing, the break happens at OK and only that ID is reported.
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

      // The RelativeLayout cast happens only after all five lookups succeed, so a wrong root type
      // fails here with ClassCastException.
      return new AlertDialogConfirmBinding((RelativeLayout) rootView, buttonConfirmCancel,
          buttonConfirmOK, layoutConfirmButtonsDialog, textViewMsg, textViewTitle);
    }
    // Turns the failing int ID into its package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
