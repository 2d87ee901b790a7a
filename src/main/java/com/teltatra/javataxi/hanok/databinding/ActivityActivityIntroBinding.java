/*
 * Binds the views of activity_activity_intro to typed fields. inflate builds the layout and passes
 * its root to bind. bind looks up the required children by id and returns a binding with the root,
 * the clear and send buttons, the container frame and the display text. Lookups run in a fixed
 * order and stop at the first missing id, so the error names only that one. The root must be a
 * RelativeLayout, or the cast fails.
 */
package com.teltatra.javataxi.hanok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltatra.javataxi.hanok.R;

public final class ActivityActivityIntroBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button clear;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final TextView display;

    @NonNull
    public final Button send;

    private ActivityActivityIntroBinding(@NonNull RelativeLayout rootView, @NonNull Button clear,
                                         @NonNull FrameLayout container, @NonNull TextView display, @NonNull Button send) {
        this.rootView = rootView;
        this.clear = clear;
        this.container = container;
        this.display = display;
        this.send = send;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityActivityIntroBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is left detached and gets no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityActivityIntroBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The false flag makes inflate return the layout's own root with the parent's layout
        // params, and that root is what bind needs. Adding it afterwards attaches it without
        // inflate returning the parent instead.
        View root = inflater.inflate(R.layout.activity_activity_intro, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityActivityIntroBinding bind(@NonNull View rootView) {
        // Holds the last id tried, so after a break it names the view that was missing.
        int id;
        // A failed lookup breaks out of this labelled block to the error path below; only when all
        // four succeed is the return reached.
        missingId:
        {
            id = R.id.clear;
            Button clear = ViewBindings.findChildViewById(rootView, id);
            if (clear == null) {
                break missingId;
            }

            id = R.id.container;
            FrameLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.display;
            TextView display = ViewBindings.findChildViewById(rootView, id);
            if (display == null) {
                break missingId;
            }

            id = R.id.send;
            Button send = ViewBindings.findChildViewById(rootView, id);
            if (send == null) {
                break missingId;
            }

            // The cast happens only after all children are found, so a wrong root type shows as
            // ClassCastException, not as a missing-view error.
            return new ActivityActivityIntroBinding((RelativeLayout) rootView, clear, container,
                    display, send);
        }
        // getResourceName returns the full form, package:id/name, e.g. ending in ":id/send" when
        // the send button is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
