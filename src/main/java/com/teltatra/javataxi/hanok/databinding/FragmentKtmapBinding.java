/*
 * Binds the views of R.layout.fragment_ktmap, rooted at a RelativeLayout, to typed references:
 * call and cancel buttons, passenger and SMS rows, section load and unload buttons, a ViewFlipper
 * and many text fields. inflate loads the layout and passes its root to bind, which looks each id
 * up once in field order. The first required view that is absent stops the lookup and raises a
 * NullPointerException naming it. Ten views are optional: their lookups never stop bind, and their
 * fields are null when the id is not found. The built object holds only final references, which
 * never change after construction.
 */
package com.teltatra.javataxi.hanok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltatra.javataxi.hanok.R;

public final class FragmentKtmapBinding implements ViewBinding {
  /**
   * bind casts the supplied view to RelativeLayout, so a root of another type fails with
   * ClassCastException rather than the missing-id error.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Checked first in bind, so if it is absent the error names actionLayoutFlipTop2 even when later
   * views are also missing.
   */
  @NonNull
  public final ViewFlipper actionLayoutFlipTop2;

  @NonNull
  public final RelativeLayout bgAlpha;

  @NonNull
  public final Button btnCarState;

  @NonNull
  public final Button buttonCallCancel;

  @NonNull
  public final LinearLayout buttonPassengerCall;

  /**
   * Exposed only as View. It is null when empty_V is not found, since bind does not check it.
   */
  @Nullable
  public final View emptyV;

  @NonNull
  public final RelativeLayout fragmentMsgGongiKt;

  /**
   * Optional, while its companion guideNoDestinationViewMapText is required, so code may rely on
   * the text but must null-check this image.
   */
  @Nullable
  public final ImageView guideNoDestinationViewMap;

  @NonNull
  public final TextView guideNoDestinationViewMapText;

  /**
   * Optional, although the ImageViews ivPassengerCall and ivSMS that follow are both required.
   */
  @Nullable
  public final ImageView ivPassenger;

  @NonNull
  public final ImageView ivPassengerCall;

  @NonNull
  public final ImageView ivSMS;

  /**
   * ktMapTopLayout and layoutClientNavi are optional, so bind can succeed with layoutClientNavi
   * null while the required textClientNavi is set.
   */
  @Nullable
  public final RelativeLayout ktMapTopLayout;

  @Nullable
  public final LinearLayout layoutClientNavi;

  @NonNull
  public final LinearLayout layoutPhoneSmsPush;

  /**
   * Required but typed as View, so only View methods are available without a cast;
   * textViewDestinationAddressLayoutTop is the same.
   */
  @NonNull
  public final View layoutSetSecond;

  /**
   * llConfirmCall and llIvPassenger are optional, while llSms is required.
   */
  @Nullable
  public final LinearLayout llConfirmCall;

  @Nullable
  public final LinearLayout llIvPassenger;

  @NonNull
  public final LinearLayout llSms;

  @NonNull
  public final Button sectionButtonLoad;

  /**
   * The only optional one of the three section buttons; sectionButtonLoad and sectionButtonUnLoad
   * must be present for bind to succeed.
   */
  @Nullable
  public final Button sectionButtonMain;

  @NonNull
  public final Button sectionButtonUnLoad;

  /**
   * Both section layout containers are optional, so handlers must null-check them even though the
   * section load and unload buttons are guaranteed.
   */
  @Nullable
  public final LinearLayout sectionTopLayout;

  @Nullable
  public final RelativeLayout sectionbottomLayout;

  @NonNull
  public final TextView textClientNavi;

  @NonNull
  public final TextView textClientPickup;

  @NonNull
  public final TextView textDisplayA3;

  @NonNull
  public final TextView textDisplayCallTop;

  @NonNull
  public final TextView textPassenger;

  @NonNull
  public final TextView textPassengerCall;

  @NonNull
  public final View textViewDestinationAddressLayoutTop;

  @NonNull
  public final TextView textViewLoadWaitCustomerDetail2;

  @NonNull
  public final TextView textViewLoadWaitPassengerLocation;

  /**
   * This text, its close ImageView and its RelativeLayout are all required, and bind checks them
   * one after another near its end.
   */
  @NonNull
  public final TextView textViewToPAllocSuccMsg;

  @NonNull
  public final ImageView textViewToPAllocSuccMsgButtonClose;

  @NonNull
  public final RelativeLayout textViewToPAllocSuccMsgLayout;

