package com.teltatra.javataxi.hanok.fra;

import androidx.fragment.app.FragmentManager;

/**
 * Asks to turn GPS on: OK (location settings) or cancel (quit), reported to the listener.
 */
public class FraDialogConfirmGps extends FraDialogConfirmClosing {

    /**
     * true adds cancel, the way to quit when GPS stays off.
     */
    public FraDialogConfirmGps() {
        super(true);
    }

    public static FraDialogConfirmGps showDialogProgress(FragmentManager fm, String msg) {
        return show(new FraDialogConfirmGps(), fm, msg);
    }
}
