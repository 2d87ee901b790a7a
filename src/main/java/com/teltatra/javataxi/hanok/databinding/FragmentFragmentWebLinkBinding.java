/*
 * Binds the web-link layout, whose root is a LinearLayout, to three required children: a close
 * button, a title TextView and a WebView. inflate loads the layout and delegates to bind, which
 * looks each child up in order and throws a NullPointerException naming the first one absent.
 * Otherwise the private constructor stores the references for getRoot and direct field access.
 */
package com.teltatra.javataxi.hanok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltatra.javataxi.hanok.R;

public final class FragmentFragmentWebLinkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonPopClose;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final WebView webView;

  private FragmentFragmentWebLinkBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonPopClose, @NonNull TextView textViewTitle, @NonNull WebView webView) {
    this.rootView = rootView;
    this.buttonPopClose = buttonPopClose;
    this.textViewTitle = textViewTitle;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFragmentWebLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFragmentWebLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root and not parent; attaching
    // afterwards with addView keeps bind working on the right view.
    View root = inflater.inflate(R.layout.fragment_fragment_web_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFragmentWebLinkBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in field order. With buttonPopClose present and webView missing, id was last set
    // to R.id.webView, so the error names webView.
    missingId: {
      id = R.id.buttonPopClose;
      Button buttonPopClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonPopClose == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new FragmentFragmentWebLinkBinding((LinearLayout) rootView, buttonPopClose,
          textViewTitle, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
