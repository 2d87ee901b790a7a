/*
 * Binds the views of R.layout.fragment_fragment_login, whose root is a FrameLayout, to typed
 * fields. inflate loads the layout and hands its root to bind, which looks up each child by id in
 * field order and passes the results to the private constructor. Nine lookups are required: the
 * first one that is absent stops binding with a NullPointerException naming it. The two containers
 * marked @Nullable are never checked and may be null. The finished object only holds final
 * references, so callers inflate once and then read the buttons and text fields through it.
 */
package com.teltatra.javataxi.hanok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltatra.javataxi.hanok.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentFragmentLoginBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the supplied view to FrameLayout, so a root of any other type
   * fails with ClassCastException rather than the missing-id error.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button buttonLogin;

  @NonNull
  public final CheckBox buttonToggleAutoLogio;

  @NonNull
  public final TextInputEditText editTextId;

  @NonNull
  public final TextInputEditText editTextPassWd;

  @NonNull
  public final LinearLayout layoutContentbody;

  /**
   * bind stores whatever the lookup returns without failing, so this field and llRightLayout can
   * be null and callers must check them before use.
   */
  @Nullable
  public final RelativeLayout layoutbackgroundarea;

  @Nullable
  public final LinearLayout llRightLayout;

  @NonNull
  public final TextInputLayout rlTextId;

  @NonNull
  public final TextInputLayout rlTextPassWd;

  @NonNull
  public final TextView textToggleAutoLogio;

  @NonNull
  public final TextView textViewChoicdArea;

  private FragmentFragmentLoginBinding(@NonNull FrameLayout rootView, @NonNull Button buttonLogin,
      @NonNull CheckBox buttonToggleAutoLogio, @NonNull TextInputEditText editTextId,
      @NonNull TextInputEditText editTextPassWd, @NonNull LinearLayout layoutContentbody,
      @Nullable RelativeLayout layoutbackgroundarea, @Nullable LinearLayout llRightLayout,
      @NonNull TextInputLayout rlTextId, @NonNull TextInputLayout rlTextPassWd,
      @NonNull TextView textToggleAutoLogio, @NonNull TextView textViewChoicdArea) {
    this.rootView = rootView;
    this.buttonLogin = buttonLogin;
    this.buttonToggleAutoLogio = buttonToggleAutoLogio;
    this.editTextId = editTextId;
    this.editTextPassWd = editTextPassWd;
    this.layoutContentbody = layoutContentbody;
    this.layoutbackgroundarea = layoutbackgroundarea;
    this.llRightLayout = llRightLayout;
    this.rlTextId = rlTextId;
    this.rlTextPassWd = rlTextPassWd;
    this.textToggleAutoLogio = textToggleAutoLogio;
    this.textViewChoicdArea = textViewChoicdArea;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's own layout_ attributes are not turned into layout
   * params and the view stays detached.
   */
  @NonNull
  public static FragmentFragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, because with true the inflater would return
    // parent and bind would search the wrong view; parent is still used to build the root's layout
    // params.
    View root = inflater.inflate(R.layout.fragment_fragment_login, parent, false);
    // attachToParent true needs a non-null parent, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFragmentLoginBinding bind(@NonNull View rootView) {
    // Holds the id of the required lookup in progress, so after a break it names the first
    // required view that was missing.
    int id;
    // Each required lookup breaks out of this labelled block on null, which skips the return and
    // falls through to the throw; the block is left normally only through that return.
    missingId: {
      id = R.id.buttonLogin;
      Button buttonLogin = ViewBindings.findChildViewById(rootView, id);
      if (buttonLogin == null) {
        break missingId;
      }

      id = R.id.buttonToggleAutoLogio;
      CheckBox buttonToggleAutoLogio = ViewBindings.findChildViewById(rootView, id);
      if (buttonToggleAutoLogio == null) {
        break missingId;
      }

      id = R.id.editTextId;
      TextInputEditText editTextId = ViewBindings.findChildViewById(rootView, id);
      if (editTextId == null) {
        break missingId;
      }

      id = R.id.editTextPassWd;
      TextInputEditText editTextPassWd = ViewBindings.findChildViewById(rootView, id);
      if (editTextPassWd == null) {
        break missingId;
      }

      id = R.id.layout_contentbody;
      LinearLayout layoutContentbody = ViewBindings.findChildViewById(rootView, id);
      if (layoutContentbody == null) {
        break missingId;
      }

      // Optional lookups pass the id inline and leave id unchanged, since they never break and
      // must never be named in the error.
      RelativeLayout layoutbackgroundarea = ViewBindings.findChildViewById(rootView,
          R.id.layoutbackgroundarea);

      LinearLayout llRightLayout = ViewBindings.findChildViewById(rootView, R.id.llRightLayout);

      id = R.id.rl_TextId;
      TextInputLayout rlTextId = ViewBindings.findChildViewById(rootView, id);
      if (rlTextId == null) {
        break missingId;
      }

      id = R.id.rl_TextPassWd;
      TextInputLayout rlTextPassWd = ViewBindings.findChildViewById(rootView, id);
      if (rlTextPassWd == null) {
        break missingId;
      }

      id = R.id.textToggleAutoLogio;
      TextView textToggleAutoLogio = ViewBindings.findChildViewById(rootView, id);
      if (textToggleAutoLogio == null) {
        break missingId;
      }

      id = R.id.textViewChoicdArea;
      TextView textViewChoicdArea = ViewBindings.findChildViewById(rootView, id);
      if (textViewChoicdArea == null) {
        break missingId;
      }

      return new FragmentFragmentLoginBinding((FrameLayout) rootView, buttonLogin,
          buttonToggleAutoLogio, editTextId, editTextPassWd, layoutContentbody,
          layoutbackgroundarea, llRightLayout, rlTextId, rlTextPassWd, textToggleAutoLogio,
          textViewChoicdArea);
    }
    // Example: if buttonLogin and buttonToggleAutoLogio are found but editTextId is not, id is
    // still R.id.editTextId, and the message ends with its full resource name, of the form
    // package:id/editTextId.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
