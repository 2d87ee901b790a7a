package com.teltatra.javataxi.hanok.fra;

import androidx.fragment.app.FragmentManager;

/**
 * Forced update: the message with OK only; the app goes no further.
 */
public class FraDialogConfirmMajor extends FraDialogConfirm {

    /**
     * Extends FraDialogConfirm directly, so OK does not pass through the closing dismiss.
     */
    public static FraDialogConfirmMajor showDialogProgress(FragmentManager fm, String msg) {
        return FraDialogConfirmClosing.show(new FraDialogConfirmMajor(), fm, msg);
    }
}
