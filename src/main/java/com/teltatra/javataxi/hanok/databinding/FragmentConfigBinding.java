/*
 * Binds the fragment_config layout into typed fields: one button, four checkboxes and ten text
 * views that are required, plus one text view that may be missing. Callers get an instance either
 * from an inflate overload, which inflates the layout and then binds it, or by passing an existing
 * root to bind. bind checks each required child in declaration order and throws on the first one
 * it cannot find. The optional text view is looked up without a check, so its field can be null.
 * The fields are final and keep the views found when bind ran.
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

public final class FragmentConfigBinding implements ViewBinding {
  /**
   * getRoot returns this root. bind casts its argument to RelativeLayout, so a root of another
   * type throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonConfigSave;

  /**
   * Each checkbox field requires the view at its id to be a CheckBox. A view of a different type
   * throws ClassCastException when bind assigns it.
   */
  @NonNull
  public final CheckBox checkBoxCallBackKey;

  @NonNull
  public final CheckBox checkBoxCallLarge;

  @NonNull
  public final CheckBox checkBoxCallNaviType;

  @NonNull
  public final CheckBox checkBoxCallPush;

  @NonNull
  public final TextView textCallBackKey;

  @NonNull
  public final TextView textCallLarge;

  @NonNull
  public final TextView textCallNaviType;

  @NonNull
  public final TextView textCallPush;

  @NonNull
  public final TextView textCallPushDesc;

  @NonNull
  public final TextView textConfigCallBackKey;

  @NonNull
  public final TextView textConfigCallLargeDesc;

  @NonNull
  public final TextView textConfigCallNaviType;

  /**
   * This is the one field that can be null, because bind does not check whether
   * R.id.textConfigRecogSound was found. Callers must test it before use.
   */
  @Nullable
  public final TextView textConfigRecogSound;

  @NonNull
  public final TextView textConfigVersion;

  /**
   * Private, so only bind creates instances, and only after every required view has been found.
   */
  private FragmentConfigBinding(@NonNull RelativeLayout rootView,
      @NonNull Button buttonConfigSave, @NonNull CheckBox checkBoxCallBackKey,
      @NonNull CheckBox checkBoxCallLarge, @NonNull CheckBox checkBoxCallNaviType,
      @NonNull CheckBox checkBoxCallPush, @NonNull TextView textCallBackKey,
      @NonNull TextView textCallLarge, @NonNull TextView textCallNaviType,
      @NonNull TextView textCallPush, @NonNull TextView textCallPushDesc,
      @NonNull TextView textConfigCallBackKey, @NonNull TextView textConfigCallLargeDesc,
      @NonNull TextView textConfigCallNaviType, @Nullable TextView textConfigRecogSound,
      @NonNull TextView textConfigVersion) {
    this.rootView = rootView;
    this.buttonConfigSave = buttonConfigSave;
    this.checkBoxCallBackKey = checkBoxCallBackKey;
    this.checkBoxCallLarge = checkBoxCallLarge;
    this.checkBoxCallNaviType = checkBoxCallNaviType;
    this.checkBoxCallPush = checkBoxCallPush;
    this.textCallBackKey = textCallBackKey;
    this.textCallLarge = textCallLarge;
    this.textCallNaviType = textCallNaviType;
    this.textCallPush = textCallPush;
    this.textCallPushDesc = textCallPushDesc;
    this.textConfigCallBackKey = textConfigCallBackKey;
    this.textConfigCallLargeDesc = textConfigCallLargeDesc;
    this.textConfigCallNaviType = textConfigCallNaviType;
    this.textConfigRecogSound = textConfigRecogSound;
    this.textConfigVersion = textConfigVersion;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConfigBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is inflated without container layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false means the parent is used only for layout params. Attaching happens
    // through addView, which throws NullPointerException if attachToParent is true and parent is
    // null.
    View root = inflater.inflate(R.layout.fragment_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConfigBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is assigned before each required lookup so that, once the block is left, it still holds
      // the id of the lookup that failed.
      id = R.id.buttonConfigSave;
      Button buttonConfigSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonConfigSave == null) {
        break missingId;
      }

      // Several ids use underscores where the field names do not. For example,
      // R.id.checkBoxCall_BackKey fills checkBoxCallBackKey, so search the layout by id form.
      id = R.id.checkBoxCall_BackKey;
      CheckBox checkBoxCallBackKey = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxCallBackKey == null) {
        break missingId;
      }

      id = R.id.checkBoxCall_Large;
      CheckBox checkBoxCallLarge = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxCallLarge == null) {
        break missingId;
      }

      id = R.id.checkBoxCall_NaviType;
      CheckBox checkBoxCallNaviType = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxCallNaviType == null) {
        break missingId;
      }

      id = R.id.checkBoxCallPush;
      CheckBox checkBoxCallPush = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxCallPush == null) {
        break missingId;
      }

      id = R.id.textCall_BackKey;
      TextView textCallBackKey = ViewBindings.findChildViewById(rootView, id);
      if (textCallBackKey == null) {
        break missingId;
      }

      id = R.id.textCall_Large;
      TextView textCallLarge = ViewBindings.findChildViewById(rootView, id);
      if (textCallLarge == null) {
        break missingId;
      }

      id = R.id.textCall_NaviType;
      TextView textCallNaviType = ViewBindings.findChildViewById(rootView, id);
      if (textCallNaviType == null) {
        break missingId;
      }

      id = R.id.textCallPush;
      TextView textCallPush = ViewBindings.findChildViewById(rootView, id);
      if (textCallPush == null) {
        break missingId;
      }

      id = R.id.textCallPushDesc;
      TextView textCallPushDesc = ViewBindings.findChildViewById(rootView, id);
      if (textCallPushDesc == null) {
        break missingId;
      }

      id = R.id.textConfigCall_BackKey;
      TextView textConfigCallBackKey = ViewBindings.findChildViewById(rootView, id);
      if (textConfigCallBackKey == null) {
        break missingId;
      }

      id = R.id.textConfigCall_LargeDesc;
      TextView textConfigCallLargeDesc = ViewBindings.findChildViewById(rootView, id);
      if (textConfigCallLargeDesc == null) {
        break missingId;
      }

      id = R.id.textConfigCall_NaviType;
      TextView textConfigCallNaviType = ViewBindings.findChildViewById(rootView, id);
      if (textConfigCallNaviType == null) {
        break missingId;
      }

      // This lookup does not update id and does not break, so a missing textConfigRecogSound is
      // accepted silently.
      TextView textConfigRecogSound = ViewBindings.findChildViewById(rootView,
          R.id.textConfigRecogSound);

      // Example: if textConfigRecogSound and textConfigVersion are both absent, id is reassigned
      // here before the break, so the error names textConfigVersion.
      id = R.id.textConfigVersion;
      TextView textConfigVersion = ViewBindings.findChildViewById(rootView, id);
      if (textConfigVersion == null) {
        break missingId;
      }

      // This is reached only when all fourteen required lookups return non-null. Only
      // textConfigRecogSound may be passed as null.
      return new FragmentConfigBinding((RelativeLayout) rootView, buttonConfigSave,
          checkBoxCallBackKey, checkBoxCallLarge, checkBoxCallNaviType, checkBoxCallPush,
          textCallBackKey, textCallLarge, textCallNaviType, textCallPush, textCallPushDesc,
          textConfigCallBackKey, textConfigCallLargeDesc, textConfigCallNaviType,
          textConfigRecogSound, textConfigVersion);
    }
    // This runs only after a break. The resource name identifies the missing view in the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
