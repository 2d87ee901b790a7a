/*
 * Binds adapter_layout_ask_list_answer, the row layout that AdapterRecycleAskList also inflates.
 * Its root is a CardView, which the binding exposes both as getRoot and as the cardView field.
 * bind casts the root first, then looks up the contents and title text views by id. The first
 * missing id ends the lookup with a NullPointerException naming it.
 */
package com.teltatra.javataxi.hanok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltatra.javataxi.hanok.R;

public final class AdapterLayoutAskListAnswerBinding implements ViewBinding {

    @NonNull
    private final CardView rootView;

    /**
     * The same object as rootView, taken by casting the root rather than by lookup.
     */
    @NonNull
    public final CardView cardView;

    @NonNull
    public final TextView textFaQContents;

    @NonNull
    public final TextView textFaQTitle;

    private AdapterLayoutAskListAnswerBinding(@NonNull CardView rootView, @NonNull CardView cardView,
                                              @NonNull TextView textFaQContents, @NonNull TextView textFaQTitle) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.textFaQContents = textFaQContents;
        this.textFaQTitle = textFaQTitle;
    }

    @NonNull
    @Override
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterLayoutAskListAnswerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the card stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterLayoutAskListAnswerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With false, inflate returns the CardView root itself; the parent, if attaching, receives
        // it afterwards.
        View root = inflater.inflate(R.layout.adapter_layout_ask_list_answer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterLayoutAskListAnswerBinding bind(@NonNull View rootView) {
        // The cast runs before any lookup, so a root of another type throws ClassCastException
        // even when both text views are present.
        CardView cardView = (CardView) rootView;

        int id;
        missingId:
        {
            // Contents is looked up before title, so when both are missing the error names
            // textFaQContents.
            id = R.id.textFaQContents;
            TextView textFaQContents = ViewBindings.findChildViewById(rootView, id);
            if (textFaQContents == null) {
                break missingId;
            }

            id = R.id.textFaQTitle;
            TextView textFaQTitle = ViewBindings.findChildViewById(rootView, id);
            if (textFaQTitle == null) {
                break missingId;
            }

            return new AdapterLayoutAskListAnswerBinding((CardView) rootView, cardView, textFaQContents,
                    textFaQTitle);
        }
        // id holds the one lookup that failed, reported in package:id/name form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