  @NonNull
  public final TextView tvSMS;

  private FragmentKtmapBinding(@NonNull RelativeLayout rootView,
      @NonNull ViewFlipper actionLayoutFlipTop2, @NonNull RelativeLayout bgAlpha,
      @NonNull Button btnCarState, @NonNull Button buttonCallCancel,
      @NonNull LinearLayout buttonPassengerCall, @Nullable View emptyV,
      @NonNull RelativeLayout fragmentMsgGongiKt, @Nullable ImageView guideNoDestinationViewMap,
      @NonNull TextView guideNoDestinationViewMapText, @Nullable ImageView ivPassenger,
      @NonNull ImageView ivPassengerCall, @NonNull ImageView ivSMS,
      @Nullable RelativeLayout ktMapTopLayout, @Nullable LinearLayout layoutClientNavi,
      @NonNull LinearLayout layoutPhoneSmsPush, @NonNull View layoutSetSecond,
      @Nullable LinearLayout llConfirmCall, @Nullable LinearLayout llIvPassenger,
      @NonNull LinearLayout llSms, @NonNull Button sectionButtonLoad,
      @Nullable Button sectionButtonMain, @NonNull Button sectionButtonUnLoad,
      @Nullable LinearLayout sectionTopLayout, @Nullable RelativeLayout sectionbottomLayout,
      @NonNull TextView textClientNavi, @NonNull TextView textClientPickup,
      @NonNull TextView textDisplayA3, @NonNull TextView textDisplayCallTop,
      @NonNull TextView textPassenger, @NonNull TextView textPassengerCall,
      @NonNull View textViewDestinationAddressLayoutTop,
      @NonNull TextView textViewLoadWaitCustomerDetail2,
      @NonNull TextView textViewLoadWaitPassengerLocation,
      @NonNull TextView textViewToPAllocSuccMsg,
      @NonNull ImageView textViewToPAllocSuccMsgButtonClose,
      @NonNull RelativeLayout textViewToPAllocSuccMsgLayout, @NonNull TextView tvSMS) {
    this.rootView = rootView;
    this.actionLayoutFlipTop2 = actionLayoutFlipTop2;
    this.bgAlpha = bgAlpha;
    this.btnCarState = btnCarState;
    this.buttonCallCancel = buttonCallCancel;
    this.buttonPassengerCall = buttonPassengerCall;
    this.emptyV = emptyV;
    this.fragmentMsgGongiKt = fragmentMsgGongiKt;
    this.guideNoDestinationViewMap = guideNoDestinationViewMap;
    this.guideNoDestinationViewMapText = guideNoDestinationViewMapText;
    this.ivPassenger = ivPassenger;
    this.ivPassengerCall = ivPassengerCall;
    this.ivSMS = ivSMS;
    this.ktMapTopLayout = ktMapTopLayout;
    this.layoutClientNavi = layoutClientNavi;
    this.layoutPhoneSmsPush = layoutPhoneSmsPush;
    this.layoutSetSecond = layoutSetSecond;
    this.llConfirmCall = llConfirmCall;
    this.llIvPassenger = llIvPassenger;
    this.llSms = llSms;
    this.sectionButtonLoad = sectionButtonLoad;
    this.sectionButtonMain = sectionButtonMain;
    this.sectionButtonUnLoad = sectionButtonUnLoad;
    this.sectionTopLayout = sectionTopLayout;
    this.sectionbottomLayout = sectionbottomLayout;
    this.textClientNavi = textClientNavi;
    this.textClientPickup = textClientPickup;
    this.textDisplayA3 = textDisplayA3;
    this.textDisplayCallTop = textDisplayCallTop;
    this.textPassenger = textPassenger;
    this.textPassengerCall = textPassengerCall;
    this.textViewDestinationAddressLayoutTop = textViewDestinationAddressLayoutTop;
    this.textViewLoadWaitCustomerDetail2 = textViewLoadWaitCustomerDetail2;
    this.textViewLoadWaitPassengerLocation = textViewLoadWaitPassengerLocation;
    this.textViewToPAllocSuccMsg = textViewToPAllocSuccMsg;
    this.textViewToPAllocSuccMsgButtonClose = textViewToPAllocSuccMsgButtonClose;
    this.textViewToPAllocSuccMsgLayout = textViewToPAllocSuccMsgLayout;
    this.tvSMS = tvSMS;
  }

