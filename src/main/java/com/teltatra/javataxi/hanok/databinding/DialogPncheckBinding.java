/*
 * Wraps the dialog_pncheck layout: a RelativeLayout root with agree and close buttons, an agree
 * checkbox, a button row, a ScrollView, a title and content TextView, and a WebView for content.
 * inflate builds the tree and passes its root to bind, which resolves all eight views in a fixed
 * order and keeps them in final fields. The first lookup that returns null ends bind with a
 * NullPointerException naming that view.
 */
package com.teltatra.javataxi.hanok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltatra.javataxi.hanok.R;

public final class DialogPncheckBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button DlgBtnAgree;

  @NonNull
  public final Button DlgBtnClose;

  @NonNull
  public final CheckBox cbAgree;

  @NonNull
  public final LinearLayout llBtnLayout;

  /**
   * Found on its own, apart from the content views, so callers can show or hide the whole
   * scrolling area.
   */
  @NonNull
  public final ScrollView svMsgLayout;

  /**
   * Together with wvPnContent there are two content views, a TextView and a WebView, and both must
   * be in the layout for bind to succeed.
   */
  @NonNull
  public final TextView tvPnContent;

  @NonNull
  public final TextView tvPnTitle;

  @NonNull
  public final WebView wvPnContent;

  private DialogPncheckBinding(@NonNull RelativeLayout rootView, @NonNull Button DlgBtnAgree,
      @NonNull Button DlgBtnClose, @NonNull CheckBox cbAgree, @NonNull LinearLayout llBtnLayout,
      @NonNull ScrollView svMsgLayout, @NonNull TextView tvPnContent, @NonNull TextView tvPnTitle,
      @NonNull WebView wvPnContent) {
    this.rootView = rootView;
    this.DlgBtnAgree = DlgBtnAgree;
    this.DlgBtnClose = DlgBtnClose;
    this.cbAgree = cbAgree;
    this.llBtnLayout = llBtnLayout;
    this.svMsgLayout = svMsgLayout;
    this.tvPnContent = tvPnContent;
    this.tvPnTitle = tvPnTitle;
    this.wvPnContent = wvPnContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPncheckBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from one and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPncheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; with attachToParent true the view is added by hand afterwards,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_pncheck, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPncheckBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup under way; after a break it names the view that was missing.
    int id;
    missingId: {
      // Eight checks run in this order: agree, close, checkbox, button row, scroll view, content
      // text, title, web view. If the checkbox is missing, the five checks after it are skipped
      // and cb_Agree is the one reported.
      id = R.id.Dlg_btn_Agree;
      Button DlgBtnAgree = ViewBindings.findChildViewById(rootView, id);
      if (DlgBtnAgree == null) {
        break missingId;
      }

      id = R.id.Dlg_btn_close;
      Button DlgBtnClose = ViewBindings.findChildViewById(rootView, id);
      if (DlgBtnClose == null) {
        break missingId;
      }

      id = R.id.cb_Agree;
      CheckBox cbAgree = ViewBindings.findChildViewById(rootView, id);
      if (cbAgree == null) {
        break missingId;
      }

      id = R.id.ll_btn_layout;
      LinearLayout llBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (llBtnLayout == null) {
        break missingId;
      }

      id = R.id.sv_msg_layout;
      ScrollView svMsgLayout = ViewBindings.findChildViewById(rootView, id);
      if (svMsgLayout == null) {
        break missingId;
      }

      id = R.id.tv_pn_content;
      TextView tvPnContent = ViewBindings.findChildViewById(rootView, id);
      if (tvPnContent == null) {
        break missingId;
      }

      id = R.id.tv_pn_title;
      TextView tvPnTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPnTitle == null) {
        break missingId;
      }

      id = R.id.wv_pn_content;
      WebView wvPnContent = ViewBindings.findChildViewById(rootView, id);
      if (wvPnContent == null) {
        break missingId;
      }

      // The RelativeLayout cast comes only after all eight lookups pass, so a wrong root type
      // fails here with ClassCastException.
      return new DialogPncheckBinding((RelativeLayout) rootView, DlgBtnAgree, DlgBtnClose, cbAgree,
          llBtnLayout, svMsgLayout, tvPnContent, tvPnTitle, wvPnContent);
    }
    // Resolves the failing ID to its package:id/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
