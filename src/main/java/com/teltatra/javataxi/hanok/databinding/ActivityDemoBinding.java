/*
 * Wraps activity_demo, whose root is a RelativeLayout with no child bound by id. inflate builds
 * the layout and bind casts the root into the binding, so getRoot is the only view exposed.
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

public final class ActivityDemoBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    private ActivityDemoBinding(@NonNull RelativeLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDemoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent and no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDemoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The false flag keeps inflate returning the layout root rather than the parent, which
        // bind requires.
        View root = inflater.inflate(R.layout.activity_demo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDemoBinding bind(@NonNull View rootView) {
        // Explicit check, because @NonNull is not enforced at run time; a null root fails here
        // with the message "rootView".
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Any root other than a RelativeLayout throws ClassCastException.
        return new ActivityDemoBinding((RelativeLayout) rootView);
    }
}
