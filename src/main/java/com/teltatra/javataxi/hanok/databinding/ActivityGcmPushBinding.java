/*
 * Wraps activity_gcm_push, a layout whose RelativeLayout root has no child views bound by id.
 * inflate builds the layout and hands its root to bind. bind checks the root for null and casts
 * it, so the binding exposes only getRoot.
 */
package com.teltatra.javataxi.hanok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teltatra.javataxi.hanok.R;

public final class ActivityGcmPushBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    private ActivityGcmPushBinding(@NonNull RelativeLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityGcmPushBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root stays detached and takes no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGcmPushBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false and adding afterwards keeps the returned view the layout root, not
        // the parent.
        View root = inflater.inflate(R.layout.activity_gcm_push, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityGcmPushBinding bind(@NonNull View rootView) {
        // @NonNull is only an annotation, so a null root is caught here and reported as
        // "rootView".
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other type fails this cast with ClassCastException.
        return new ActivityGcmPushBinding((RelativeLayout) rootView);
    }
}
