/*
 * Binds a large profile layout: a LinearLayout root holding Buttons, a CircleImageView, one
 * EditText and many TextViews. bind looks up each child in a fixed order and stops at the first
 * required one that is missing. textTitlePoint and textTitlePointValue are the only optional
 * lookups and may end up null. viewFlipper is not searched for but is the root itself, so it and
 * getRoot return the same LinearLayout. Both inflate overloads produce the tree and hand it to
 * bind.
 */
package com.teltatra.javataxi.hanok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltatra.javataxi.hanok.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Every public field except textTitlePoint and textTitlePointValue is guaranteed non-null, because
 * bind refuses to build an instance otherwise.
 */
public final class FragmentMyprofileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonBackMod;

  @NonNull
  public final Button buttonCallPhone;

  /**
   * Typed as CircleImageView, so the element with id buttonDriverProfile must be of that class.
   * The generic lookup result is cast to it when assigned in bind.
   */
  @NonNull
  public final CircleImageView buttonDriverProfile;

  @NonNull
  public final TextView buttonModCarNum;

  @NonNull
  public final TextView buttonModCarType;

  @NonNull
  public final TextView buttonModGreeting;

  @NonNull
  public final Button buttonProfileUpdate;

  @NonNull
  public final TextView editTextCarKind;

  @NonNull
  public final TextView editTextTitleNumber;

  @NonNull
  public final TextView editTextViewCarType;

  @NonNull
  public final TextView textDriverName;

  @NonNull
  public final TextView textTitleCallcenter;

  @NonNull
  public final TextView textTitleCallcenterGuide;

  @NonNull
  public final TextView textTitleCallcenterPhone;

  @NonNull
  public final TextView textTitleEtc;

  @NonNull
  public final TextView textTitleEtcValue;

  /**
   * Nullable: bind stores the lookup result even when it is null. Code that sets this text must
   * check both this field and textTitlePointValue first.
   */
  @Nullable
  public final TextView textTitlePoint;

  @Nullable
  public final TextView textTitlePointValue;

  @NonNull
  public final TextView textViewCarKind;

  @NonNull
  public final TextView textViewCarType;

  @NonNull
  public final TextView textViewGreetEdit;

  @NonNull
  public final TextView textViewGreetTitle;

  /**
   * The only EditText in this binding; the fields whose names start with editText are typed as
   * plain TextViews.
   */
  @NonNull
  public final EditText textViewTitleEdit;

  @NonNull
  public final TextView textViewTitleModify;

  @NonNull
  public final TextView textViewTitleNumber;

  /**
   * Holds the root view itself, not a child. bind assigns it by casting rootView, so no lookup can
   * fail for it.
   */
  @NonNull
  public final LinearLayout viewFlipper;

  /**
   * Parameters follow the field order and the lookup order in bind, which passes them by position.
   * Adding or removing a view means keeping the fields, these parameters and the call in bind in
   * step.
   */
  private FragmentMyprofileBinding(@NonNull LinearLayout rootView, @NonNull Button buttonBackMod,
      @NonNull Button buttonCallPhone, @NonNull CircleImageView buttonDriverProfile,
      @NonNull TextView buttonModCarNum, @NonNull TextView buttonModCarType,
      @NonNull TextView buttonModGreeting, @NonNull Button buttonProfileUpdate,
      @NonNull TextView editTextCarKind, @NonNull TextView editTextTitleNumber,
      @NonNull TextView editTextViewCarType, @NonNull TextView textDriverName,
      @NonNull TextView textTitleCallcenter, @NonNull TextView textTitleCallcenterGuide,
      @NonNull TextView textTitleCallcenterPhone, @NonNull TextView textTitleEtc,
      @NonNull TextView textTitleEtcValue, @Nullable TextView textTitlePoint,
      @Nullable TextView textTitlePointValue, @NonNull TextView textViewCarKind,
      @NonNull TextView textViewCarType, @NonNull TextView textViewGreetEdit,
      @NonNull TextView textViewGreetTitle, @NonNull EditText textViewTitleEdit,
      @NonNull TextView textViewTitleModify, @NonNull TextView textViewTitleNumber,
      @NonNull LinearLayout viewFlipper) {
    this.rootView = rootView;
    this.buttonBackMod = buttonBackMod;
    this.buttonCallPhone = buttonCallPhone;
    this.buttonDriverProfile = buttonDriverProfile;
    this.buttonModCarNum = buttonModCarNum;
    this.buttonModCarType = buttonModCarType;
    this.buttonModGreeting = buttonModGreeting;
    this.buttonProfileUpdate = buttonProfileUpdate;
    this.editTextCarKind = editTextCarKind;
    this.editTextTitleNumber = editTextTitleNumber;
    this.editTextViewCarType = editTextViewCarType;
    this.textDriverName = textDriverName;
    this.textTitleCallcenter = textTitleCallcenter;
    this.textTitleCallcenterGuide = textTitleCallcenterGuide;
    this.textTitleCallcenterPhone = textTitleCallcenterPhone;
    this.textTitleEtc = textTitleEtc;
    this.textTitleEtcValue = textTitleEtcValue;
    this.textTitlePoint = textTitlePoint;
    this.textTitlePointValue = textTitlePointValue;
    this.textViewCarKind = textViewCarKind;
    this.textViewCarType = textViewCarType;
    this.textViewGreetEdit = textViewGreetEdit;
    this.textViewGreetTitle = textViewGreetTitle;
    this.textViewTitleEdit = textViewTitleEdit;
    this.textViewTitleModify = textViewTitleModify;
    this.textViewTitleNumber = textViewTitleNumber;
    this.viewFlipper = viewFlipper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyprofileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyprofileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout parameters during inflation. Attaching happens through addView
    // afterwards, so a null parent is valid only with attachToParent false.
    View root = inflater.inflate(R.layout.fragment_myprofile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyprofileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run top to bottom. The first required view that returns null ends the block with id
    // still set to that view's id, and views further down are never searched.
    missingId: {
      id = R.id.buttonBackMod;
      Button buttonBackMod = ViewBindings.findChildViewById(rootView, id);
      if (buttonBackMod == null) {
        break missingId;
      }

      id = R.id.buttonCallPhone;
      Button buttonCallPhone = ViewBindings.findChildViewById(rootView, id);
      if (buttonCallPhone == null) {
        break missingId;
      }

      // If an element with this id exists but is not a CircleImageView, the assignment throws
      // ClassCastException rather than the missing-view exception.
      id = R.id.buttonDriverProfile;
      CircleImageView buttonDriverProfile = ViewBindings.findChildViewById(rootView, id);
      if (buttonDriverProfile == null) {
        break missingId;
      }

      id = R.id.buttonModCarNum;
      TextView buttonModCarNum = ViewBindings.findChildViewById(rootView, id);
      if (buttonModCarNum == null) {
        break missingId;
      }

      id = R.id.buttonModCarType;
      TextView buttonModCarType = ViewBindings.findChildViewById(rootView, id);
      if (buttonModCarType == null) {
        break missingId;
      }

      id = R.id.buttonModGreeting;
      TextView buttonModGreeting = ViewBindings.findChildViewById(rootView, id);
      if (buttonModGreeting == null) {
        break missingId;
      }

      // buttonProfileUpdate is required here, just as in the update layout binding, but each
      // binding only searches the tree passed to it.
      id = R.id.buttonProfileUpdate;
      Button buttonProfileUpdate = ViewBindings.findChildViewById(rootView, id);
      if (buttonProfileUpdate == null) {
        break missingId;
      }

      id = R.id.editTextCarKind;
      TextView editTextCarKind = ViewBindings.findChildViewById(rootView, id);
      if (editTextCarKind == null) {
        break missingId;
      }

      id = R.id.editTextTitleNumber;
      TextView editTextTitleNumber = ViewBindings.findChildViewById(rootView, id);
      if (editTextTitleNumber == null) {
        break missingId;
      }

      id = R.id.editTextViewCarType;
      TextView editTextViewCarType = ViewBindings.findChildViewById(rootView, id);
      if (editTextViewCarType == null) {
        break missingId;
      }

      id = R.id.textDriverName;
      TextView textDriverName = ViewBindings.findChildViewById(rootView, id);
      if (textDriverName == null) {
        break missingId;
      }

      id = R.id.textTitleCallcenter;
      TextView textTitleCallcenter = ViewBindings.findChildViewById(rootView, id);
      if (textTitleCallcenter == null) {
        break missingId;
      }

      id = R.id.textTitleCallcenterGuide;
      TextView textTitleCallcenterGuide = ViewBindings.findChildViewById(rootView, id);
      if (textTitleCallcenterGuide == null) {
        break missingId;
      }

      id = R.id.textTitleCallcenterPhone;
      TextView textTitleCallcenterPhone = ViewBindings.findChildViewById(rootView, id);
      if (textTitleCallcenterPhone == null) {
        break missingId;
      }

      id = R.id.textTitleEtc;
      TextView textTitleEtc = ViewBindings.findChildViewById(rootView, id);
      if (textTitleEtc == null) {
        break missingId;
      }

      id = R.id.textTitleEtcValue;
      TextView textTitleEtcValue = ViewBindings.findChildViewById(rootView, id);
      if (textTitleEtcValue == null) {
        break missingId;
      }

      // These two lookups have no null check, so missing point views leave the fields null and
      // bind continues. id is reassigned at textViewCarKind right after, so the error message
      // cannot name them.
      id = R.id.textTitlePoint;
      TextView textTitlePoint = ViewBindings.findChildViewById(rootView, id);

      id = R.id.textTitlePointValue;
      TextView textTitlePointValue = ViewBindings.findChildViewById(rootView, id);

      id = R.id.textViewCarKind;
      TextView textViewCarKind = ViewBindings.findChildViewById(rootView, id);
      if (textViewCarKind == null) {
        break missingId;
      }

      id = R.id.textViewCarType;
      TextView textViewCarType = ViewBindings.findChildViewById(rootView, id);
      if (textViewCarType == null) {
        break missingId;
      }

      id = R.id.textViewGreetEdit;
      TextView textViewGreetEdit = ViewBindings.findChildViewById(rootView, id);
      if (textViewGreetEdit == null) {
        break missingId;
      }

      id = R.id.textViewGreetTitle;
      TextView textViewGreetTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewGreetTitle == null) {
        break missingId;
      }

      // Required and typed as EditText, so a plain TextView with this id would fail the assignment
      // cast.
      id = R.id.textViewTitleEdit;
      EditText textViewTitleEdit = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitleEdit == null) {
        break missingId;
      }

      id = R.id.textViewTitleModify;
      TextView textViewTitleModify = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitleModify == null) {
        break missingId;
      }

      id = R.id.textViewTitleNumber;
      TextView textViewTitleNumber = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitleNumber == null) {
        break missingId;
      }

      // No lookup here: the root is reused as viewFlipper, so the root must be a LinearLayout for
      // both this cast and the one in the return below.
      LinearLayout viewFlipper = (LinearLayout) rootView;

      // rootView and viewFlipper receive the same object here.
      return new FragmentMyprofileBinding((LinearLayout) rootView, buttonBackMod, buttonCallPhone,
          buttonDriverProfile, buttonModCarNum, buttonModCarType, buttonModGreeting,
          buttonProfileUpdate, editTextCarKind, editTextTitleNumber, editTextViewCarType,
          textDriverName, textTitleCallcenter, textTitleCallcenterGuide, textTitleCallcenterPhone,
          textTitleEtc, textTitleEtcValue, textTitlePoint, textTitlePointValue, textViewCarKind,
          textViewCarType, textViewGreetEdit, textViewGreetTitle, textViewTitleEdit,
          textViewTitleModify, textViewTitleNumber, viewFlipper);
    }
    // Example: if textTitleEtc were absent, id would be R.id.textTitleEtc at the break and
    // getResourceName would report that name. Views after it in the order would not have been
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
