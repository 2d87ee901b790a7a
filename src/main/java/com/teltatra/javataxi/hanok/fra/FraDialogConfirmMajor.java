package com.teltatra.javataxi.hanok.fra;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

/**
 * Forced update: OK only; it opens the store page and the dialog stays up.
 */
public class FraDialogConfirmMajor extends FraDialogConfirm {
    @Override
    public void onClick(View v) {
        startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=" + getActivity().getPackageName())));
        super.onClick(v);
    }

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
