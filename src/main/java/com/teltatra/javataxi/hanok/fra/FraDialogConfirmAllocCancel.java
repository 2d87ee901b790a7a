package com.teltatra.javataxi.hanok.fra;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.teltatra.javataxi.hanok.R;
import com.teltatra.javataxi.hanok.util.UI;

/**
 * Asks before rejecting the offered call: OK rejects, cancel keeps it; closes on either button.
 */
public class FraDialogConfirmAllocCancel extends FraDialogConfirm {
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

    public static FraDialogConfirmAllocCancel showDialogProgress(FragmentManager fm, String msg) {
        FraDialogConfirmAllocCancel frg = new FraDialogConfirmAllocCancel();
        Bundle args = new Bundle();
        args.putString(PARAM, msg);
        frg.setArguments(args);
        frg.setStyle(STYLE_NO_TITLE, android.R.style.Theme_Dialog);
        frg.show(fm, "FraDialogConfirmAllocCancel");
        return frg;
    }
}
