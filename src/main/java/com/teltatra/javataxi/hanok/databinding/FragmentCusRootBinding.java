/*
 * Wraps the fragment_cus_root layout, whose root is a RelativeLayout containing a nested
 * RelativeLayout with the fragment_cus_root ID. inflate feeds the inflated tree to bind, which
 * checks for that child and exposes both views.
 */
package com.teltatra.javataxi.hanok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltatra.javataxi.hanok.R;

public final class FragmentCusRootBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout fragmentCusRoot;

  private FragmentCusRootBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout fragmentCusRoot) {
    this.rootView = rootView;
    this.fragmentCusRoot = fragmentCusRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCusRootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCusRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_cus_root, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCusRootBinding bind(@NonNull View rootView) {
    int id = R.id.fragment_cus_root;
    // ViewBindings.findChildViewById searches rootView's children, not rootView itself, so this ID
    // must sit on a nested view; a miss throws with the ID's resource name.
    RelativeLayout fragmentCusRoot = ViewBindings.findChildViewById(rootView, id);
    if (fragmentCusRoot == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    // The cast assumes the layout's root is a RelativeLayout; any other root type throws
    // ClassCastException here, after the lookup has already succeeded.
    return new FragmentCusRootBinding((RelativeLayout) rootView, fragmentCusRoot);
  }
}
