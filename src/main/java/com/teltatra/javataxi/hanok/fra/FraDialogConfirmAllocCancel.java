package com.teltatra.javataxi.hanok.fra;

import androidx.fragment.app.FragmentManager;

/**
 * Asks before rejecting the offered call: OK rejects, cancel keeps it.
 */
public class FraDialogConfirmAllocCancel extends FraDialogConfirmClosing {

    /**
     * true shows the cancel button, so the driver can keep the offered call.
     */
    public FraDialogConfirmAllocCancel() {
        super(true);
    }

    public static FraDialogConfirmAllocCancel showDialogProgress(FragmentManager fm, String msg) {
        return show(new FraDialogConfirmAllocCancel(), fm, msg);
    }
}