  /**
   * Returns the same RelativeLayout reference that bind received.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload with no parent, so the root's layout_ attributes are not applied as
   * layout params and the view stays detached.
   */
  @NonNull
  public static FragmentKtmapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKtmapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root itself; with true it would
    // return parent and bind would search the wrong view.
    View root = inflater.inflate(R.layout.fragment_ktmap, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKtmapBinding bind(@NonNull View rootView) {
    // Tracks the id of the required lookup in progress so the throw at the end can name it.
    int id;
    // break missingId leaves this block and skips the return; the only way past the block without
    // throwing is the constructor call at its end.
    missingId: {
      id = R.id.actionLayoutFlipTop2;
      // The lookup's result type is inferred from the variable, so if this id belongs to a view
      // that is not a ViewFlipper, the assignment throws ClassCastException before the null check
      // is reached.
      ViewFlipper actionLayoutFlipTop2 = ViewBindings.findChildViewById(rootView, id);
      if (actionLayoutFlipTop2 == null) {
        break missingId;
      }

      id = R.id.bg_alpha;
      RelativeLayout bgAlpha = ViewBindings.findChildViewById(rootView, id);
      if (bgAlpha == null) {
        break missingId;
      }

      id = R.id.btn_carState;
      Button btnCarState = ViewBindings.findChildViewById(rootView, id);
      if (btnCarState == null) {
        break missingId;
      }

      id = R.id.buttonCallCancel;
      Button buttonCallCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCallCancel == null) {
        break missingId;
      }

      id = R.id.buttonPassengerCall;
      LinearLayout buttonPassengerCall = ViewBindings.findChildViewById(rootView, id);
      if (buttonPassengerCall == null) {
        break missingId;
      }

      // Optional lookups like this one pass the id inline and leave id untouched, so a later
      // failure is never attributed to them.
      View emptyV = ViewBindings.findChildViewById(rootView, R.id.empty_V);

      id = R.id.fragment_msg_gongi_kt;
      RelativeLayout fragmentMsgGongiKt = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMsgGongiKt == null) {
        break missingId;
      }

      ImageView guideNoDestinationViewMap = ViewBindings.findChildViewById(rootView,
          R.id.guideNoDestinationViewMap);

      id = R.id.guideNoDestinationViewMapText;
      TextView guideNoDestinationViewMapText = ViewBindings.findChildViewById(rootView, id);
      if (guideNoDestinationViewMapText == null) {
        break missingId;
      }

      ImageView ivPassenger = ViewBindings.findChildViewById(rootView, R.id.ivPassenger);

      id = R.id.ivPassengerCall;
      ImageView ivPassengerCall = ViewBindings.findChildViewById(rootView, id);
      if (ivPassengerCall == null) {
        break missingId;
      }

      id = R.id.ivSMS;
      ImageView ivSMS = ViewBindings.findChildViewById(rootView, id);
      if (ivSMS == null) {
        break missingId;
      }

      RelativeLayout ktMapTopLayout = ViewBindings.findChildViewById(rootView,
          R.id.kt_map_topLayout);

      LinearLayout layoutClientNavi = ViewBindings.findChildViewById(rootView,
          R.id.layoutClientNavi);

      id = R.id.layoutPhoneSmsPush;
      LinearLayout layoutPhoneSmsPush = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhoneSmsPush == null) {
        break missingId;
      }

      id = R.id.layoutSetSecond;
      View layoutSetSecond = ViewBindings.findChildViewById(rootView, id);
      if (layoutSetSecond == null) {
        break missingId;
      }

      // Two optional lookups back to back; a null here does not stop llSms from being checked
      // next.
      LinearLayout llConfirmCall = ViewBindings.findChildViewById(rootView, R.id.llConfirmCall);

      LinearLayout llIvPassenger = ViewBindings.findChildViewById(rootView, R.id.ll_ivPassenger);

      id = R.id.ll_Sms;
      LinearLayout llSms = ViewBindings.findChildViewById(rootView, id);
      if (llSms == null) {
        break missingId;
      }

      id = R.id.sectionButtonLoad;
      Button sectionButtonLoad = ViewBindings.findChildViewById(rootView, id);
      if (sectionButtonLoad == null) {
        break missingId;
      }

      Button sectionButtonMain = ViewBindings.findChildViewById(rootView, R.id.sectionButtonMain);

      id = R.id.sectionButtonUnLoad;
      Button sectionButtonUnLoad = ViewBindings.findChildViewById(rootView, id);
      if (sectionButtonUnLoad == null) {
        break missingId;
      }

