/*
 * Binds the fragment_callconfrim layout to typed fields that point at its thirteen child views,
 * which are all required. The inflate overloads create the view tree and then call bind, and bind
 * can also wrap a tree built elsewhere. bind looks the children up one by one in declaration order
 * and stops at the first one missing, so a successful result has no null fields. Each field keeps
 * the view found at bind time and is not updated later.
 */
package com.teltatra.javataxi.hanok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltatra.javataxi.hanok.R;

public final class FragmentCallconfrimBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bgAlpha;

  @NonNull
  public final Button btnCarState;

  @NonNull
  public final LinearLayout layoutbtn;

  @NonNull
  public final LinearLayout llDestinationAdd;

  @NonNull
  public final LinearLayout llMiddleAddress;

  @NonNull
  public final Button sectionButtonAccept;

  @NonNull
  public final Button sectionButtonReject;

  @NonNull
  public final TextView textViewDestinationAdd;

  @NonNull
  public final TextView textViewTopAddress;

  @NonNull
  public final TextView textViewTopDestiNationInfo;

  @NonNull
  public final TextView textViewTopUserDistance;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final TextView tvCallArea;

  /**
   * Private, so the only way to get an instance is through bind, which calls this only once every
   * lookup has succeeded.
   */
  private FragmentCallconfrimBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bgAlpha, @NonNull Button btnCarState,
      @NonNull LinearLayout layoutbtn, @NonNull LinearLayout llDestinationAdd,
      @NonNull LinearLayout llMiddleAddress, @NonNull Button sectionButtonAccept,
      @NonNull Button sectionButtonReject, @NonNull TextView textViewDestinationAdd,
      @NonNull TextView textViewTopAddress, @NonNull TextView textViewTopDestiNationInfo,
      @NonNull TextView textViewTopUserDistance, @NonNull LinearLayout topLayout,
      @NonNull TextView tvCallArea) {
    this.rootView = rootView;
    this.bgAlpha = bgAlpha;
    this.btnCarState = btnCarState;
    this.layoutbtn = layoutbtn;
    this.llDestinationAdd = llDestinationAdd;
    this.llMiddleAddress = llMiddleAddress;
    this.sectionButtonAccept = sectionButtonAccept;
    this.sectionButtonReject = sectionButtonReject;
    this.textViewDestinationAdd = textViewDestinationAdd;
    this.textViewTopAddress = textViewTopAddress;
    this.textViewTopDestiNationInfo = textViewTopDestiNationInfo;
    this.textViewTopUserDistance = textViewTopUserDistance;
    this.topLayout = topLayout;
    this.tvCallArea = tvCallArea;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCallconfrimBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the layout's root gets no container layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCallconfrimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout params without attaching. The addView call below
    // attaches only on request, and parent must not be null in that case.
    View root = inflater.inflate(R.layout.fragment_callconfrim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCallconfrimBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The ids do not match the field names exactly. For example, R.id.bg_alpha fills bgAlpha and
      // R.id.btn_carState fills btnCarState, so search the layout by id form.
      id = R.id.bg_alpha;
      RelativeLayout bgAlpha = ViewBindings.findChildViewById(rootView, id);
      if (bgAlpha == null) {
        break missingId;
      }

      // Setting id first means a break at any step reports that step's view. For example, if every
      // view up to llMiddleAddress is found but tvCallArea is not, id holds R.id.tv_call_area when
      // the block exits.
      id = R.id.btn_carState;
      Button btnCarState = ViewBindings.findChildViewById(rootView, id);
      if (btnCarState == null) {
        break missingId;
      }

      id = R.id.layoutbtn;
      // findChildViewById returns the type of the variable it is assigned to. If the view at this
      // id is not a LinearLayout, the assignment throws ClassCastException instead of breaking.
      LinearLayout layoutbtn = ViewBindings.findChildViewById(rootView, id);
      if (layoutbtn == null) {
        break missingId;
      }

      id = R.id.llDestinationAdd;
      LinearLayout llDestinationAdd = ViewBindings.findChildViewById(rootView, id);
      if (llDestinationAdd == null) {
        break missingId;
      }

      id = R.id.ll_middleAddress;
      LinearLayout llMiddleAddress = ViewBindings.findChildViewById(rootView, id);
      if (llMiddleAddress == null) {
        break missingId;
      }

      id = R.id.sectionButtonAccept;
      Button sectionButtonAccept = ViewBindings.findChildViewById(rootView, id);
      if (sectionButtonAccept == null) {
        break missingId;
      }

      id = R.id.sectionButtonReject;
      Button sectionButtonReject = ViewBindings.findChildViewById(rootView, id);
      if (sectionButtonReject == null) {
        break missingId;
      }

      id = R.id.textViewDestinationAdd;
      TextView textViewDestinationAdd = ViewBindings.findChildViewById(rootView, id);
      if (textViewDestinationAdd == null) {
        break missingId;
      }

      id = R.id.textViewTopAddress;
      TextView textViewTopAddress = ViewBindings.findChildViewById(rootView, id);
      if (textViewTopAddress == null) {
        break missingId;
      }

      id = R.id.textViewTopDestiNationInfo;
      TextView textViewTopDestiNationInfo = ViewBindings.findChildViewById(rootView, id);
      if (textViewTopDestiNationInfo == null) {
        break missingId;
      }

      id = R.id.textViewTopUserDistance;
      TextView textViewTopUserDistance = ViewBindings.findChildViewById(rootView, id);
      if (textViewTopUserDistance == null) {
        break missingId;
      }

      id = R.id.top_layout;
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.tv_call_area;
      TextView tvCallArea = ViewBindings.findChildViewById(rootView, id);
      if (tvCallArea == null) {
        break missingId;
      }

      // This is reached only after all thirteen lookups return non-null, which matches the
      // @NonNull fields.
      return new FragmentCallconfrimBinding((RelativeLayout) rootView, bgAlpha, btnCarState,
          layoutbtn, llDestinationAdd, llMiddleAddress, sectionButtonAccept, sectionButtonReject,
          textViewDestinationAdd, textViewTopAddress, textViewTopDestiNationInfo,
          textViewTopUserDistance, topLayout, tvCallArea);
    }
    // The numeric id is turned into its resource name so the exception shows which layout id is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
