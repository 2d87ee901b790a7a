/*
 * Wraps the dialog_input layout: a RelativeLayout root with an OK button and three text views.
 * inflate builds the tree and passes its root to bind, which checks the views in order Dlg_btn_Ok,
 * tv_firstNoty, tv_firstPatch and tv_firstTitle. It keeps them in final fields, or throws a
 * NullPointerException naming the first one it cannot find.
 */
package com.teltatra.javataxi.hanok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltatra.javataxi.hanok.R;

public final class DialogInputBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Bound from the resource ID Dlg_btn_Ok; its field name differs from that ID.
   */
  @NonNull
  public final Button DlgBtnOk;

  @NonNull
  public final TextView tvFirstNoty;

  @NonNull
  public final TextView tvFirstPatch;

  @NonNull
  public final TextView tvFirstTitle;

  private DialogInputBinding(@NonNull RelativeLayout rootView, @NonNull Button DlgBtnOk,
      @NonNull TextView tvFirstNoty, @NonNull TextView tvFirstPatch,
      @NonNull TextView tvFirstTitle) {
    this.rootView = rootView;
    this.DlgBtnOk = DlgBtnOk;
    this.tvFirstNoty = tvFirstNoty;
    this.tvFirstPatch = tvFirstPatch;
    this.tvFirstTitle = tvFirstTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInputBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from one and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so parent only shapes layout params; when attachToParent is true the view is
    // added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInputBinding bind(@NonNull View rootView) {
    // Set before each lookup so that after a break it still holds the ID that failed.
    int id;
    missingId: {
      // Lookups stop at the first null. A layout missing tv_firstPatch fails at the third check,
      // and tv_firstTitle is never searched.
      id = R.id.Dlg_btn_Ok;
      Button DlgBtnOk = ViewBindings.findChildViewById(rootView, id);
      if (DlgBtnOk == null) {
        break missingId;
      }

      id = R.id.tv_firstNoty;
      TextView tvFirstNoty = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstNoty == null) {
        break missingId;
      }

      id = R.id.tv_firstPatch;
      TextView tvFirstPatch = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstPatch == null) {
        break missingId;
      }

      id = R.id.tv_firstTitle;
      TextView tvFirstTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstTitle == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after every lookup succeeds, so a wrong root type
      // shows up here as ClassCastException.
      return new DialogInputBinding((RelativeLayout) rootView, DlgBtnOk, tvFirstNoty, tvFirstPatch,
          tvFirstTitle);
    }
    // Reached only after a break; the message carries the resource name of the failing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