      LinearLayout sectionTopLayout = ViewBindings.findChildViewById(rootView,
          R.id.section_top_Layout);

      RelativeLayout sectionbottomLayout = ViewBindings.findChildViewById(rootView,
          R.id.sectionbottomLayout);

      id = R.id.textClientNavi;
      TextView textClientNavi = ViewBindings.findChildViewById(rootView, id);
      if (textClientNavi == null) {
        break missingId;
      }

      id = R.id.textClientPickup;
      TextView textClientPickup = ViewBindings.findChildViewById(rootView, id);
      if (textClientPickup == null) {
        break missingId;
      }

      id = R.id.textDisplayA3;
      TextView textDisplayA3 = ViewBindings.findChildViewById(rootView, id);
      if (textDisplayA3 == null) {
        break missingId;
      }

      id = R.id.textDisplayCallTop;
      TextView textDisplayCallTop = ViewBindings.findChildViewById(rootView, id);
      if (textDisplayCallTop == null) {
        break missingId;
      }

      id = R.id.textPassenger;
      TextView textPassenger = ViewBindings.findChildViewById(rootView, id);
      if (textPassenger == null) {
        break missingId;
      }

      id = R.id.textPassengerCall;
      TextView textPassengerCall = ViewBindings.findChildViewById(rootView, id);
      if (textPassengerCall == null) {
        break missingId;
      }

      id = R.id.textViewDestinationAddressLayoutTop;
      View textViewDestinationAddressLayoutTop = ViewBindings.findChildViewById(rootView, id);
      if (textViewDestinationAddressLayoutTop == null) {
        break missingId;
      }

      id = R.id.textViewLoadWaitCustomerDetail2;
      TextView textViewLoadWaitCustomerDetail2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewLoadWaitCustomerDetail2 == null) {
        break missingId;
      }

      id = R.id.textViewLoadWaitPassengerLocation;
      TextView textViewLoadWaitPassengerLocation = ViewBindings.findChildViewById(rootView, id);
      if (textViewLoadWaitPassengerLocation == null) {
        break missingId;
      }

      id = R.id.textViewToPAllocSuccMsg;
      TextView textViewToPAllocSuccMsg = ViewBindings.findChildViewById(rootView, id);
      if (textViewToPAllocSuccMsg == null) {
        break missingId;
      }

      id = R.id.textViewToPAllocSuccMsgButtonClose;
      ImageView textViewToPAllocSuccMsgButtonClose = ViewBindings.findChildViewById(rootView, id);
      if (textViewToPAllocSuccMsgButtonClose == null) {
        break missingId;
      }

      id = R.id.textViewToPAllocSuccMsgLayout;
      RelativeLayout textViewToPAllocSuccMsgLayout = ViewBindings.findChildViewById(rootView, id);
      if (textViewToPAllocSuccMsgLayout == null) {
        break missingId;
      }

      // Last required check: reaching the return below means every @NonNull field has a non-null
      // value.
      id = R.id.tvSMS;
      TextView tvSMS = ViewBindings.findChildViewById(rootView, id);
      if (tvSMS == null) {
        break missingId;
      }

      return new FragmentKtmapBinding((RelativeLayout) rootView, actionLayoutFlipTop2, bgAlpha,
          btnCarState, buttonCallCancel, buttonPassengerCall, emptyV, fragmentMsgGongiKt,
          guideNoDestinationViewMap, guideNoDestinationViewMapText, ivPassenger, ivPassengerCall,
          ivSMS, ktMapTopLayout, layoutClientNavi, layoutPhoneSmsPush, layoutSetSecond,
          llConfirmCall, llIvPassenger, llSms, sectionButtonLoad, sectionButtonMain,
          sectionButtonUnLoad, sectionTopLayout, sectionbottomLayout, textClientNavi,
          textClientPickup, textDisplayA3, textDisplayCallTop, textPassenger, textPassengerCall,
          textViewDestinationAddressLayoutTop, textViewLoadWaitCustomerDetail2,
          textViewLoadWaitPassengerLocation, textViewToPAllocSuccMsg,
          textViewToPAllocSuccMsgButtonClose, textViewToPAllocSuccMsgLayout, tvSMS);
    }
    // Example: if every view through textViewToPAllocSuccMsg is found but
    // textViewToPAllocSuccMsgButtonClose is not, id is R.id.textViewToPAllocSuccMsgButtonClose,
    // and the message ends with its resource name, of the form
    // package:id/textViewToPAllocSuccMsgButtonClose.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
