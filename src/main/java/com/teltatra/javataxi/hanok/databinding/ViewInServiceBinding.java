/*
 * Binds the view_in_service layout, rooted in a LinearLayout, to typed fields for its call button
 * and content text. Callers get an instance only through inflate or bind. bind either resolves
 * both children or throws, so btnCall and tvContent are never null afterwards.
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

public final class ViewInServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCall;

  @NonNull
  public final TextView tvContent;

  private ViewInServiceBinding(@NonNull LinearLayout rootView, @NonNull Button btnCall,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.btnCall = btnCall;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewInServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the returned view as the layout root. A true flag
    // adds it to parent afterwards and so requires parent to be non-null.
    View root = inflater.inflate(R.layout.view_in_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewInServiceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnCall;
      Button btnCall = ViewBindings.findChildViewById(rootView, id);
      if (btnCall == null) {
        break missingId;
      }

      // Only reached when btnCall was found. If tvContent is missing, the break leaves id equal to
      // R.id.tvContent for the message below.
      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new ViewInServiceBinding((LinearLayout) rootView, btnCall, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
