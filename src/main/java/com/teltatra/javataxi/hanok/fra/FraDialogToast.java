/*
 * Reuses the confirm dialog as a timed toast: it hides the confirm buttons, allows an outside
 * touch to dismiss it and closes itself 3 seconds after the view is set up. newInstance puts the
 * message under the calldataparam argument. The three-argument showDialogProgress sets isFinish
 * after showing, which works because the timer reads the flag only when it fires. When the flag is
 * set, the host activity is finished as well.
 */
package com.teltatra.javataxi.hanok.fra;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.teltatra.javataxi.hanok.R;
import com.teltatra.javataxi.hanok.util.UI;

import util.Logging;

public class FraDialogToast extends FraDialogConfirm {
    /**
     * Set by the three-argument call on the dialog it shows: whether the activity is finished.
     */
    private boolean isFinish = false;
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
        // getDialog() is non-null here because the fragment was shown as a dialog by
        // showDialogProgress.
        getDialog().setCanceledOnTouchOutside(true);
        // Hiding the button row leaves only the message visible.
        UI.bindViewVisibility(getView(), R.id.layoutConfirmButtonsDialog, View.GONE);
        try {
            final FragmentActivity activity = getActivity();
            Handler handler = new Handler();
            // Fires after 3000 ms whether or not the dialog was already closed by a touch. Any
            // exception from dismissing or finishing is only logged.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        dismissAllowingStateLoss();
                        // The activity is kept from the start: an outside touch may have
                        // dismissed the dialog already.
                        if(isFinish){
                            activity.finish();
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
        FraDialogToast dialog = showDialogProgress(fm, msg);
        // Written after show() returns but read only when the 3-second timer fires, so the value
        // set here is the one used.
        dialog.isFinish = isFinishAct;
        return dialog;
    }

    /**
     * The two-argument form never finishes the activity.
     */
    public static FraDialogToast showDialogProgress(FragmentManager fm, String msg){
        // Removes any earlier toast with the same tag in the same transaction before showing the
        // new one, and adds it to the back stack.
        FragmentTransaction ft = fm.beginTransaction();
        Fragment prev = fm.findFragmentByTag("FraDialogToast");
        if (prev != null) {
            ft.remove(prev);
        }
        ft.addToBackStack(null);
        // Create and show the dialog.
        FraDialogToast newFragment = FraDialogToast.newInstance(msg);
        newFragment.show(ft, "FraDialogToast");
        return newFragment;
    }
}
