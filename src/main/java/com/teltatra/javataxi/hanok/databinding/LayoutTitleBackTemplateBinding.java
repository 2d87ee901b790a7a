/*
 * Gives typed access to the close button and title text in the layout_title_back_template layout,
 * whose root is a LinearLayout. Both inflate overloads inflate the layout and pass its root to
 * bind. bind finds each child by id and only then builds the binding, so every public view field
 * is non-null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltatra.javataxi.hanok.R;

public final class LayoutTitleBackTemplateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonPopClose;

  @NonNull
  public final TextView textViewTitle;

  private LayoutTitleBackTemplateBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonPopClose, @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.buttonPopClose = buttonPopClose;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTitleBackTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTitleBackTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so it returns the layout's own root. Attaching is done by
    // hand below, so passing true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_title_back_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTitleBackTemplateBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so breaking out leaves it naming the first missing child. For
    // example, it holds R.id.textViewTitle when only the button is found.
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

      return new LayoutTitleBackTemplateBinding((LinearLayout) rootView, buttonPopClose,
          textViewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
