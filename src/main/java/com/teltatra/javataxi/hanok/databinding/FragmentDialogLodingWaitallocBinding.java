/*
 * Binds the fragment_dialog_loding_waitalloc layout to typed fields: a RelativeLayout root holding
 * a bg_alpha RelativeLayout, an image and a message text. inflate creates the view tree and hands
 * its root to bind. bind checks each required child in a fixed order and builds the binding only
 * when all are found; otherwise it throws, naming the first missing ID.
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

public final class FragmentDialogLodingWaitallocBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final RelativeLayout bgAlpha;

    public final ImageView imageLoading;

    public final TextView textProgressMsg;

    private FragmentDialogLodingWaitallocBinding(RelativeLayout rootView, RelativeLayout bgAlpha,
            ImageView imageLoading, TextView textProgressMsg) {
        this.rootView = rootView;
        this.bgAlpha = bgAlpha;
        this.imageLoading = imageLoading;
        this.textProgressMsg = textProgressMsg;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent and leaves the root detached, for callers that add it themselves,
     * such as a dialog content view.
     */
    public static FragmentDialogLodingWaitallocBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentDialogLodingWaitallocBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view itself (false), so the returned View is the layout
        // root passed to bind. Attaching is done by addView only when attachToParent is true, and
        // this requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_dialog_loding_waitalloc, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentDialogLodingWaitallocBinding bind(View rootView) {
        // Looks up each required view in turn; the first missing one is reported by its ID.
        int id;
        missingId: {
            // bg_alpha is checked first, so if several children are missing, the message names
            // bg_alpha rather than a later one.
            id = R.id.bg_alpha;
            RelativeLayout bgAlpha = ViewBindings.findChildViewById(rootView, id);
            if (bgAlpha == null) {
                break missingId;
            }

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

            return new FragmentDialogLodingWaitallocBinding((RelativeLayout) rootView, bgAlpha,
                    imageLoading, textProgressMsg);
        }
        // Reached only through a break, when id still holds the ID whose lookup returned null.
        // getResourceName turns that ID into a "package:type/entry" string for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
