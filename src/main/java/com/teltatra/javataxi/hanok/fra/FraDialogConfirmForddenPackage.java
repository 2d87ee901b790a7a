package com.teltatra.javataxi.hanok.fra;

import androidx.fragment.app.FragmentManager;

/**
 * Names the forbidden apps to remove before login; OK only.
 */
public class FraDialogConfirmForddenPackage extends FraDialogConfirmClosing {

    /**
     * false leaves OK as the only button; the driver gets no other choice.
     */
    public FraDialogConfirmForddenPackage() {
        super(false);
    }

    public static FraDialogConfirmForddenPackage showDialogProgress(FragmentManager fm, String msg) {
        return show(new FraDialogConfirmForddenPackage(), fm, msg);
    }
}
