/*
 * DialogFragment built through newInstance, which puts both texts into its arguments; the view is
 * inflated in onCreateView and filled once the activity exists.
 */
package com.teltatra.javataxi.hanok.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import com.teltatra.javataxi.hanok.R;
import com.teltatra.javataxi.hanok.util.UI;

/**
 * Notice shown on the main screen (dialog_input): two texts under the layout's title and an OK
 * button that closes it.
 */
public class FraDialogFirst extends DialogFragment implements View.OnClickListener {

    private static final String ARG_NOTY = "noty";
    private static final String ARG_PATCH = "patch";

    public static FraDialogFirst newInstance(String noty, String patch) {
        FraDialogFirst frg = new FraDialogFirst();
        // Arguments, unlike constructor fields, are kept by the FragmentManager when the fragment
        // is recreated, for example after rotation.
        Bundle args = new Bundle();
        args.putString(ARG_NOTY, noty);
        args.putString(ARG_PATCH, patch);
        frg.setArguments(args);
        // Drops the window title; dialog_input carries its own.
        frg.setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_Dialog);
        return frg;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_input, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getView is non-null here because onCreateView has returned. A text view missing from the
        // layout is passed over by UI.bindText.
        UI.bindText(getView(), R.id.tv_firstNoty, getArguments().getString(ARG_NOTY));
        UI.bindText(getView(), R.id.tv_firstPatch, getArguments().getString(ARG_PATCH));
        UI.bindOnClickEvent(getView(), R.id.Dlg_btn_Ok, this);
    }

    @Override
    public void onClick(View v) {
        // Unlike dismiss, this does not throw when the activity's state is already saved.
        dismissAllowingStateLoss();
    }
}
