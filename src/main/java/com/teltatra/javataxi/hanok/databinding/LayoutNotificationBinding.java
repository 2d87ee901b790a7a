/*
 * Inflates and binds the notification layout, a LinearLayout root with one required text view.
 * inflate builds the tree detached and optionally adds it to parent, and bind then finds the text
 * view or throws with its resource name.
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

public final class LayoutNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textIntroForDrive;

  /**
   * Private, so the text view reference always comes from a successful lookup in bind.
   */
  private LayoutNotificationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textIntroForDrive) {
    this.rootView = rootView;
    this.textIntroForDrive = textIntroForDrive;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true, because it receives addView.
    View root = inflater.inflate(R.layout.layout_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNotificationBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the id of the view that was not found.
    int id;
    // With a single lookup, any failure reports textIntroForDrive.
    missingId: {
      id = R.id.textIntroForDrive;
      TextView textIntroForDrive = ViewBindings.findChildViewById(rootView, R.id.textIntroForDrive);
      if (textIntroForDrive == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new LayoutNotificationBinding((LinearLayout) rootView, textIntroForDrive);
    }
    // getResourceName produces the package:type/name string used in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
