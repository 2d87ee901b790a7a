/*
 * Inflates and binds the intro top menu layout: a LinearLayout root with three text views. inflate
 * creates the tree detached and adds it to parent only when asked. bind then finds all three text
 * views, in a fixed order, before building the binding.
 */
package com.teltatra.javataxi.hanok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltatra.javataxi.hanok.R;

public final class LayoutIntroTopMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textIntroForDrive;

  @NonNull
  public final TextView textIntroTAXI;

  @NonNull
  public final TextView textViewLoginSignUp;

  /**
   * Private, so every instance passes through bind's lookups first.
   */
  private LayoutIntroTopMenuBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textIntroForDrive, @NonNull TextView textIntroTAXI,
      @NonNull TextView textViewLoginSignUp) {
    this.rootView = rootView;
    this.textIntroForDrive = textIntroForDrive;
    this.textIntroTAXI = textIntroTAXI;
    this.textViewLoginSignUp = textViewLoginSignUp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutIntroTopMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutIntroTopMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater defers attachment to the check below. parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_intro_top_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutIntroTopMenuBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the id of the view that was not found.
    int id;
    // Lookups run in order: textIntroForDrive, textIntroTAXI, textViewLoginSignUp. If the first
    // and third are both missing, only textIntroForDrive is reported, because the block exits on
    // the first failure.
    missingId: {
      id = R.id.textIntroForDrive;
      TextView textIntroForDrive = ViewBindings.findChildViewById(rootView, R.id.textIntroForDrive);
      if (textIntroForDrive == null) {
        break missingId;
      }

      id = R.id.textIntroTAXI;
      TextView textIntroTAXI = ViewBindings.findChildViewById(rootView, R.id.textIntroTAXI);
      if (textIntroTAXI == null) {
        break missingId;
      }

      id = R.id.textViewLoginSignUp;
      TextView textViewLoginSignUp = ViewBindings.findChildViewById(rootView, R.id.textViewLoginSignUp);
      if (textViewLoginSignUp == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new LayoutIntroTopMenuBinding((LinearLayout) rootView, textIntroForDrive, textIntroTAXI,
          textViewLoginSignUp);
    }
    // The numeric id is resolved to its package:type/name form, so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
