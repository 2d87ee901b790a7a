/*
 * Wraps the adapter_layout_msg_list layout: a card root with three text views for contents, title
 * and message type. inflate builds the tree and passes its root to bind, which looks up each view
 * in turn and keeps all of them in final fields. rootView and cardView refer to one card. The
 * first lookup that returns null stops bind with a NullPointerException naming that view's
 * resource.
 */
package com.teltatra.javataxi.hanok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltatra.javataxi.hanok.R;

public final class AdapterLayoutMsgListBinding implements ViewBinding {
  /**
   * The same object as cardView, exposed through getRoot.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView textFaQContents;

  @NonNull
  public final TextView textFaQTitle;

  @NonNull
  public final TextView textMsgType;

  private AdapterLayoutMsgListBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull TextView textFaQContents, @NonNull TextView textFaQTitle,
      @NonNull TextView textMsgType) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.textFaQContents = textFaQContents;
    this.textFaQTitle = textFaQTitle;
    this.textMsgType = textMsgType;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterLayoutMsgListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterLayoutMsgListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here so parent only sets layout params; a true attachToParent adds
    // the view afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_layout_msg_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterLayoutMsgListBinding bind(@NonNull View rootView) {
    // Cast before the lookups, so a wrong root type fails with ClassCastException first.
    CardView cardView = (CardView) rootView;

    // Updated before every lookup. The order is contents, title, type, so a layout missing only
    // textMsgType reaches the third check and the message names textMsgType.
    int id;
    missingId: {
      id = R.id.textFaQContents;
      TextView textFaQContents = ViewBindings.findChildViewById(rootView, id);
      if (textFaQContents == null) {
        break missingId;
      }

      id = R.id.textFaQTitle;
      TextView textFaQTitle = ViewBindings.findChildViewById(rootView, id);
      if (textFaQTitle == null) {
        break missingId;
      }

      id = R.id.textMsgType;
      TextView textMsgType = ViewBindings.findChildViewById(rootView, id);
      if (textMsgType == null) {
        break missingId;
      }

      return new AdapterLayoutMsgListBinding((CardView) rootView, cardView, textFaQContents,
          textFaQTitle, textMsgType);
    }
    // Builds the message from the last ID stored, which is always the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
