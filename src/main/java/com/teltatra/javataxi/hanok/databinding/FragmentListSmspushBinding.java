/*
 * Binds the push list layout, a RelativeLayout holding one ListView, so callers reach the list
 * through listViewPush instead of searching for it. The inflate overloads create the view tree and
 * pass it to bind. bind is also the entry point for a view inflated elsewhere.
 */
package com.teltatra.javataxi.hanok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltatra.javataxi.hanok.R;

public final class FragmentListSmspushBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView listViewPush;

  private FragmentListSmspushBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView listViewPush) {
    this.rootView = rootView;
    this.listViewPush = listViewPush;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListSmspushBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListSmspushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching, then adding the root by hand only when asked, lets the parent
    // supply layout parameters for the root. parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_list_smspush, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListSmspushBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.listViewPush;
      ListView listViewPush = ViewBindings.findChildViewById(rootView, id);
      if (listViewPush == null) {
        break missingId;
      }

      // The cast requires the root of fragment_list_smspush to be a RelativeLayout.
      return new FragmentListSmspushBinding((RelativeLayout) rootView, listViewPush);
    }
    // Reached only when the ListView is absent; the full resource name of its id becomes the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
