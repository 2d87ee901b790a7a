package com.teltatra.javataxi.hanok.fra;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.teltatra.javataxi.hanok.R;
import com.teltatra.javataxi.hanok.util.UI;

/**
 * Asks before cancelling the running call: OK sends the cancel, cancel closes the reason
 * dialog; closes on either button.
 */
public class FraDialogConfirmCallCancel extends FraDialogConfirm {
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

    public static FraDialogConfirmCallCancel showDialogProgress(FragmentManager fm, String msg) {
        FraDialogConfirmCallCancel frg = new FraDialogConfirmCallCancel();
        Bundle args = new Bundle();
        args.putString(PARAM, msg);
        frg.setArguments(args);
        frg.setStyle(STYLE_NO_TITLE, android.R.style.Theme_Dialog);
        frg.show(fm, "FraDialogConfirmCallCancel");
        return frg;
    }
}
