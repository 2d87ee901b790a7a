/*
 * Binds the fragment_dialog_select_image layout, a RelativeLayout root, to typed fields for a
 * cancel button, a LinearLayout holding confirm buttons and a ListView. inflate builds the view
 * tree and passes its root to bind. bind fetches each child by ID in order and builds the binding
 * only if every child exists; otherwise it throws, naming the first missing ID.
 */
package com.teltatra.javataxi.hanok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltatra.javataxi.hanok.R;

public final class FragmentDialogSelectImageBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final Button buttonSelectCancel;

    public final LinearLayout layoutConfirmButtonsDialog;

    public final ListView selectCameraOrGallery;

    private FragmentDialogSelectImageBinding(RelativeLayout rootView, Button buttonSelectCancel,
            LinearLayout layoutConfirmButtonsDialog, ListView selectCameraOrGallery) {
        this.rootView = rootView;
        this.buttonSelectCancel = buttonSelectCancel;
        this.layoutConfirmButtonsDialog = layoutConfirmButtonsDialog;
        this.selectCameraOrGallery = selectCameraOrGallery;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Uses a null parent, so the root is returned unattached and its layout_* attributes are not
     * resolved against any container.
     */
    public static FragmentDialogSelectImageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentDialogSelectImageBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the return value as the layout root for bind. Attachment
        // happens only through addView, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_dialog_select_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentDialogSelectImageBinding bind(View rootView) {
        // Looks up each required view in turn; the first missing one is reported by its ID.
        int id;
        missingId: {
            // Checks buttonSelectCancel, then layoutConfirmButtonsDialog, then
            // selectCameraOrGallery; the first one that comes back null decides the ID in the
            // error.
            id = R.id.buttonSelectCancel;
            Button buttonSelectCancel = ViewBindings.findChildViewById(rootView, id);
            if (buttonSelectCancel == null) {
                break missingId;
            }

            id = R.id.layoutConfirmButtonsDialog;
            LinearLayout layoutConfirmButtonsDialog = ViewBindings.findChildViewById(rootView, id);
            if (layoutConfirmButtonsDialog == null) {
                break missingId;
            }

            id = R.id.selectCameraOrGallery;
            ListView selectCameraOrGallery = ViewBindings.findChildViewById(rootView, id);
            if (selectCameraOrGallery == null) {
                break missingId;
            }

            // Fails with ClassCastException if the layout root is not a RelativeLayout, after all
            // three child lookups have passed.
            return new FragmentDialogSelectImageBinding((RelativeLayout) rootView, buttonSelectCancel,
                    layoutConfirmButtonsDialog, selectCameraOrGallery);
        }
        // Reached only by a break, with id set to the ID whose lookup failed. getResourceName
        // gives its "package:type/entry" name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
