/*
 * Wraps the SMS row layout, whose RelativeLayout root holds one text view for driver messages and
 * one for passenger messages. inflate builds the row and bind looks up both by id in that order.
 * bind throws with the resource name of the first one missing, and otherwise returns a binding
 * holding both.
 */
package com.teltatra.javataxi.hanok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltatra.javataxi.hanok.R;

public final class LayoutAdapterSmsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView textViewDriverSms;

  @NonNull
  public final TextView textViewPassengerSms;

  private LayoutAdapterSmsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView textViewDriverSms, @NonNull TextView textViewPassengerSms) {
    this.rootView = rootView;
    this.textViewDriverSms = textViewDriverSms;
    this.textViewPassengerSms = textViewPassengerSms;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdapterSmsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdapterSmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The row is attached below, and only when
    // attachToParent is true, so parent must then be non-null.
    View root = inflater.inflate(R.layout.layout_adapter_sms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdapterSmsBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id on the failed lookup. If only the passenger view is absent, id is
    // R.id.textViewPassengerSms when control leaves the block.
    missingId: {
      id = R.id.textViewDriverSms;
      TextView textViewDriverSms = ViewBindings.findChildViewById(rootView, id);
      if (textViewDriverSms == null) {
        break missingId;
      }

      id = R.id.textViewPassengerSms;
      TextView textViewPassengerSms = ViewBindings.findChildViewById(rootView, id);
      if (textViewPassengerSms == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a RelativeLayout.
      return new LayoutAdapterSmsBinding((RelativeLayout) rootView, textViewDriverSms,
          textViewPassengerSms);
    }
    // getResourceName turns the integer id into its "package:id/name" form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
