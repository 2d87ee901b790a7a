/*
 * Binds the fragment_dialog_loading layout, a RelativeLayout root with an image and a message
 * text, to one object with typed fields. Both inflate overloads end in bind. bind resolves each
 * child by ID and either returns a fully populated binding or throws, so a returned binding never
 * holds a null field.
 */
package com.teltatra.javataxi.hanok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltatra.javataxi.hanok.R;

public final class FragmentDialogLoadingBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final ImageView imageLoading;

    public final TextView textProgressMsg;

    private FragmentDialogLoadingBinding(RelativeLayout rootView, ImageView imageLoading,
            TextView textProgressMsg) {
        this.rootView = rootView;
        this.imageLoading = imageLoading;
        this.textProgressMsg = textProgressMsg;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Passes no parent, so the layout root's layout_* attributes have no parent to resolve against
     * and the view comes back unattached.
     */
    public static FragmentDialogLoadingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentDialogLoadingBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false here so the inflater returns the layout's own root and not the
        // parent, which bind needs. When attachToParent is true, the root is added by addView
        // instead, so parent must then be non-null.
        View root = inflater.inflate(R.layout.fragment_dialog_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentDialogLoadingBinding bind(View rootView) {
        // Looks up each required view in turn; the first missing one is reported by its ID.
        int id;
        missingId: {
            id = R.id.imageLoading;
            ImageView imageLoading = ViewBindings.findChildViewById(rootView, id);
            if (imageLoading == null) {
                break missingId;
            }

            id = R.id.textProgressMsg;
            TextView textProgressMsg = ViewBindings.findChildViewById(rootView, id);
            if (textProgressMsg == null) {
                break missingId;
            }

            // The cast runs only after every lookup has succeeded. If the layout's root is not a
            // RelativeLayout, it throws ClassCastException rather than the missing-view error.
            return new FragmentDialogLoadingBinding((RelativeLayout) rootView, imageLoading,
                    textProgressMsg);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
