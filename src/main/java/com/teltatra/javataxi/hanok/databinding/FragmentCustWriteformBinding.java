/*
 * Binds the fragment_cust_writeform layout to its LinearLayout root and six required children: two
 * buttons, an EditText, a RelativeLayout, a LinearLayout and a TextView. Either inflate overload
 * ends in bind. bind resolves the children in field order and fails fast with a
 * NullPointerException naming the first absent ID.
 */
package com.teltatra.javataxi.hanok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltatra.javataxi.hanok.R;

public final class FragmentCustWriteformBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonAskMyBoard;

  @NonNull
  public final Button buttonAskUpdate;

  @NonNull
  public final EditText editTextWriteForm;

  /**
   * Here this field is a RelativeLayout, while FragmentCustViewformBinding's field of the same
   * name is a LinearLayout; each binding class takes the type that its own layout declares.
   */
  @NonNull
  public final RelativeLayout layoutActionButtons;

  @NonNull
  public final LinearLayout layoutTypeCustDiv;

  @NonNull
  public final TextView textCusFaQKind;

  private FragmentCustWriteformBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonAskMyBoard, @NonNull Button buttonAskUpdate,
      @NonNull EditText editTextWriteForm, @NonNull RelativeLayout layoutActionButtons,
      @NonNull LinearLayout layoutTypeCustDiv, @NonNull TextView textCusFaQKind) {
    this.rootView = rootView;
    this.buttonAskMyBoard = buttonAskMyBoard;
    this.buttonAskUpdate = buttonAskUpdate;
    this.editTextWriteForm = editTextWriteForm;
    this.layoutActionButtons = layoutActionButtons;
    this.layoutTypeCustDiv = layoutTypeCustDiv;
    this.textCusFaQKind = textCusFaQKind;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustWriteformBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustWriteformBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for that container, while the
    // inflater's attach flag stays false. The manual addView below then attaches the root once,
    // and a true flag with a null parent throws there.
    View root = inflater.inflate(R.layout.fragment_cust_writeform, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustWriteformBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.buttonAskMyBoard;
      Button buttonAskMyBoard = ViewBindings.findChildViewById(rootView, id);
      if (buttonAskMyBoard == null) {
        break missingId;
      }

      id = R.id.buttonAskUpdate;
      Button buttonAskUpdate = ViewBindings.findChildViewById(rootView, id);
      if (buttonAskUpdate == null) {
        break missingId;
      }

      // findChildViewById returns its result as the declared type, so a view of another class
      // under this ID fails at this assignment with ClassCastException instead of reaching the
      // null check.
      id = R.id.editTextWriteForm;
      EditText editTextWriteForm = ViewBindings.findChildViewById(rootView, id);
      if (editTextWriteForm == null) {
        break missingId;
      }

      id = R.id.layoutActionButtons;
      RelativeLayout layoutActionButtons = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionButtons == null) {
        break missingId;
      }

      id = R.id.layoutTypeCustDiv;
      LinearLayout layoutTypeCustDiv = ViewBindings.findChildViewById(rootView, id);
      if (layoutTypeCustDiv == null) {
        break missingId;
      }

      id = R.id.textCusFaQKind;
      TextView textCusFaQKind = ViewBindings.findChildViewById(rootView, id);
      if (textCusFaQKind == null) {
        break missingId;
      }

      return new FragmentCustWriteformBinding((LinearLayout) rootView, buttonAskMyBoard,
          buttonAskUpdate, editTextWriteForm, layoutActionButtons, layoutTypeCustDiv, textCusFaQKind);
    }
    // For example, if editTextWriteForm is absent, id was set to R.id.editTextWriteForm just
    // before the break, and the message carries that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
