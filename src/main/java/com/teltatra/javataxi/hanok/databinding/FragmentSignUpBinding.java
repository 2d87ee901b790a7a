/*
 * Wraps the sign-up layout so callers reach its four checkboxes, its sign-up button and five text
 * views through typed fields, all under a RelativeLayout root. inflate creates the tree and hands
 * it to bind. bind resolves every child by id in a fixed order, and the constructor stores the
 * results. Every field is required, so any absent view makes bind throw instead of returning a
 * partly filled object.
 */
package com.teltatra.javataxi.hanok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltatra.javataxi.hanok.R;

public final class FragmentSignUpBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox buttonLinkAggreLocation;

  @NonNull
  public final CheckBox buttonLinkAggrePrivateInfo;

  @NonNull
  public final CheckBox buttonLinkAggreService;

  @NonNull
  public final CheckBox buttonLinkAgreeAll;

  @NonNull
  public final Button buttonSignUp;

  @NonNull
  public final TextView textLinkAggreLocation;

  @NonNull
  public final TextView textLinkAggrePrivateInfo;

  @NonNull
  public final TextView textLinkAggreService;

  @NonNull
  public final TextView textSignupDesc;

  @NonNull
  public final TextView textSignupTitle;

  /**
   * Private, so bind is the only way to build an instance, and it passes only views it has already
   * checked for null.
   */
  private FragmentSignUpBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox buttonLinkAggreLocation, @NonNull CheckBox buttonLinkAggrePrivateInfo,
      @NonNull CheckBox buttonLinkAggreService, @NonNull CheckBox buttonLinkAgreeAll,
      @NonNull Button buttonSignUp, @NonNull TextView textLinkAggreLocation,
      @NonNull TextView textLinkAggrePrivateInfo, @NonNull TextView textLinkAggreService,
      @NonNull TextView textSignupDesc, @NonNull TextView textSignupTitle) {
    this.rootView = rootView;
    this.buttonLinkAggreLocation = buttonLinkAggreLocation;
    this.buttonLinkAggrePrivateInfo = buttonLinkAggrePrivateInfo;
    this.buttonLinkAggreService = buttonLinkAggreService;
    this.buttonLinkAgreeAll = buttonLinkAgreeAll;
    this.buttonSignUp = buttonSignUp;
    this.textLinkAggreLocation = textLinkAggreLocation;
    this.textLinkAggrePrivateInfo = textLinkAggrePrivateInfo;
    this.textLinkAggreService = textLinkAggreService;
    this.textSignupDesc = textSignupDesc;
    this.textSignupTitle = textSignupTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build suitable layout params. The view is attached by addView
    // below, and only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_sign_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignUpBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order, and each one sets id before it searches. A break therefore
    // always leaves id naming the view that was not found. For example, if all three agreement
    // checkboxes exist but the agree-all one does not, the break after that lookup leaves id as
    // R.id.buttonLinkAgreeAll.
    missingId: {
      id = R.id.buttonLinkAggreLocation;
      CheckBox buttonLinkAggreLocation = ViewBindings.findChildViewById(rootView, id);
      if (buttonLinkAggreLocation == null) {
        break missingId;
      }

      id = R.id.buttonLinkAggrePrivateInfo;
      CheckBox buttonLinkAggrePrivateInfo = ViewBindings.findChildViewById(rootView, id);
      if (buttonLinkAggrePrivateInfo == null) {
        break missingId;
      }

      id = R.id.buttonLinkAggreService;
      CheckBox buttonLinkAggreService = ViewBindings.findChildViewById(rootView, id);
      if (buttonLinkAggreService == null) {
        break missingId;
      }

      id = R.id.buttonLinkAgreeAll;
      CheckBox buttonLinkAgreeAll = ViewBindings.findChildViewById(rootView, id);
      if (buttonLinkAgreeAll == null) {
        break missingId;
      }

      id = R.id.buttonSignUp;
      Button buttonSignUp = ViewBindings.findChildViewById(rootView, id);
      if (buttonSignUp == null) {
        break missingId;
      }

      id = R.id.textLinkAggreLocation;
      TextView textLinkAggreLocation = ViewBindings.findChildViewById(rootView, id);
      if (textLinkAggreLocation == null) {
        break missingId;
      }

      id = R.id.textLinkAggrePrivateInfo;
      TextView textLinkAggrePrivateInfo = ViewBindings.findChildViewById(rootView, id);
      if (textLinkAggrePrivateInfo == null) {
        break missingId;
      }

      id = R.id.textLinkAggreService;
      TextView textLinkAggreService = ViewBindings.findChildViewById(rootView, id);
      if (textLinkAggreService == null) {
        break missingId;
      }

      id = R.id.textSignupDesc;
      TextView textSignupDesc = ViewBindings.findChildViewById(rootView, id);
      if (textSignupDesc == null) {
        break missingId;
      }

      id = R.id.textSignupTitle;
      TextView textSignupTitle = ViewBindings.findChildViewById(rootView, id);
      if (textSignupTitle == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout here, so a root of any other type throws
      // ClassCastException even when every child was found.
      return new FragmentSignUpBinding((RelativeLayout) rootView, buttonLinkAggreLocation,
          buttonLinkAggrePrivateInfo, buttonLinkAggreService, buttonLinkAgreeAll, buttonSignUp,
          textLinkAggreLocation, textLinkAggrePrivateInfo, textLinkAggreService, textSignupDesc,
          textSignupTitle);
    }
    // getResourceName turns the numeric id into its "package:id/name" form, which makes the
    // message readable where the raw integer would not be.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
