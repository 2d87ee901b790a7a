/*
 * Binds the fragment_dialog_waitzone layout, a LinearLayout root, to typed fields for two buttons,
 * a ListView, a button container and three texts. inflate builds the view tree and passes its root
 * to bind. bind requires six of the seven children and throws for the first required one missing.
 * llWaitBtn is fetched without a check, so the resulting binding can hold a null in that one
 * field.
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

public final class FragmentDialogWaitzoneBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final Button buttonWaitCallCancel;

    public final Button buttonWaitCallReq;

    public final ListView listviewWait;

    /**
     * Can be null after bind, so callers must null-check it before use, unlike the other fields.
     */
    public final LinearLayout llWaitBtn;

    public final TextView textViewNoData;

    public final TextView textViewZoneCount;

    public final TextView textViewZoneName;

    private FragmentDialogWaitzoneBinding(LinearLayout rootView, Button buttonWaitCallCancel,
            Button buttonWaitCallReq, ListView listviewWait, LinearLayout llWaitBtn,
            TextView textViewNoData, TextView textViewZoneCount, TextView textViewZoneName) {
        this.rootView = rootView;
        this.buttonWaitCallCancel = buttonWaitCallCancel;
        this.buttonWaitCallReq = buttonWaitCallReq;
        this.listviewWait = listviewWait;
        this.llWaitBtn = llWaitBtn;
        this.textViewNoData = textViewNoData;
        this.textViewZoneCount = textViewZoneCount;
        this.textViewZoneName = textViewZoneName;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Leaves the root unattached and, with no parent, does not resolve the root's layout_*
     * attributes.
     */
    public static FragmentDialogWaitzoneBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentDialogWaitzoneBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot false returns the layout root itself for bind. When attachToParent is true,
        // addView attaches it and parent must not be null.
        View root = inflater.inflate(R.layout.fragment_dialog_waitzone, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentDialogWaitzoneBinding bind(View rootView) {
        // Looks up each required view in turn; the first missing one is reported by its ID.
        int id;
        missingId: {
            // Required checks run in this order: buttonWaitCallCancel, buttonWaitCallReq,
            // listviewWait, textViewNoData, textViewZoneCount, textViewZoneName. For example, if
            // both listviewWait and textViewZoneName are missing, listviewWait is reported.
            id = R.id.buttonWaitCallCancel;
            Button buttonWaitCallCancel = ViewBindings.findChildViewById(rootView, id);
            if (buttonWaitCallCancel == null) {
                break missingId;
            }

            id = R.id.buttonWaitCallReq;
            Button buttonWaitCallReq = ViewBindings.findChildViewById(rootView, id);
            if (buttonWaitCallReq == null) {
                break missingId;
            }

            id = R.id.listviewWait;
            ListView listviewWait = ViewBindings.findChildViewById(rootView, id);
            if (listviewWait == null) {
                break missingId;
            }

            // llWaitBtn is optional and may be null
            LinearLayout llWaitBtn = ViewBindings.findChildViewById(rootView, R.id.llWaitBtn);

            // id is not reassigned for llWaitBtn, so it still holds listviewWait's ID until this
            // line. A null llWaitBtn never triggers a break, so it is never reported.
            id = R.id.textViewNoData;
            TextView textViewNoData = ViewBindings.findChildViewById(rootView, id);
            if (textViewNoData == null) {
                break missingId;
            }

            id = R.id.textViewZoneCount;
            TextView textViewZoneCount = ViewBindings.findChildViewById(rootView, id);
            if (textViewZoneCount == null) {
                break missingId;
            }

            id = R.id.textViewZoneName;
            TextView textViewZoneName = ViewBindings.findChildViewById(rootView, id);
            if (textViewZoneName == null) {
                break missingId;
            }

            // llWaitBtn is passed through as-is, possibly null. The cast throws ClassCastException
            // if the root is not a LinearLayout.
            return new FragmentDialogWaitzoneBinding((LinearLayout) rootView, buttonWaitCallCancel,
                    buttonWaitCallReq, listviewWait, llWaitBtn, textViewNoData, textViewZoneCount,
                    textViewZoneName);
        }
        // id holds the required ID whose lookup returned null at the break. getResourceName turns
        // it into "package:type/entry" for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
