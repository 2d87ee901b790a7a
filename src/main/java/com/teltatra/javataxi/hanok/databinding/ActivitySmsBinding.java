/*
 * Wraps activity_sms, whose root is a LinearLayout with no child bound by id. inflate builds the
 * layout and hands its root to bind, which checks for null and casts it, so getRoot is the only
 * view exposed.
 */
package com.teltatra.javataxi.hanok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teltatra.javataxi.hanok.R;

public final class ActivitySmsBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    private ActivitySmsBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySmsBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySmsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Adding after inflation keeps the return value the layout root instead of the parent.
        View root = inflater.inflate(R.layout.activity_sms, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySmsBinding bind(@NonNull View rootView) {
        // A null root fails here with "rootView", since @NonNull does not stop null at run time.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Fails with ClassCastException if the root is not a LinearLayout.
        return new ActivitySmsBinding((LinearLayout) rootView);
    }
}
