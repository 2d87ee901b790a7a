/*
 * Inflates and binds the wait-zone row layout, whose root is a CheckableLinearLayout holding a
 * checkbox and two text views. inflate always calls the inflater with attachToRoot false and then
 * adds the view by hand, so parent only supplies layout parameters unless attachToParent is set.
 * bind then finds each child once and keeps it in a final field, so callers can use the children
 * without repeated lookups.
 */
package com.teltatra.javataxi.hanok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltatra.javataxi.hanok.R;
import com.teltatra.javataxi.hanok.view.CheckableLinearLayout;

public final class LayoutAdapterWaitzoneBinding implements ViewBinding {
  @NonNull
  private final CheckableLinearLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final TextView textViewZoneCount;

  @NonNull
  public final TextView textViewZoneName;

  /**
   * Private, so bind is the only way to build an instance, and every child reference here has
   * already passed bind's null checks.
   */
  private LayoutAdapterWaitzoneBinding(@NonNull CheckableLinearLayout rootView,
      @NonNull CheckBox checkbox, @NonNull TextView textViewZoneCount,
      @NonNull TextView textViewZoneName) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.textViewZoneCount = textViewZoneCount;
    this.textViewZoneName = textViewZoneName;
  }

  @Override
  @NonNull
  public CheckableLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdapterWaitzoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdapterWaitzoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must not be null when attachToParent is true, because addView is then called on it.
    View root = inflater.inflate(R.layout.layout_adapter_waitzone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdapterWaitzoneBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the id of the view that was not found.
    int id;
    // The ids are tried in a fixed order: checkbox, then zone count, then zone name. If both text
    // views are missing, only the zone count id is reported.
    missingId: {
      id = android.R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, android.R.id.checkbox);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.textViewZoneCount;
      TextView textViewZoneCount = ViewBindings.findChildViewById(rootView, R.id.textViewZoneCount);
      if (textViewZoneCount == null) {
        break missingId;
      }

      id = R.id.textViewZoneName;
      TextView textViewZoneName = ViewBindings.findChildViewById(rootView, R.id.textViewZoneName);
      if (textViewZoneName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a CheckableLinearLayout, for example
      // when a root from another layout is passed in.
      return new LayoutAdapterWaitzoneBinding((CheckableLinearLayout) rootView, checkbox,
          textViewZoneCount, textViewZoneName);
    }
    // getResourceName turns the int id into package:type/name form, for example
    // android:id/checkbox for the first lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
