/*
 * Binds the layout_top_pop_template layout, rooted in a RelativeLayout, to typed fields for its
 * close button and title text. The one-argument inflate delegates with no parent, and the
 * three-argument inflate hands its root to bind. bind resolves the button, then the title, before
 * building the instance.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltatra.javataxi.hanok.R;

public final class LayoutTopPopTemplateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonPopClose;

  @NonNull
  public final TextView textViewTitle;

  private LayoutTopPopTemplateBinding(@NonNull RelativeLayout rootView,
      @NonNull Button buttonPopClose, @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.buttonPopClose = buttonPopClose;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTopPopTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTopPopTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below rather than to the inflater, so the returned view is
    // always the inflated root that bind needs.
    View root = inflater.inflate(R.layout.layout_top_pop_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTopPopTemplateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.buttonPopClose;
      Button buttonPopClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonPopClose == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      return new LayoutTopPopTemplateBinding((RelativeLayout) rootView, buttonPopClose,
          textViewTitle);
    }
    // Reached only after a break, when id holds the unresolved child's id and getResourceName
    // turns it into a readable name for the message. For example, a missing button gives the
    // button's name, since the title is never searched then.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
