/*
 * Binds the fragment_cust_viewform layout, whose root is a LinearLayout, to five required
 * children: two buttons, a TextView, the LinearLayout named layoutActionButtons and a TextView
 * named textCusFaQKind. inflate creates the tree and defers to bind. bind looks up each child in a
 * fixed order and either builds the holder or throws, naming the first ID that was not found.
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

public final class FragmentCustViewformBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the root to that type, which lets getRoot return it
   * without any further cast by the caller.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonAskClose;

  @NonNull
  public final Button buttonAskUpdate;

  @NonNull
  public final TextView editTextViewForm;

  @NonNull
  public final LinearLayout layoutActionButtons;

  @NonNull
  public final TextView textCusFaQKind;

  private FragmentCustViewformBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonAskClose, @NonNull Button buttonAskUpdate,
      @NonNull TextView editTextViewForm, @NonNull LinearLayout layoutActionButtons,
      @NonNull TextView textCusFaQKind) {
    this.rootView = rootView;
    this.buttonAskClose = buttonAskClose;
    this.buttonAskUpdate = buttonAskUpdate;
    this.editTextViewForm = editTextViewForm;
    this.layoutActionButtons = layoutActionButtons;
    this.textCusFaQKind = textCusFaQKind;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustViewformBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustViewformBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_cust_viewform, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustViewformBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump to the shared throw with id still holding the
    // ID that was being searched for.
    missingId: {
      id = R.id.buttonAskClose;
      Button buttonAskClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonAskClose == null) {
        break missingId;
      }

      id = R.id.buttonAskUpdate;
      Button buttonAskUpdate = ViewBindings.findChildViewById(rootView, id);
      if (buttonAskUpdate == null) {
        break missingId;
      }

      id = R.id.editTextViewForm;
      TextView editTextViewForm = ViewBindings.findChildViewById(rootView, id);
      if (editTextViewForm == null) {
        break missingId;
      }

      id = R.id.layoutActionButtons;
      LinearLayout layoutActionButtons = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionButtons == null) {
        break missingId;
      }

      id = R.id.textCusFaQKind;
      TextView textCusFaQKind = ViewBindings.findChildViewById(rootView, id);
      if (textCusFaQKind == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all five lookups succeed, so a layout with
      // another root type throws ClassCastException rather than the missing-view error.
      return new FragmentCustViewformBinding((LinearLayout) rootView, buttonAskClose,
          buttonAskUpdate, editTextViewForm, layoutActionButtons, textCusFaQKind);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
