/*
 * Wraps the fragment_activity_intro layout. Its RelativeLayout root holds two update buttons, an
 * image, a progress bar and two text views. inflate builds the tree and passes the root to bind,
 * which looks up the six views in field order and keeps them in final fields. The first view that
 * cannot be found stops bind with a NullPointerException naming its resource ID.
 */
package com.teltatra.javataxi.hanok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltatra.javataxi.hanok.R;

public final class FragmentActivityIntroBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This button and buttonUpdateMinor come from separate IDs, buttonUpdate and buttonUpdateMinor,
   * so each can be handled on its own.
   */
  @NonNull
  public final Button buttonUpdate;

  @NonNull
  public final Button buttonUpdateMinor;

  @NonNull
  public final ImageView imageIntroTAXI;

  /**
   * Bound from the ID progressBarLoding, spelled the same as the field.
   */
  @NonNull
  public final ProgressBar progressBarLoding;

  @NonNull
  public final TextView textIntroCopyWrite;

  @NonNull
  public final TextView textIntroUpdate;

  private FragmentActivityIntroBinding(@NonNull RelativeLayout rootView,
      @NonNull Button buttonUpdate, @NonNull Button buttonUpdateMinor,
      @NonNull ImageView imageIntroTAXI, @NonNull ProgressBar progressBarLoding,
      @NonNull TextView textIntroCopyWrite, @NonNull TextView textIntroUpdate) {
    this.rootView = rootView;
    this.buttonUpdate = buttonUpdate;
    this.buttonUpdateMinor = buttonUpdateMinor;
    this.imageIntroTAXI = imageIntroTAXI;
    this.progressBarLoding = progressBarLoding;
    this.textIntroCopyWrite = textIntroCopyWrite;
    this.textIntroUpdate = textIntroUpdate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActivityIntroBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from one and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActivityIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false so parent only supplies layout params; when attachToParent is true
    // the view is added right after, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_activity_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActivityIntroBinding bind(@NonNull View rootView) {
    // Written before each lookup so that the error path reports the ID that failed, not the last
    // one that passed.
    int id;
    missingId: {
      // Lookups stop at the first null. If imageIntroTAXI is missing, the progress bar and both
      // text views are never searched, and the message names imageIntroTAXI.
      id = R.id.buttonUpdate;
      Button buttonUpdate = ViewBindings.findChildViewById(rootView, id);
      if (buttonUpdate == null) {
        break missingId;
      }

      id = R.id.buttonUpdateMinor;
      Button buttonUpdateMinor = ViewBindings.findChildViewById(rootView, id);
      if (buttonUpdateMinor == null) {
        break missingId;
      }

      id = R.id.imageIntroTAXI;
      ImageView imageIntroTAXI = ViewBindings.findChildViewById(rootView, id);
      if (imageIntroTAXI == null) {
        break missingId;
      }

      id = R.id.progressBarLoding;
      ProgressBar progressBarLoding = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLoding == null) {
        break missingId;
      }

      id = R.id.textIntroCopyWrite;
      TextView textIntroCopyWrite = ViewBindings.findChildViewById(rootView, id);
      if (textIntroCopyWrite == null) {
        break missingId;
      }

      id = R.id.textIntroUpdate;
      TextView textIntroUpdate = ViewBindings.findChildViewById(rootView, id);
      if (textIntroUpdate == null) {
        break missingId;
      }

      // The root is cast only after all six lookups succeed, so a root that is not a
      // RelativeLayout fails here with ClassCastException.
      return new FragmentActivityIntroBinding((RelativeLayout) rootView, buttonUpdate,
          buttonUpdateMinor, imageIntroTAXI, progressBarLoding, textIntroCopyWrite,
          textIntroUpdate);
    }
    // getResourceName gives the full package:id/name form of the failing ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
