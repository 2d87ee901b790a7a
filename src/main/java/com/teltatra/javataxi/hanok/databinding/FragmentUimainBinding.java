/*
 * Wraps the main screen layout, whose root is a FrameLayout, exposing its buttons, text views,
 * layouts, a brightness SeekBar and a SlideToActView slider as typed fields. inflate builds the
 * tree and bind resolves every child by id in a fixed order. Most lookups are required and stop
 * bind with the missing id. Five lookups are optional and are stored as they come back:
 * buttonCallWait, buttonStopdrive, layoutUIMainTop, llLeftLayout and rlBright. Those fields are
 * marked @Nullable, and callers must check them before use.
 */
package com.teltatra.javataxi.hanok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltatra.javataxi.hanok.R;
import com.ncorti.slidetoact.SlideToActView;

public final class FragmentUimainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout bgAlpha;

  @NonNull
  public final Button btnStopInfo;

  /**
   * May be null, because bind does not require this view to exist.
   */
  @Nullable
  public final ToggleButton buttonCallWait;

  @NonNull
  public final TextView buttonDriverInfo;

  /**
   * May be null for the same reason, so callers must check it before setting listeners.
   */
  @Nullable
  public final Button buttonStopdrive;

  @NonNull
  public final TextView buttonTopRight;

  @NonNull
  public final RelativeLayout fragmentMsgGongi;

  @NonNull
  public final LinearLayout layoutUIMainDriverInfo;

  @NonNull
  public final LinearLayout layoutUIMainMiddle;

  /**
   * May be null, because bind stores this lookup without a null check.
   */
  @Nullable
  public final RelativeLayout layoutUIMainTop;

  @NonNull
  public final LinearLayout llBottom;

  /**
   * May be null, because bind does not require this view.
   */
  @Nullable
  public final LinearLayout llLeftLayout;

  @NonNull
  public final LinearLayout llWaitLayout;

  /**
   * May be null, because bind does not require this view.
   */
  @Nullable
  public final LinearLayout rlBright;

  @NonNull
  public final RelativeLayout rrWaitLayout;

  @NonNull
  public final SeekBar sbBright;

  @NonNull
  public final SlideToActView stStopdrive;

  @NonNull
  public final TextView textDriverCarKind;

  @NonNull
  public final TextView textMainState;

  @NonNull
  public final TextView textMainStateTail;

  @NonNull
  public final TextView textViewMenuLeft;

  @NonNull
  public final TextView tvCenterTitle;

  @NonNull
  public final TextView txWaitArea;

  @NonNull
  public final TextView txWaitCnt;

  private FragmentUimainBinding(@NonNull FrameLayout rootView, @NonNull RelativeLayout bgAlpha,
      @NonNull Button btnStopInfo, @Nullable ToggleButton buttonCallWait,
      @NonNull TextView buttonDriverInfo, @Nullable Button buttonStopdrive,
      @NonNull TextView buttonTopRight, @NonNull RelativeLayout fragmentMsgGongi,
      @NonNull LinearLayout layoutUIMainDriverInfo, @NonNull LinearLayout layoutUIMainMiddle,
      @Nullable RelativeLayout layoutUIMainTop, @NonNull LinearLayout llBottom,
      @Nullable LinearLayout llLeftLayout, @NonNull LinearLayout llWaitLayout,
      @Nullable LinearLayout rlBright, @NonNull RelativeLayout rrWaitLayout,
      @NonNull SeekBar sbBright, @NonNull SlideToActView stStopdrive,
      @NonNull TextView textDriverCarKind, @NonNull TextView textMainState,
      @NonNull TextView textMainStateTail, @NonNull TextView textViewMenuLeft,
      @NonNull TextView tvCenterTitle, @NonNull TextView txWaitArea,
      @NonNull TextView txWaitCnt) {
    this.rootView = rootView;
    this.bgAlpha = bgAlpha;
    this.btnStopInfo = btnStopInfo;
    this.buttonCallWait = buttonCallWait;
    this.buttonDriverInfo = buttonDriverInfo;
    this.buttonStopdrive = buttonStopdrive;
    this.buttonTopRight = buttonTopRight;
    this.fragmentMsgGongi = fragmentMsgGongi;
    this.layoutUIMainDriverInfo = layoutUIMainDriverInfo;
    this.layoutUIMainMiddle = layoutUIMainMiddle;
    this.layoutUIMainTop = layoutUIMainTop;
    this.llBottom = llBottom;
    this.llLeftLayout = llLeftLayout;
    this.llWaitLayout = llWaitLayout;
    this.rlBright = rlBright;
    this.rrWaitLayout = rrWaitLayout;
    this.sbBright = sbBright;
    this.stStopdrive = stStopdrive;
    this.textDriverCarKind = textDriverCarKind;
    this.textMainState = textMainState;
    this.textMainStateTail = textMainStateTail;
    this.textViewMenuLeft = textViewMenuLeft;
    this.tvCenterTitle = tvCenterTitle;
    this.txWaitArea = txWaitArea;
    this.txWaitCnt = txWaitCnt;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUimainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUimainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params. The view is attached below, and only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_uimain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUimainBinding bind(@NonNull View rootView) {
    int id;
    // Each required lookup breaks here on null while id still holds its own id, so the message
    // names the first required view that is missing.
    missingId: {
      id = R.id.bg_alpha;
      RelativeLayout bgAlpha = ViewBindings.findChildViewById(rootView, id);
      if (bgAlpha == null) {
        break missingId;
      }

      id = R.id.btnStopInfo;
      Button btnStopInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnStopInfo == null) {
        break missingId;
      }

      // An optional lookup. It has no null check, so a missing view leaves the local null and bind
      // carries on.
      id = R.id.buttonCallWait;
      ToggleButton buttonCallWait = ViewBindings.findChildViewById(rootView, id);

      // Reassigning id after an optional lookup is harmless, because every break follows right
      // after the assignment for its own lookup. For example, if buttonCallWait is missing but
      // buttonDriverInfo is present, id moves on and no error is raised.
      id = R.id.buttonDriverInfo;
      TextView buttonDriverInfo = ViewBindings.findChildViewById(rootView, id);
      if (buttonDriverInfo == null) {
        break missingId;
      }

      id = R.id.buttonStopdrive;
      // Optional like buttonCallWait, so null is passed through to the field.
      Button buttonStopdrive = ViewBindings.findChildViewById(rootView, id);

      id = R.id.buttonTopRight;
      TextView buttonTopRight = ViewBindings.findChildViewById(rootView, id);
      if (buttonTopRight == null) {
        break missingId;
      }

      id = R.id.fragment_msg_gongi;
      RelativeLayout fragmentMsgGongi = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMsgGongi == null) {
        break missingId;
      }

      id = R.id.layoutUIMainDriverInfo;
      LinearLayout layoutUIMainDriverInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutUIMainDriverInfo == null) {
        break missingId;
      }

      id = R.id.layoutUIMainMiddle;
      LinearLayout layoutUIMainMiddle = ViewBindings.findChildViewById(rootView, id);
      if (layoutUIMainMiddle == null) {
        break missingId;
      }

      id = R.id.layoutUIMainTop;
      // Optional, and null is kept when the view is absent.
      RelativeLayout layoutUIMainTop = ViewBindings.findChildViewById(rootView, id);

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_left_layout;
      // Optional, and null is kept when the view is absent.
      LinearLayout llLeftLayout = ViewBindings.findChildViewById(rootView, id);

      id = R.id.ll_waitLayout;
      LinearLayout llWaitLayout = ViewBindings.findChildViewById(rootView, id);
      if (llWaitLayout == null) {
        break missingId;
      }

      id = R.id.rl_bright;
      // Optional, and null is kept when the view is absent.
      LinearLayout rlBright = ViewBindings.findChildViewById(rootView, id);

      id = R.id.rr_waitLayout;
      RelativeLayout rrWaitLayout = ViewBindings.findChildViewById(rootView, id);
      if (rrWaitLayout == null) {
        break missingId;
      }

      id = R.id.sb_bright;
      SeekBar sbBright = ViewBindings.findChildViewById(rootView, id);
      if (sbBright == null) {
        break missingId;
      }

      id = R.id.st_Stopdrive;
      // SlideToActView comes from the slidetoact library. findChildViewById matches it by id like
      // any other view, and the result must be a SlideToActView or a subclass of it.
      SlideToActView stStopdrive = ViewBindings.findChildViewById(rootView, id);
      if (stStopdrive == null) {
        break missingId;
      }

      id = R.id.textDriverCarKind;
      TextView textDriverCarKind = ViewBindings.findChildViewById(rootView, id);
      if (textDriverCarKind == null) {
        break missingId;
      }

      id = R.id.textMainState;
      TextView textMainState = ViewBindings.findChildViewById(rootView, id);
      if (textMainState == null) {
        break missingId;
      }

      id = R.id.textMainStateTail;
      TextView textMainStateTail = ViewBindings.findChildViewById(rootView, id);
      if (textMainStateTail == null) {
        break missingId;
      }

      id = R.id.textViewMenuLeft;
      TextView textViewMenuLeft = ViewBindings.findChildViewById(rootView, id);
      if (textViewMenuLeft == null) {
        break missingId;
      }

      id = R.id.tv_center_title;
      TextView tvCenterTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCenterTitle == null) {
        break missingId;
      }

      id = R.id.tx_waitArea;
      TextView txWaitArea = ViewBindings.findChildViewById(rootView, id);
      if (txWaitArea == null) {
        break missingId;
      }

      id = R.id.tx_waitCnt;
      TextView txWaitCnt = ViewBindings.findChildViewById(rootView, id);
      if (txWaitCnt == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or the cast throws ClassCastException after all the
      // lookups have succeeded.
      return new FragmentUimainBinding((FrameLayout) rootView, bgAlpha, btnStopInfo, buttonCallWait,
          buttonDriverInfo, buttonStopdrive, buttonTopRight, fragmentMsgGongi,
          layoutUIMainDriverInfo, layoutUIMainMiddle, layoutUIMainTop, llBottom, llLeftLayout,
          llWaitLayout, rlBright, rrWaitLayout, sbBright, stStopdrive, textDriverCarKind,
          textMainState, textMainStateTail, textViewMenuLeft, tvCenterTitle, txWaitArea, txWaitCnt);
    }
    // Reached only through a break, so id is always the id of a required lookup that returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
