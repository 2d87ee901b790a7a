/*
 * Wraps the navigation drawer layout, whose root is a RelativeLayout holding a LinearLayout and a
 * ListView, so callers reach those views through typed fields. Both inflate overloads build the
 * view tree and pass it to bind. bind looks up each child by id in a fixed order and stops at the
 * first one that is absent, naming its id. bind can also be called directly on a view that was
 * inflated elsewhere.
 */
package com.teltatra.javataxi.hanok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltatra.javataxi.hanok.R;

public final class FragmentNavigationDrawerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layoutLeftMainBody;

  @NonNull
  public final ListView listView;

  private FragmentNavigationDrawerBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout layoutLeftMainBody, @NonNull ListView listView) {
    this.rootView = rootView;
    this.layoutLeftMainBody = layoutLeftMainBody;
    this.listView = listView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNavigationDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNavigationDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params that suit
    // parent without attaching the view. Attaching happens on the next line, and only when asked,
    // so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_navigation_drawer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNavigationDrawerBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block while id still holds the id being sought. For
    // example, a missing list view leaves id as R.id.listView, so the message ends in
    // "id/listView".
    missingId: {
      id = R.id.layoutLeftMainBody;
      LinearLayout layoutLeftMainBody = ViewBindings.findChildViewById(rootView, id);
      if (layoutLeftMainBody == null) {
        break missingId;
      }

      id = R.id.listView;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a RelativeLayout.
      return new FragmentNavigationDrawerBinding((RelativeLayout) rootView, layoutLeftMainBody,
          listView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
