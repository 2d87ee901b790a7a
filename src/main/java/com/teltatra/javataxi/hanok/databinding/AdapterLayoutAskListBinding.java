/*
 * Wraps the adapter_layout_ask_list layout. Either inflate builds the view tree and passes its
 * root to bind, which finds the two text views under the card root and keeps them in final fields
 * so callers need not look them up again. The root card is held twice, as rootView for getRoot and
 * as cardView for direct use. bind throws a NullPointerException naming the first required view it
 * cannot find.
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

public final class AdapterLayoutAskListBinding implements ViewBinding {
  /**
   * The same object as cardView, returned by getRoot.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView textFaQContents;

  @NonNull
  public final TextView textFaQTitle;

  private AdapterLayoutAskListBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull TextView textFaQContents, @NonNull TextView textFaQTitle) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.textFaQContents = textFaQContents;
    this.textFaQTitle = textFaQTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterLayoutAskListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterLayoutAskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag passed to the inflater is always false, so parent only supplies layout params and
    // adding the view is done by hand; a true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_layout_ask_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterLayoutAskListBinding bind(@NonNull View rootView) {
    // The cast comes before any lookup, so a root that is not a CardView fails with
    // ClassCastException rather than the missing-view message.
    CardView cardView = (CardView) rootView;

    // id is set before each lookup so that after a break it still holds the ID that failed; for
    // example, if contents is found but the title is not, id is R.id.textFaQTitle.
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

      return new AdapterLayoutAskListBinding((CardView) rootView, cardView, textFaQContents,
          textFaQTitle);
    }
    // getResourceName turns the int ID into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
