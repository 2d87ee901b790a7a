/*
 * Inflates and binds the menu row layout, which has a circular profile image, a menu icon, a
 * relative layout, two text views and an optional line view. inflate creates the tree detached and
 * adds it to parent only on request; bind then finds each child once. Five children are required
 * and throw if absent. The line view is kept even when it is null.
 */
package com.teltatra.javataxi.hanok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltatra.javataxi.hanok.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The root is held as a plain View, so this binding accepts any root type and bind performs no
 * cast.
 */
public final class LayoutAdapterfileBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CircleImageView buttonDriverProfile;

  @NonNull
  public final ImageView imageViewMenuIcon;

  /**
   * Can be null at runtime, so callers must check it before use.
   */
  @Nullable
  public final View ivBottonLine;

  @NonNull
  public final RelativeLayout layoutImageMenuleft;

  @NonNull
  public final TextView textViewMenuText;

  @NonNull
  public final TextView textViewMsgCount;

  /**
   * Reachable only through bind, so each non-nullable argument has already been found in the tree.
   */
  private LayoutAdapterfileBinding(@NonNull View rootView,
      @NonNull CircleImageView buttonDriverProfile, @NonNull ImageView imageViewMenuIcon,
      @Nullable View ivBottonLine, @NonNull RelativeLayout layoutImageMenuleft,
      @NonNull TextView textViewMenuText, @NonNull TextView textViewMsgCount) {
    this.rootView = rootView;
    this.buttonDriverProfile = buttonDriverProfile;
    this.imageViewMenuIcon = imageViewMenuIcon;
    this.ivBottonLine = ivBottonLine;
    this.layoutImageMenuleft = layoutImageMenuleft;
    this.textViewMenuText = textViewMenuText;
    this.textViewMsgCount = textViewMsgCount;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdapterfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdapterfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view, and the check below attaches it
    // instead. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_adapterfile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdapterfileBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the id of the view that was not found.
    int id;
    // The lookups run in order: profile image, menu icon, the optional line view, image layout,
    // menu text, message count. The first required view that is missing is the one reported.
    missingId: {
      id = R.id.buttonDriverProfile;
      CircleImageView buttonDriverProfile = ViewBindings.findChildViewById(rootView, R.id.buttonDriverProfile);
      if (buttonDriverProfile == null) {
        break missingId;
      }

      id = R.id.imageViewMenuIcon;
      ImageView imageViewMenuIcon = ViewBindings.findChildViewById(rootView, R.id.imageViewMenuIcon);
      if (imageViewMenuIcon == null) {
        break missingId;
      }

      // Optional view: may be absent in some layout variants.
      View ivBottonLine = ViewBindings.findChildViewById(rootView, R.id.iv_bottonLine);

      // Because the optional lookup above does not assign id, a failure here reports
      // layoutImageMenuleft and not a stale id.
      id = R.id.layoutImageMenuleft;
      RelativeLayout layoutImageMenuleft = ViewBindings.findChildViewById(rootView, R.id.layoutImageMenuleft);
      if (layoutImageMenuleft == null) {
        break missingId;
      }

      id = R.id.textViewMenuText;
      TextView textViewMenuText = ViewBindings.findChildViewById(rootView, R.id.textViewMenuText);
      if (textViewMenuText == null) {
        break missingId;
      }

      id = R.id.textViewMsgCount;
      TextView textViewMsgCount = ViewBindings.findChildViewById(rootView, R.id.textViewMsgCount);
      if (textViewMsgCount == null) {
        break missingId;
      }

      // No cast is needed, since the root field is a plain View.
      return new LayoutAdapterfileBinding(rootView, buttonDriverProfile, imageViewMenuIcon,
          ivBottonLine, layoutImageMenuleft, textViewMenuText, textViewMsgCount);
    }
    // The int id becomes a readable package:type/name string for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
