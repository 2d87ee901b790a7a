/*
 * Binds the fragment_dialog_smsmessage layout, a LinearLayout root, to typed fields for a close
 * button, a send control, a text field, a ListView and a title text. Both inflate overloads
 * delegate to bind. bind resolves the five children in a fixed order and returns a binding only
 * when all are found; otherwise it throws, naming the first missing one.
 */
package com.teltatra.javataxi.hanok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltatra.javataxi.hanok.R;

public final class FragmentDialogSmsmessageBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final Button buttonPopClose;

    /**
     * Declared as TextView, so callers see only TextView methods here even if the layout uses a
     * subclass.
     */
    public final TextView buttonsendSms;

    public final TextView eitTextSms;

    public final ListView listView;

    public final TextView textViewTitlePop;

    private FragmentDialogSmsmessageBinding(LinearLayout rootView, Button buttonPopClose,
            TextView buttonsendSms, TextView eitTextSms, ListView listView,
            TextView textViewTitlePop) {
        this.rootView = rootView;
        this.buttonPopClose = buttonPopClose;
        this.buttonsendSms = buttonsendSms;
        this.eitTextSms = eitTextSms;
        this.listView = listView;
        this.textViewTitlePop = textViewTitlePop;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent: the view is not attached, and the root's layout_* attributes have no
     * container to apply to.
     */
    public static FragmentDialogSmsmessageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentDialogSmsmessageBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The inflater is told not to attach (false), so it returns the layout root for bind.
        // Attaching is left to addView, which needs parent to be non-null whenever attachToParent
        // is true.
        View root = inflater.inflate(R.layout.fragment_dialog_smsmessage, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentDialogSmsmessageBinding bind(View rootView) {
        // Looks up each required view in turn; the first missing one is reported by its ID.
        int id;
        missingId: {
            // The order is buttonPopClose, buttonsendSms, eitTextSms, listView, textViewTitlePop.
            // If listView and textViewTitlePop are both absent, the message names listView.
            id = R.id.buttonPopClose;
            Button buttonPopClose = ViewBindings.findChildViewById(rootView, id);
            if (buttonPopClose == null) {
                break missingId;
            }

            id = R.id.buttonsendSms;
            TextView buttonsendSms = ViewBindings.findChildViewById(rootView, id);
            if (buttonsendSms == null) {
                break missingId;
            }

            id = R.id.eitTextSms;
            TextView eitTextSms = ViewBindings.findChildViewById(rootView, id);
            if (eitTextSms == null) {
                break missingId;
            }

            id = R.id.listView;
            ListView listView = ViewBindings.findChildViewById(rootView, id);
            if (listView == null) {
                break missingId;
            }

            id = R.id.textViewTitlePop;
            TextView textViewTitlePop = ViewBindings.findChildViewById(rootView, id);
            if (textViewTitlePop == null) {
                break missingId;
            }

            // Requires the root to be a LinearLayout; otherwise the cast throws ClassCastException
            // after the lookups succeed.
            return new FragmentDialogSmsmessageBinding((LinearLayout) rootView, buttonPopClose,
                    buttonsendSms, eitTextSms, listView, textViewTitlePop);
        }
        // id still holds the ID that was being looked up when the break happened. getResourceName
        // converts it to its "package:type/entry" name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
