package com.teltatra.javataxi.hanok.fra;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

/**
 * Forced update: the message with OK only; the app goes no further.
 */
public class FraDialogConfirmMajor extends FraDialogConfirm {

    public static FraDialogConfirmMajor showDialogProgress(FragmentManager fm, String msg) {
        FraDialogConfirmMajor frg = new FraDialogConfirmMajor();
        Bundle args = new Bundle();
        args.putString(PARAM, msg);
        frg.setArguments(args);
        frg.setStyle(STYLE_NO_TITLE, android.R.style.Theme_Dialog);
        frg.show(fm, "FraDialogConfirmMajor");
        return frg;
    }
}
