/*
 * Wraps the adapter_layout_faq_list layout. inflate creates the tree and passes its root to bind,
 * which resolves a card root plus two text views and the RelativeLayout around the contents, and
 * keeps them in final fields. rootView and cardView hold the same card. Lookups run in a fixed
 * order, and the first one that finds nothing ends bind with a NullPointerException that carries
 * that view's resource name.
 */
package com.teltatra.javataxi.hanok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltatra.javataxi.hanok.R;

public final class AdapterLayoutFaqListBinding implements ViewBinding {
  /**
   * The same object as cardView; getRoot hands it out as the item's top view.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView textFaQContents;

  /**
   * Found separately from textFaQContents, so callers can act on the contents and on its wrapper
   * on their own.
   */
  @NonNull
  public final RelativeLayout textFaQContentsLayout;

  @NonNull
  public final TextView textFaQTitle;

  private AdapterLayoutFaqListBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull TextView textFaQContents, @NonNull RelativeLayout textFaQContentsLayout,
      @NonNull TextView textFaQTitle) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.textFaQContents = textFaQContents;
    this.textFaQContentsLayout = textFaQContentsLayout;
    this.textFaQTitle = textFaQTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterLayoutFaqListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from one and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterLayoutFaqListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so parent only shapes the layout params; when attachToParent is
    // true the view is added just after, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.adapter_layout_faq_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterLayoutFaqListBinding bind(@NonNull View rootView) {
    // Fails with ClassCastException before any lookup if the layout root is not a CardView.
    CardView cardView = (CardView) rootView;

    // Each lookup writes its ID here first. If the layout lacks both textFaQContentsLayout and
    // textFaQTitle, the break happens at the layout step and the message names
    // textFaQContentsLayout.
    int id;
    missingId: {
      id = R.id.textFaQContents;
      TextView textFaQContents = ViewBindings.findChildViewById(rootView, id);
      if (textFaQContents == null) {
        break missingId;
      }

      id = R.id.textFaQContentsLayout;
      RelativeLayout textFaQContentsLayout = ViewBindings.findChildViewById(rootView, id);
      if (textFaQContentsLayout == null) {
        break missingId;
      }

      id = R.id.textFaQTitle;
      TextView textFaQTitle = ViewBindings.findChildViewById(rootView, id);
      if (textFaQTitle == null) {
        break missingId;
      }

      return new AdapterLayoutFaqListBinding((CardView) rootView, cardView, textFaQContents,
          textFaQContentsLayout, textFaQTitle);
    }
    // Runs only after a break; the name is resolved from the ID that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
