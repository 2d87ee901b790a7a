/*
 * Binds activity_main, whose root is a DrawerLayout, to typed fields. inflate builds the layout
 * and passes its root to bind. bind finds the container frame and the right drawer frame by id and
 * uses the root itself as drawerLayout, so getRoot and drawerLayout return the same object. The
 * first missing id ends the lookup with a NullPointerException naming it.
 */
package com.teltatra.javataxi.hanok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltatra.javataxi.hanok.R;

public final class ActivityMainBinding implements ViewBinding {

    @NonNull
    private final androidx.drawerlayout.widget.DrawerLayout rootView;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final DrawerLayout drawerLayout;

    @NonNull
    public final FrameLayout navigationDrawerRight;

    private ActivityMainBinding(@NonNull androidx.drawerlayout.widget.DrawerLayout rootView,
                                @NonNull FrameLayout container, @NonNull DrawerLayout drawerLayout,
                                @NonNull FrameLayout navigationDrawerRight) {
        this.rootView = rootView;
        this.container = container;
        this.drawerLayout = drawerLayout;
        this.navigationDrawerRight = navigationDrawerRight;
    }

    @NonNull
    @Override
    public androidx.drawerlayout.widget.DrawerLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, leaving the root detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With false, inflate returns the DrawerLayout root itself, which bind casts; adding to
        // the parent is done afterwards.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        // Keeps the id last looked up so the error path can name it.
        int id;
        missingId:
        {
            id = R.id.container;
            FrameLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            // Taken by cast from the root, not by lookup, so it can never be missing; a root of
            // another type throws ClassCastException here, between the two lookups.
            DrawerLayout drawerLayout = (DrawerLayout) rootView;

            // Checked after container, so when both are missing the error names container.
            id = R.id.navigation_drawer_right;
            FrameLayout navigationDrawerRight = ViewBindings.findChildViewById(rootView, id);
            if (navigationDrawerRight == null) {
                break missingId;
            }

            return new ActivityMainBinding((DrawerLayout) rootView, container, drawerLayout,
                    navigationDrawerRight);
        }
        // Reached only by a break, and names the id in the full package:id/name form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
