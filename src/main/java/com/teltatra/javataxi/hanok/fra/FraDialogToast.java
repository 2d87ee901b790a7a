package com.teltatra.javataxi.hanok.fra;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.teltatra.javataxi.hanok.R;
import com.teltatra.javataxi.hanok.util.UI;

import util.Logging;

/**
 * Confirm dialog with its buttons hidden. It closes itself after 3 seconds or on an outside touch.
 */
public class FraDialogToast extends FraDialogConfirm {
    /**
     * Static flag shared by all instances: the most recent three-argument call decides whether the
     * activity is finished.
     */
    private static boolean isFinish = false;
    public static FraDialogToast newInstance(String msgBody) {
        FraDialogToast frg = new FraDialogToast();
        Bundle args = new Bundle();
        args.putString("calldataparam", msgBody);
        frg.setArguments(args);
        frg.setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_Dialog);
        return frg;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getDialog().setCanceledOnTouchOutside(true);
        UI.bindViewVisibility(getView(), R.id.layoutConfirmButtonsDialog, View.GONE);
        try {
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        dismissAllowingStateLoss();
                        // The flag is read when the timer fires, not when the dialog was shown, so
                        // a later call can change the result.
                        if(isFinish){
                            getActivity().finish();
                        }
                    }catch (Exception e){
                        Logging.TraceLog(getClass(), "Except "+e.getMessage());
                    }
                }
            }, 3000);
        } catch (Exception e){
            Logging.TraceLog(getClass(), "Except "+e.getMessage());
        }
    }

    public static FraDialogToast showDialogProgress(FragmentManager fm, String msg, boolean isFinishAct){
        FraDialogToast.isFinish = isFinishAct;
        return showDialogProgress(fm, msg);
    }

    /**
     * The two-argument form leaves isFinish unchanged, so a true value set by an earlier call
     * still applies.
     */
    public static FraDialogToast showDialogProgress(FragmentManager fm, String msg){
        FragmentTransaction ft = fm.beginTransaction();
        Fragment prev = fm.findFragmentByTag("FraDialogToast");
        if (prev != null) {
            ft.remove(prev);
        }
        ft.addToBackStack(null);
        // Create and show the dialog.
        FraDialogToast newFragment = FraDialogToast.newInstance(msg);
        newFragment.show(fm, "FraDialogToast");
        return newFragment;
    }
}
