package com.teltatra.javataxi.hanok.fra;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

/**
 * Names the forbidden apps to remove before login; OK only, closes on click.
 */
public class FraDialogConfirmForddenPackage extends FraDialogConfirm {
    @Override
    public void onClick(View v) {
        dismissAllowingStateLoss();
        super.onClick(v);
    }

    public static FraDialogConfirmForddenPackage showDialogProgress(FragmentManager fm, String msg) {
        FraDialogConfirmForddenPackage frg = new FraDialogConfirmForddenPackage();
        Bundle args = new Bundle();
        args.putString(PARAM, msg);
        frg.setArguments(args);
        frg.setStyle(STYLE_NO_TITLE, android.R.style.Theme_Dialog);
        frg.show(fm, "FraDialogConfirmForddenPackage");
        return frg;
    }
}
