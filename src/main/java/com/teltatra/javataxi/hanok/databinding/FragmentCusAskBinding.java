/*
 * Gives typed access to the three required views of the fragment_cus_ask layout: a list, a button
 * and a text view. The inflate overloads inflate the layout and call bind, and bind can also wrap
 * a tree built elsewhere. bind resolves the three ids in order and throws a NullPointerException
 * naming the first one missing, so no field of a returned instance is null.
 */
package com.teltatra.javataxi.hanok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltatra.javataxi.hanok.R;

public final class FragmentCusAskBinding implements ViewBinding {
  /**
   * getRoot returns this root. bind casts to LinearLayout, so a root of another type throws
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView askCardList;

  @NonNull
  public final Button buttonAskMyBoard;

  @NonNull
  public final TextView textCusFaQKind;

  /**
   * Private, so instances come only from bind once all three views are found.
   */
  private FragmentCusAskBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView askCardList, @NonNull Button buttonAskMyBoard,
      @NonNull TextView textCusFaQKind) {
    this.rootView = rootView;
    this.askCardList = askCardList;
    this.buttonAskMyBoard = buttonAskMyBoard;
    this.textCusFaQKind = textCusFaQKind;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCusAskBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root is not attached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCusAskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root. When attachToParent is true,
    // parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.fragment_cus_ask, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCusAskBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is set before each lookup so that a break reports that id. For example, if only
      // textCusFaQKind is missing, id holds R.id.textCusFaQKind when the block exits.
      id = R.id.ask_cardList;
      RecyclerView askCardList = ViewBindings.findChildViewById(rootView, id);
      if (askCardList == null) {
        break missingId;
      }

      id = R.id.buttonAskMyBoard;
      Button buttonAskMyBoard = ViewBindings.findChildViewById(rootView, id);
      if (buttonAskMyBoard == null) {
        break missingId;
      }

      id = R.id.textCusFaQKind;
      TextView textCusFaQKind = ViewBindings.findChildViewById(rootView, id);
      if (textCusFaQKind == null) {
        break missingId;
      }

      // This is reached only after all three lookups succeed.
      return new FragmentCusAskBinding((LinearLayout) rootView, askCardList, buttonAskMyBoard,
          textCusFaQKind);
    }
    // This runs only after a break. It turns the numeric id into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
