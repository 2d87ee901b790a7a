/*
 * Wraps the inflated message-list layout, whose root is a RelativeLayout, and keeps direct
 * references to its close button, its RecyclerView of cards and its no-data TextView. Callers can
 * build the view tree through either inflate overload, or hand bind a view they inflated
 * themselves. Both routes end in bind, which finds the three children and creates the instance.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltatra.javataxi.hanok.R;

/**
 * Instances come only from bind, and bind returns only after all three children are found, so
 * every field here points to a real view.
 */
public final class FragmentListMsgBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonMessageClose;

  @NonNull
  public final RecyclerView msgCardList;

  @NonNull
  public final TextView textViewNoData;

  private FragmentListMsgBinding(@NonNull RelativeLayout rootView,
      @NonNull Button buttonMessageClose, @NonNull RecyclerView msgCardList,
      @NonNull TextView textViewNoData) {
    this.rootView = rootView;
    this.buttonMessageClose = buttonMessageClose;
    this.msgCardList = msgCardList;
    this.textViewNoData = textViewNoData;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater with attach set to false, so it only supplies layout
    // parameters for the root. The root is then added by addView when requested, so a null parent
    // with attachToParent true fails on that call.
    View root = inflater.inflate(R.layout.fragment_list_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListMsgBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores its id before the lookup. When a required view is missing, the break leaves
    // id naming that view, and the code after the block reports it.
    missingId: {
      id = R.id.buttonMessageClose;
      Button buttonMessageClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonMessageClose == null) {
        break missingId;
      }

      id = R.id.msg_cardList;
      RecyclerView msgCardList = ViewBindings.findChildViewById(rootView, id);
      if (msgCardList == null) {
        break missingId;
      }

      id = R.id.textViewNoData;
      TextView textViewNoData = ViewBindings.findChildViewById(rootView, id);
      if (textViewNoData == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a RelativeLayout; any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new FragmentListMsgBinding((RelativeLayout) rootView, buttonMessageClose,
          msgCardList, textViewNoData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
