/*
 * Binds a layout whose RelativeLayout root contains another RelativeLayout with id
 * fragment_cus_root, exposed as fragmentCusRoot. Inflate calls and direct bind calls share one
 * path: bind finds that child and wraps both views together.
 */
package com.teltatra.javataxi.hanok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltatra.javataxi.hanok.R;

public final class FragmentMyinfoRootBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Must exist somewhere under the root; bind throws rather than return a binding without it.
   */
  @NonNull
  public final RelativeLayout fragmentCusRoot;

  private FragmentMyinfoRootBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout fragmentCusRoot) {
    this.rootView = rootView;
    this.fragmentCusRoot = fragmentCusRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyinfoRootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyinfoRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null only if attachToParent is false, because attaching calls parent.addView
    // directly.
    View root = inflater.inflate(R.layout.fragment_myinfo_root, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyinfoRootBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // With a single required child, the exception after the block can only report
      // fragment_cus_root.
      id = R.id.fragment_cus_root;
      RelativeLayout fragmentCusRoot = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCusRoot == null) {
        break missingId;
      }

      // The cast requires fragment_myinfo_root's root element to be a RelativeLayout.
      return new FragmentMyinfoRootBinding((RelativeLayout) rootView, fragmentCusRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
