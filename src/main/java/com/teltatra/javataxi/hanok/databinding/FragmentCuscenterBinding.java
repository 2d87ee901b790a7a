/*
 * Binds the fragment_cuscenter layout: inflate creates the view tree, and bind resolves seven
 * child views by ID and stores them in public final fields alongside the root. Six of these
 * children are required. The optional btnCallLayout is passed through as null when absent, so
 * callers must null-check it; every other field is non-null once bind returns.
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

public final class FragmentCuscenterBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  // Not present in every layout variant, so it may be null.
  @Nullable
  public final LinearLayout btnCallLayout;

  @NonNull
  public final TextView btnCallQuest;

  @NonNull
  public final Button btnSendLog;

  @NonNull
  public final Button buttonCusBoard;

  @NonNull
  public final Button buttonCusFaQ;

  @NonNull
  public final TextView textCallGuide;

  @NonNull
  public final TextView textCallNumber;

  /**
   * Called only from bind, after every argument other than btnCallLayout has been checked for
   * null.
   */
  private FragmentCuscenterBinding(@NonNull View rootView, @Nullable LinearLayout btnCallLayout,
      @NonNull TextView btnCallQuest, @NonNull Button btnSendLog, @NonNull Button buttonCusBoard,
      @NonNull Button buttonCusFaQ, @NonNull TextView textCallGuide,
      @NonNull TextView textCallNumber) {
    this.rootView = rootView;
    this.btnCallLayout = btnCallLayout;
    this.btnCallQuest = btnCallQuest;
    this.btnSendLog = btnSendLog;
    this.buttonCusBoard = buttonCusBoard;
    this.buttonCusFaQ = buttonCusFaQ;
    this.textCallGuide = textCallGuide;
    this.textCallNumber = textCallNumber;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCuscenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent; the inflater gets false so that the root is added
   * only once, by the addView call below.
   */
  @NonNull
  public static FragmentCuscenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_cuscenter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCuscenterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This lookup has no null check, and id is overwritten by the next assignment before any
      // break, so a failure message can never name btnCallLayout.
      id = R.id.btnCallLayout;
      LinearLayout btnCallLayout = ViewBindings.findChildViewById(rootView, id);

      id = R.id.btnCallQuest;
      TextView btnCallQuest = ViewBindings.findChildViewById(rootView, id);
      if (btnCallQuest == null) {
        break missingId;
      }

      id = R.id.btnSendLog;
      Button btnSendLog = ViewBindings.findChildViewById(rootView, id);
      if (btnSendLog == null) {
        break missingId;
      }

      id = R.id.buttonCusBoard;
      Button buttonCusBoard = ViewBindings.findChildViewById(rootView, id);
      if (buttonCusBoard == null) {
        break missingId;
      }

      id = R.id.buttonCusFaQ;
      Button buttonCusFaQ = ViewBindings.findChildViewById(rootView, id);
      if (buttonCusFaQ == null) {
        break missingId;
      }

      id = R.id.textCallGuide;
      TextView textCallGuide = ViewBindings.findChildViewById(rootView, id);
      if (textCallGuide == null) {
        break missingId;
      }

      // Checks run in field order, and the first absent view stops the search; e.g. if btnSendLog
      // and textCallNumber are both absent, only btnSendLog is reported.
      id = R.id.textCallNumber;
      TextView textCallNumber = ViewBindings.findChildViewById(rootView, id);
      if (textCallNumber == null) {
        break missingId;
      }

      return new FragmentCuscenterBinding(rootView, btnCallLayout, btnCallQuest, btnSendLog,
          buttonCusBoard, buttonCusFaQ, textCallGuide, textCallNumber);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
