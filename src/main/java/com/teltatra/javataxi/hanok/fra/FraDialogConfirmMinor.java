package com.teltatra.javataxi.hanok.fra;

import androidx.fragment.app.FragmentManager;

/**
 * Optional update: OK (store) or cancel (go on to login), reported to the listener.
 */
public class FraDialogConfirmMinor extends FraDialogConfirmClosing {

    /**
     * true adds cancel, which goes on to login instead of the store.
     */
    public FraDialogConfirmMinor() {
        super(true);
    }

    public static FraDialogConfirmMinor showDialogProgress(FragmentManager fm, String msg) {
        return show(new FraDialogConfirmMinor(), fm, msg);
    }
}
