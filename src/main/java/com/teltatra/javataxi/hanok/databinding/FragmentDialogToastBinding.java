/*
 * Binds the fragment_dialog_toast layout, a RelativeLayout root with a message text and a title
 * text, to typed fields. inflate builds the tree and hands its root to bind. bind looks up
 * textViewMsg and then textViewTitle, and returns the binding only if both exist; otherwise it
 * throws, naming the missing ID.
 */
package com.teltatra.javataxi.hanok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltatra.javataxi.hanok.R;

public final class FragmentDialogToastBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final TextView textViewMsg;

    public final TextView textViewTitle;

    private FragmentDialogToastBinding(RelativeLayout rootView, TextView textViewMsg,
            TextView textViewTitle) {
        this.rootView = rootView;
        this.textViewMsg = textViewMsg;
        this.textViewTitle = textViewTitle;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates unattached with no parent, so the root's layout_* attributes are ignored.
     */
    public static FragmentDialogToastBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentDialogToastBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot false makes the inflater return the layout root. The optional attachment
        // goes through addView, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_dialog_toast, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentDialogToastBinding bind(View rootView) {
        // Looks up each required view in turn; the first missing one is reported by its ID.
        int id;
        missingId: {
            // textViewMsg is checked before textViewTitle, so when both are missing, the error
            // names textViewMsg.
            id = R.id.textViewMsg;
            TextView textViewMsg = ViewBindings.findChildViewById(rootView, id);
            if (textViewMsg == null) {
                break missingId;
            }

            id = R.id.textViewTitle;
            TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
            if (textViewTitle == null) {
                break missingId;
            }

            // The cast fails with ClassCastException if the layout root is anything other than a
            // RelativeLayout.
            return new FragmentDialogToastBinding((RelativeLayout) rootView, textViewMsg,
                    textViewTitle);
        }
        // Only a break reaches this point, with id set to the failed lookup's ID, which is
        // rendered as "package:type/entry".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
