package com.teltatra.javataxi.hanok.fra;

import androidx.fragment.app.FragmentManager;

/**
 * Asks before cancelling the running call: OK sends the cancel, cancel closes the reason
 * dialog.
 */
public class FraDialogConfirmCallCancel extends FraDialogConfirmClosing {

    /**
     * true shows both OK and cancel; either one closes the dialog before the listener hears it.
     */
    public FraDialogConfirmCallCancel() {
        super(true);
    }

    public static FraDialogConfirmCallCancel showDialogProgress(FragmentManager fm, String msg) {
        return show(new FraDialogConfirmCallCancel(), fm, msg);
    }
}
