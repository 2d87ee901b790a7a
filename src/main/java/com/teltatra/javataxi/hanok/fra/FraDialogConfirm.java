/*
 * Shows a single-message confirmation dialog. The message given to newInstance is stored in the
 * arguments, read in onCreate and shown with an empty title and the cancel button hidden. Clicks
 * are not acted on here; each is forwarded with the clicked view's id to the
 * FraDialogEventListener that was set, so the caller decides what OK means. showDialogProgress
 * creates and shows an instance and returns it so the caller can attach its listener.
 */
package com.teltatra.javataxi.hanok.fra;

import android.log.Log;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.AdapterView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.teltatra.javataxi.hanok.R;
import com.teltatra.javataxi.hanok.item.ENUICallCmd;
import com.teltatra.javataxi.hanok.util.UI;

import util.Logging;

public class FraDialogConfirm extends FragmentDRoot implements View.OnClickListener, AdapterView.OnItemClickListener, Animation.AnimationListener {

    public static final String PARAM = "calldataparam";

    public static FraDialogConfirm newInstance(String cmdParam) {
        FraDialogConfirm mFragment = new FraDialogConfirm();
        // Not retained across activity recreation, and the listener is not kept in the arguments,
        // so a recreated instance starts with no listener until one is set again.
        mFragment.setRetainInstance(false);

        Bundle mBundle = new Bundle();
        mBundle.putString(PARAM, cmdParam);
        mFragment.setArguments(mBundle);

        mFragment.setStyle(STYLE_NO_TITLE, android.R.style.Theme_Dialog);
        return mFragment;
    }


    String message;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {

            try {
                message = getArguments().getString(PARAM);
            } catch (Exception e) {
                Logging.TraceLog(getClass(), "Except " + e.getMessage());
            }
        }
    }

    FraDialogEventListener fraDialogEventListener;

    public FraDialogEventListener getFraDialogEventListener() {
        return fraDialogEventListener;
    }

    public void setFraDialogEventListener(FraDialogEventListener fraDialogEventListener) {
        this.fraDialogEventListener = fraDialogEventListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View mView = inflater.inflate(R.layout.fragment_dialog_confirm, container, false);

        return mView;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        UI.bindText(getView(), R.id.textViewTitle,
                "" );

        UI.bindText(getView(), R.id.textViewMsg, message);
        UI.bindTypePaceArray(getView(), R.id.textViewMsg, R.id.buttonConfirmOK, R.id.buttonConfirmCancel);


        UI.bindIdsOnClickEvent(getView(), this, R.id.buttonConfirmCancel, R.id.buttonConfirmOK);
        // Only the OK button stays visible, so the listener can only receive R.id.buttonConfirmOK
        // from a click.
        UI.bindViewVisibility(getView(), R.id.buttonConfirmCancel, View.GONE);

        Log.log(getClass(), "   getParentFragment() FraDialogEventListener");
    }


    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.buttonConfirmCancel:

                break;

            default:

                break;
        }
        // The listener is looked up at click time, so setting it right after show still takes
        // effect. With no listener, a click does nothing, not even dismiss the dialog.
        if (getFraDialogEventListener() != null)
            getFraDialogEventListener().CrayonEventDialogFra(this, v, v.getId(), null);
    }


    public static FraDialogConfirm showDialogProgress(
            FragmentManager fm, String str) {
        FragmentTransaction ft = fm.beginTransaction();
        // Any earlier instance under the same tag is removed in the same transaction, so a new
        // call replaces it. addToBackStack lets back navigation undo the show.
        Fragment prev = fm.findFragmentByTag(FraDialogConfirm.class.getSimpleName());
        if (prev != null)
            ft.remove(prev);
        ft.addToBackStack(null);

        FraDialogConfirm dialog = FraDialogConfirm.newInstance(str);
        dialog.show(ft, FraDialogConfirm.class.getSimpleName());
        return dialog;

    }

    @Override
    public void onAnimationEnd(Animation animation) {

        // Closes the dialog when any animation reporting to this listener ends.
        dismissAllowingStateLoss();

    }

    @Override
    public void APPOnReceivePacket(byte analyzeType, byte[] packet, String sAddress) {

    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public ENUICallCmd getDialogDissmissActionCmd() {

        return null;
    }

    /**
     * Callback for dialog button clicks; from this class, eventSelected is the clicked view's id
     * and handler is always null.
     */
    public interface FraDialogEventListener {
        void CrayonEventDialogFra(Fragment dvm, View v, int eventSelected, Object handler);

    }
}
