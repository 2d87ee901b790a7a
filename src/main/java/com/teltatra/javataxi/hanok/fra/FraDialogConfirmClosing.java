package com.teltatra.javataxi.hanok.fra;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.teltatra.javataxi.hanok.R;
import com.teltatra.javataxi.hanok.util.UI;

/**
 * A confirm dialog that closes on its buttons before the listener hears of the click; with
 * withCancel, the cancel button shows beside OK. Its subclasses are told apart by type.
 */
public abstract class FraDialogConfirmClosing extends FraDialogConfirm {

    private final boolean withCancel;

    protected FraDialogConfirmClosing(boolean withCancel) {
        this.withCancel = withCancel;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The cancel button is made visible only here; without withCancel the layout's own
        // visibility stays.
        if (withCancel) {
            UI.bindViewVisibility(getView(), R.id.buttonConfirmCancel, View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        // Dismissed before the listener runs, and allowing state loss, so a click after the state
        // is saved still closes it.
        dismissAllowingStateLoss();
        super.onClick(v);
    }

    /** Shows the dialog with msg, tagged with its class name. */
    static <T extends FraDialogConfirm> T show(T dialog, FragmentManager fm, String msg) {
        Bundle args = new Bundle();
        args.putString(PARAM, msg);
        dialog.setArguments(args);
        dialog.setStyle(STYLE_NO_TITLE, android.R.style.Theme_Dialog);
        // The tag is the simple class name, so a shown dialog can be found by its type.
        dialog.show(fm, dialog.getClass().getSimpleName());
        return dialog;
    }
}
