/*
 * Binds the fragment_dialog_reputation layout, a LinearLayout root, to typed fields: a background
 * RelativeLayout, a send button, a RadioGroup and three RadioButtons named rangeBad, rangeGood and
 * rangeNormal. Both inflate overloads call bind on the inflated root. bind looks up the six
 * children in order and constructs the binding only when every one is present; otherwise it throws
 * a NullPointerException naming the first absent ID.
 */
package com.teltatra.javataxi.hanok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltatra.javataxi.hanok.R;

public final class FragmentDialogReputationBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final RelativeLayout bgAlpha;

    public final Button buttonSendReputaion;

    public final RadioGroup radioGroupReason;

    public final RadioButton rangeBad;

    public final RadioButton rangeGood;

    public final RadioButton rangeNormal;

    /**
     * Private, so instances come only from bind, and only after every view argument has been
     * checked as non-null.
     */
    private FragmentDialogReputationBinding(LinearLayout rootView, RelativeLayout bgAlpha,
            Button buttonSendReputaion, RadioGroup radioGroupReason, RadioButton rangeBad,
            RadioButton rangeGood, RadioButton rangeNormal) {
        this.rootView = rootView;
        this.bgAlpha = bgAlpha;
        this.buttonSendReputaion = buttonSendReputaion;
        this.radioGroupReason = radioGroupReason;
        this.rangeBad = rangeBad;
        this.rangeGood = rangeGood;
        this.rangeNormal = rangeNormal;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * No parent is given, so the root's layout_* attributes are not applied and the view is
     * returned unattached.
     */
    public static FragmentDialogReputationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentDialogReputationBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false makes the call return the layout root, not the parent.
        // When attachToParent is true, the addView below attaches it and needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_dialog_reputation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentDialogReputationBinding bind(View rootView) {
        // Looks up each required view in turn; the first missing one is reported by its ID.
        int id;
        // The lookup order is bg_alpha, buttonSendReputaion, radioGroupReason, rangeBad,
        // rangeGood, rangeNormal. If both rangeBad and rangeNormal are missing, for example, the
        // message reports rangeBad because it is checked earlier.
        missingId: {
            id = R.id.bg_alpha;
            RelativeLayout bgAlpha = ViewBindings.findChildViewById(rootView, id);
            if (bgAlpha == null) {
                break missingId;
            }

            id = R.id.buttonSendReputaion;
            Button buttonSendReputaion = ViewBindings.findChildViewById(rootView, id);
            if (buttonSendReputaion == null) {
                break missingId;
            }

            id = R.id.radioGroupReason;
            RadioGroup radioGroupReason = ViewBindings.findChildViewById(rootView, id);
            if (radioGroupReason == null) {
                break missingId;
            }

            id = R.id.rangeBad;
            RadioButton rangeBad = ViewBindings.findChildViewById(rootView, id);
            if (rangeBad == null) {
                break missingId;
            }

            id = R.id.rangeGood;
            RadioButton rangeGood = ViewBindings.findChildViewById(rootView, id);
            if (rangeGood == null) {
                break missingId;
            }

            id = R.id.rangeNormal;
            RadioButton rangeNormal = ViewBindings.findChildViewById(rootView, id);
            if (rangeNormal == null) {
                break missingId;
            }

            // The cast requires the root to be a LinearLayout; any other root type throws
            // ClassCastException here even though all six children were found.
            return new FragmentDialogReputationBinding((LinearLayout) rootView, bgAlpha,
                    buttonSendReputaion, radioGroupReason, rangeBad, rangeGood, rangeNormal);
        }
        // id holds the last ID assigned before the break, which is the one that came back null.
        // getResourceName renders it in "package:type/entry" form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
