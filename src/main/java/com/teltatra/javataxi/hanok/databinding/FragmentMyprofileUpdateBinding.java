/*
 * Binds the profile-update layout, a LinearLayout root with an update Button and one EditText,
 * both required. Both inflate overloads end in bind. bind looks up the button and then the text
 * field, and either builds the binding or throws naming the first missing id. The same two ids
 * also appear in the larger profile binding, but this class searches only the tree it is given.
 */
package com.teltatra.javataxi.hanok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltatra.javataxi.hanok.R;

public final class FragmentMyprofileUpdateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonProfileUpdate;

  @NonNull
  public final EditText textViewTitleEdit;

  /**
   * Only bind calls this constructor, after both lookups succeed, so neither field is ever null.
   */
  private FragmentMyprofileUpdateBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonProfileUpdate, @NonNull EditText textViewTitleEdit) {
    this.rootView = rootView;
    this.buttonProfileUpdate = buttonProfileUpdate;
    this.textViewTitleEdit = textViewTitleEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyprofileUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyprofileUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then calling addView means parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_myprofile_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyprofileUpdateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // If the button is missing, the EditText is never searched and the message names
    // buttonProfileUpdate. If only the EditText is missing, id holds R.id.textViewTitleEdit
    // instead.
    missingId: {
      id = R.id.buttonProfileUpdate;
      Button buttonProfileUpdate = ViewBindings.findChildViewById(rootView, id);
      if (buttonProfileUpdate == null) {
        break missingId;
      }

      id = R.id.textViewTitleEdit;
      EditText textViewTitleEdit = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitleEdit == null) {
        break missingId;
      }

      // The cast requires the root of fragment_myprofile_update to be a LinearLayout; otherwise
      // ClassCastException is thrown here.
      return new FragmentMyprofileUpdateBinding((LinearLayout) rootView, buttonProfileUpdate,
          textViewTitleEdit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
