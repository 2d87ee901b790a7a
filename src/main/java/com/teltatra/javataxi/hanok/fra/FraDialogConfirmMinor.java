package com.teltatra.javataxi.hanok.fra;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.teltatra.javataxi.hanok.R;
import com.teltatra.javataxi.hanok.util.UI;

/**
 * Optional update: OK (store) or cancel (go on to login), reported to the listener; closes on
 * either button.
 */
public class FraDialogConfirmMinor extends FraDialogConfirm {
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

    public static FraDialogConfirmMinor showDialogProgress(FragmentManager fm, String msg) {
        FraDialogConfirmMinor frg = new FraDialogConfirmMinor();
        Bundle args = new Bundle();
        args.putString(PARAM, msg);
        frg.setArguments(args);
        frg.setStyle(STYLE_NO_TITLE, android.R.style.Theme_Dialog);
        frg.show(fm, "FraDialogConfirmMinor");
        return frg;
    }
}
