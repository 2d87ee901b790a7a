/*
 * Untitled dialog over dialog_pncheck whose two buttons both route to onClick, which tells them
 * apart by id.
 */
package com.teltatra.javataxi.hanok.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;

import com.teltatra.javataxi.hanok.R;

/**
 * First-launch notice (dialog_pncheck): agree or close, each closing the dialog and calling its
 * listener.
 */
public class DialogPnCheck extends Dialog implements View.OnClickListener {

    public interface DlgClickListener {
        void onButtonClick();
    }

    private DlgClickListener agreeListener;
    private DlgClickListener closeListener;

    public DialogPnCheck(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_pncheck);
        findViewById(R.id.Dlg_btn_Agree).setOnClickListener(this);
        findViewById(R.id.Dlg_btn_close).setOnClickListener(this);
    }

    /**
     * Must be called before the dialog is shown, because onClick calls the chosen listener without
     * checking it.
     */
    public void setListener(DlgClickListener agreeListener, DlgClickListener closeListener) {
        this.agreeListener = agreeListener;
        this.closeListener = closeListener;
    }

    @Override
    public void onClick(View v) {
        // The dialog closes first, so the listener runs with the dialog already gone.
        dismiss();
        if (v.getId() == R.id.Dlg_btn_Agree) {
            agreeListener.onButtonClick();
        } else {
            closeListener.onButtonClick();
        }
    }
}
