/*
 * Binds the fragment_cus_faq layout to a holder with final fields for its root, a RecyclerView and
 * a TextView. Both inflate overloads build the view tree and pass its root to bind. bind can also
 * be called on an existing view, and it throws if either required child is absent.
 */
package com.teltatra.javataxi.hanok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltatra.javataxi.hanok.R;

public final class FragmentCusFaqBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView faqCardList;

  @NonNull
  public final TextView textCusFaQKind;

  private FragmentCusFaqBinding(@NonNull View rootView, @NonNull RecyclerView faqCardList,
      @NonNull TextView textCusFaQKind) {
    this.rootView = rootView;
    this.faqCardList = faqCardList;
    this.textCusFaQKind = textCusFaQKind;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCusFaqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCusFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for it; attaching is done
    // by hand below, so passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_cus_faq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCusFaqBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that, on a break, it names the view that was not found; e.g.
    // if faq_cardList is found but textCusFaQKind is not, the exception carries textCusFaQKind's
    // resource name.
    missingId: {
      id = R.id.faq_cardList;
      RecyclerView faqCardList = ViewBindings.findChildViewById(rootView, id);
      if (faqCardList == null) {
        break missingId;
      }

      id = R.id.textCusFaQKind;
      TextView textCusFaQKind = ViewBindings.findChildViewById(rootView, id);
      if (textCusFaQKind == null) {
        break missingId;
      }

      return new FragmentCusFaqBinding(rootView, faqCardList, textCusFaQKind);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
