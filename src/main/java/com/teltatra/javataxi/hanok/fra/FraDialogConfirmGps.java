package com.teltatra.javataxi.hanok.fra;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.teltatra.javataxi.hanok.R;
import com.teltatra.javataxi.hanok.util.UI;

/**
 * Asks to turn GPS on: OK (location settings) or cancel (quit), reported to the listener;
 * closes on either button.
 */
public class FraDialogConfirmGps extends FraDialogConfirm {
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        UI.bindViewVisibility(getView(), R.id.buttonConfirmCancel, View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        dismissAllowingStateLoss();
        super.onClick(v);
    }

    public static FraDialogConfirmGps showDialogProgress(FragmentManager fm, String msg) {
        FraDialogConfirmGps frg = new FraDialogConfirmGps();
        Bundle args = new Bundle();
        args.putString(PARAM, msg);
        frg.setArguments(args);
        frg.setStyle(STYLE_NO_TITLE, android.R.style.Theme_Dialog);
        frg.show(fm, "FraDialogConfirmGps");
        return frg;
    }
}
