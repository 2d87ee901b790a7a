/*
 * Binds the fragment_dialog_waitalloc layout, a LinearLayout root with a loading image and a title
 * text, to typed fields. Both inflate overloads pass the inflated root to bind. bind looks up
 * imageLoading and then textViewTitleWaitPop, and throws for the first one not found instead of
 * returning a partially filled binding.
 */
package com.teltatra.javataxi.hanok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltatra.javataxi.hanok.R;

public final class FragmentDialogWaitallocBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ImageView imageLoading;

    public final TextView textViewTitleWaitPop;

    private FragmentDialogWaitallocBinding(LinearLayout rootView, ImageView imageLoading,
            TextView textViewTitleWaitPop) {
        this.rootView = rootView;
        this.imageLoading = imageLoading;
        this.textViewTitleWaitPop = textViewTitleWaitPop;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * No parent is supplied, so the root comes back detached and its layout_* attributes are not
     * resolved.
     */
    public static FragmentDialogWaitallocBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentDialogWaitallocBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Calls the inflater with attachToRoot false so the layout root, not the parent, reaches
        // bind. addView then attaches it on request, which requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_dialog_waitalloc, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentDialogWaitallocBinding bind(View rootView) {
        // Looks up each required view in turn; the first missing one is reported by its ID.
        int id;
        missingId: {
            // imageLoading is checked first, so if both children are missing, the message reports
            // imageLoading.
            id = R.id.imageLoading;
            ImageView imageLoading = ViewBindings.findChildViewById(rootView, id);
            if (imageLoading == null) {
                break missingId;
            }

            id = R.id.textViewTitleWaitPop;
            TextView textViewTitleWaitPop = ViewBindings.findChildViewById(rootView, id);
            if (textViewTitleWaitPop == null) {
                break missingId;
            }

            // A root that is not a LinearLayout makes this cast throw ClassCastException, even
            // though both children were found.
            return new FragmentDialogWaitallocBinding((LinearLayout) rootView, imageLoading,
                    textViewTitleWaitPop);
        }
        // Reached only after a break; id names the lookup that returned null, and getResourceName
        // gives its "package:type/entry" form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
