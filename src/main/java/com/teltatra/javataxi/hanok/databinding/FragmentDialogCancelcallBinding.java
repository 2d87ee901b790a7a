/*
 * Binds the fragment_dialog_cancelcall layout, whose root is a LinearLayout, to fourteen required
 * child views. These are a cancel button, two cause radio buttons, three radio groups, a
 * ViewFlipper, six reasondriver radio buttons and a description TextView. inflate builds the tree
 * and hands it to bind. bind resolves every child by ID in field order, then either constructs the
 * holder or throws, naming the first ID not found. Every field is final and non-null once
 * construction succeeds.
 */
package com.teltatra.javataxi.hanok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltatra.javataxi.hanok.R;

public final class FragmentDialogCancelcallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonCancelCall;

  @NonNull
  public final RadioButton radioCauseDriver;

  @NonNull
  public final RadioButton radioCausePassenger;

  @NonNull
  public final RadioGroup radioGroupReasonCancel;

  @NonNull
  public final ViewFlipper radioGroupReasonFlip;

  @NonNull
  public final RadioGroup radioGroupReasonListCustomer;

  @NonNull
  public final RadioGroup radioGroupReasonListDriver;

  @NonNull
  public final RadioButton reasondriver1;

  @NonNull
  public final RadioButton reasondriver2;

  @NonNull
  public final RadioButton reasondriver3;

  @NonNull
  public final RadioButton reasondriver4;

  /**
   * There is no reasondriver5 field; bind looks up exactly these six reasondriver IDs and no
   * others.
   */
  @NonNull
  public final RadioButton reasondriver6;

  @NonNull
  public final RadioButton reasondriver7;

  /**
   * Looked up last, so it is reported as missing only when every view before it was found.
   */
  @NonNull
  public final TextView textViewReasonDesc;

  /**
   * Called only from bind, with views already checked. Several parameters share a type, so a swap
   * in argument order at the call site would still compile but bind views to the wrong fields.
   */
  private FragmentDialogCancelcallBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonCancelCall, @NonNull RadioButton radioCauseDriver,
      @NonNull RadioButton radioCausePassenger, @NonNull RadioGroup radioGroupReasonCancel,
      @NonNull ViewFlipper radioGroupReasonFlip, @NonNull RadioGroup radioGroupReasonListCustomer,
      @NonNull RadioGroup radioGroupReasonListDriver, @NonNull RadioButton reasondriver1,
      @NonNull RadioButton reasondriver2, @NonNull RadioButton reasondriver3,
      @NonNull RadioButton reasondriver4, @NonNull RadioButton reasondriver6,
      @NonNull RadioButton reasondriver7, @NonNull TextView textViewReasonDesc) {
    this.rootView = rootView;
    this.buttonCancelCall = buttonCancelCall;
    this.radioCauseDriver = radioCauseDriver;
    this.radioCausePassenger = radioCausePassenger;
    this.radioGroupReasonCancel = radioGroupReasonCancel;
    this.radioGroupReasonFlip = radioGroupReasonFlip;
    this.radioGroupReasonListCustomer = radioGroupReasonListCustomer;
    this.radioGroupReasonListDriver = radioGroupReasonListDriver;
    this.reasondriver1 = reasondriver1;
    this.reasondriver2 = reasondriver2;
    this.reasondriver3 = reasondriver3;
    this.reasondriver4 = reasondriver4;
    this.reasondriver6 = reasondriver6;
    this.reasondriver7 = reasondriver7;
    this.textViewReasonDesc = textViewReasonDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogCancelcallBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogCancelcallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's attach flag is false so that the root is added only once, by the addView call
    // below; true with a null parent throws there.
    View root = inflater.inflate(R.layout.fragment_dialog_cancelcall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogCancelcallBinding bind(@NonNull View rootView) {
    int id;
    // With fourteen lookups, id tracks the one currently being tried, so any break reports exactly
    // that view.
    missingId: {
      id = R.id.buttonCancelCall;
      Button buttonCancelCall = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancelCall == null) {
        break missingId;
      }

      id = R.id.radioCauseDriver;
      RadioButton radioCauseDriver = ViewBindings.findChildViewById(rootView, id);
      if (radioCauseDriver == null) {
        break missingId;
      }

      id = R.id.radioCausePassenger;
      RadioButton radioCausePassenger = ViewBindings.findChildViewById(rootView, id);
      if (radioCausePassenger == null) {
        break missingId;
      }

      id = R.id.radioGroupReasonCancel;
      RadioGroup radioGroupReasonCancel = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupReasonCancel == null) {
        break missingId;
      }

      id = R.id.radioGroupReasonFlip;
      ViewFlipper radioGroupReasonFlip = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupReasonFlip == null) {
        break missingId;
      }

      id = R.id.radioGroupReasonListCustomer;
      RadioGroup radioGroupReasonListCustomer = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupReasonListCustomer == null) {
        break missingId;
      }

      id = R.id.radioGroupReasonListDriver;
      RadioGroup radioGroupReasonListDriver = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupReasonListDriver == null) {
        break missingId;
      }

      // Each of the six reasondriver buttons is checked on its own. If, say, reasondriver3 is
      // absent, reasondriver1 and reasondriver2 were found, the search stops, and the message
      // names reasondriver3; the later buttons are never looked up.
      id = R.id.reasondriver1;
      RadioButton reasondriver1 = ViewBindings.findChildViewById(rootView, id);
      if (reasondriver1 == null) {
        break missingId;
      }

      id = R.id.reasondriver2;
      RadioButton reasondriver2 = ViewBindings.findChildViewById(rootView, id);
      if (reasondriver2 == null) {
        break missingId;
      }

      id = R.id.reasondriver3;
      RadioButton reasondriver3 = ViewBindings.findChildViewById(rootView, id);
      if (reasondriver3 == null) {
        break missingId;
      }

      id = R.id.reasondriver4;
      RadioButton reasondriver4 = ViewBindings.findChildViewById(rootView, id);
      if (reasondriver4 == null) {
        break missingId;
      }

      id = R.id.reasondriver6;
      RadioButton reasondriver6 = ViewBindings.findChildViewById(rootView, id);
      if (reasondriver6 == null) {
        break missingId;
      }

      id = R.id.reasondriver7;
      RadioButton reasondriver7 = ViewBindings.findChildViewById(rootView, id);
      if (reasondriver7 == null) {
        break missingId;
      }

      id = R.id.textViewReasonDesc;
      TextView textViewReasonDesc = ViewBindings.findChildViewById(rootView, id);
      if (textViewReasonDesc == null) {
        break missingId;
      }

      // The root cast to LinearLayout happens last, so a wrong root type surfaces as
      // ClassCastException only once all fourteen children were found.
      return new FragmentDialogCancelcallBinding((LinearLayout) rootView, buttonCancelCall,
          radioCauseDriver, radioCausePassenger, radioGroupReasonCancel, radioGroupReasonFlip,
          radioGroupReasonListCustomer, radioGroupReasonListDriver, reasondriver1, reasondriver2,
          reasondriver3, reasondriver4, reasondriver6, reasondriver7, textViewReasonDesc);
    }
    // getResourceName maps the numeric ID back to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
