/*
 * Binds the main fragment layout, exposing an order ListView and a section label TextView under a
 * RelativeLayout root. Both inflate overloads inflate fragment_main and then call bind. bind
 * resolves the two children in order and throws on the first one that is missing.
 */
package com.teltatra.javataxi.hanok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltatra.javataxi.hanok.R;

public final class FragmentMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView listViewOrder;

  @NonNull
  public final TextView sectionLabel;

  private FragmentMainBinding(@NonNull RelativeLayout rootView, @NonNull ListView listViewOrder,
      @NonNull TextView sectionLabel) {
    this.rootView = rootView;
    this.listViewOrder = listViewOrder;
    this.sectionLabel = sectionLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout that bind received.
    return rootView;
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other bindings, the parent only provides layout parameters here. A null parent is
    // allowed only when attachToParent is false.
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Both children are required. If listViewOrder is missing, the block exits before sectionLabel
    // is searched, and id still holds R.id.listViewOrder for the message.
    missingId: {
      id = R.id.listViewOrder;
      ListView listViewOrder = ViewBindings.findChildViewById(rootView, id);
      if (listViewOrder == null) {
        break missingId;
      }

      id = R.id.section_label;
      TextView sectionLabel = ViewBindings.findChildViewById(rootView, id);
      if (sectionLabel == null) {
        break missingId;
      }

      // The cast assumes fragment_main's root is a RelativeLayout; otherwise ClassCastException is
      // thrown instead of the missing-view error.
      return new FragmentMainBinding((RelativeLayout) rootView, listViewOrder, sectionLabel);
    }
    // getResourceName turns the stored id into its full package:type/entry name, such as one
    // ending in id/section_label, so the message shows which child was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
