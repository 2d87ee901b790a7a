/*
 * Dialog for cancelling an allocated call: it parses a JSON PRCMD69 from its arguments, lets the
 * user pick a reason and sends a PKCMD35 through the remote service. A cause radio group switches
 * a ViewFlipper between a driver and a customer reason list. The cancel button opens a
 * confirmation dialog with this fragment as listener, and confirming runs doCancelCallOperation.
 * When packet 0x35 arrives, the call row's state is updated, the car state is set and the dialog
 * closes.
 */
package com.teltatra.javataxi.hanok.fra;

import android.content.DialogInterface;
import android.log.Log;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.ViewFlipper;

import androidx.fragment.app.Fragment;

import com.teltatra.javataxi.hanok.R;
import com.teltatra.javataxi.hanok.item.ENUICallCmd;
import com.teltatra.javataxi.hanok.libaidlservice.crayon.dao.DAOCalls;
import com.teltatra.javataxi.hanok.libaidlservice.crayon.dao.DAOUser;
import com.teltatra.javataxi.hanok.libaidlservice.crayon.dao.DatabaseHelper;
import com.teltatra.javataxi.hanok.libaidlservice.crayon.packet.PKCMD35;
import com.teltatra.javataxi.hanok.libaidlservice.crayon.packet.PRCMD69;
import com.teltatra.javataxi.hanok.libaidlservice.crayon.packet.data.EnumCarState;
import com.teltatra.javataxi.hanok.util.UI;
import com.google.gson.Gson;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.stmt.UpdateBuilder;

import java.sql.SQLException;

import util.Logging;

public class FraDialogCallCancel extends FragmentDRoot implements View.OnClickListener, RadioGroup.OnCheckedChangeListener, FraDialogConfirm.FraDialogEventListener {
    public static final String PARAM = "paramcancelstring";

    /**
     * Stores the raw command string under PARAM for onViewCreated to parse.
     * setRetainInstance(true) keeps this instance, and so its parsed command, across activity
     * recreation.
     */
    public static FraDialogCallCancel newInstance(String cmdParam) {
        FraDialogCallCancel mFragment = new FraDialogCallCancel();
        mFragment.setRetainInstance(true);

        Bundle mBundle = new Bundle();
        mBundle.putString(PARAM, cmdParam);
        mFragment.setArguments(mBundle);

        mFragment.setStyle(STYLE_NO_TITLE, android.R.style.Theme_NoTitleBar);
        return mFragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View mView = inflater.inflate(R.layout.fragment_dialog_cancelcall, container, false);

        return mView;
    }

    /**
     * Null until onViewCreated parses it, and stays null if arguments are missing or the JSON
     * fails to parse. Both the send path and the reply path read its allocation index.
     */
    PRCMD69 command;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (getArguments() != null) {
            String str = getArguments().getString(PARAM);
            try {
                command = new Gson().fromJson(str, PRCMD69.class);
            } catch (Exception e) {
                Log.log(getClass(), "...onCreate err " + e.getMessage());
            }
        }

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        int Arr[] = {R.id.textViewTitle, R.id.buttonPopClose, R.id.buttonCancelCall, R.id.textViewReasonDesc};
        UI.bindTypePaceArray(getView(), Arr);

        int nArrID[] = {R.id.buttonPopClose, R.id.buttonCancelCall};
        UI.bindIdsOnClickEvent(getView(), this, nArrID);
        UI.bindText(getView(), R.id.textViewTitle, "취소");

        RadioGroup mGroup = (RadioGroup) getView().findViewById(R.id.radioGroupReasonCancel);
        if (mGroup != null) {
            // The listener is attached before check, so selecting the driver cause fires
            // onCheckedChanged and shows flipper child 0. This keeps the flipper in step with the
            // default selection.
            mGroup.setOnCheckedChangeListener(this);
            mGroup.check(R.id.radioCauseDriver);

            if (mGroup.getChildCount() > 0) {

                for (int i = 0; i < mGroup.getChildCount(); i++) {

                    View v = mGroup.getChildAt(i);
                    UI.bindTypePaceArray(getView(), v.getId() );
                }
            }
        }
        RadioGroup mGroup1 = (RadioGroup) getView().findViewById(R.id.radioGroupReasonListDriver);
        if (mGroup1 != null) {

            if (mGroup1.getChildCount() > 0) {

                for (int i = 0; i < mGroup1.getChildCount(); i++) {

                    View v = mGroup1.getChildAt(i);
                    UI.bindTypePaceArray(getView(), v.getId() );
                }
            }
        }
        RadioGroup mGroup2 = (RadioGroup) getView().findViewById(R.id.radioGroupReasonListCustomer);
        if (mGroup2 != null) {

            if (mGroup2.getChildCount() > 0) {

                for (int i = 0; i < mGroup2.getChildCount(); i++) {

                    View v = mGroup2.getChildAt(i);
                    UI.bindTypePaceArray(getView(), v.getId() );
                }
            }
        }

    }


    @Override
    public void APPOnReceivePacket(byte id, byte[] packet, String sAddress) {

        // Only packet id 0x35 is handled; every other id is ignored by this dialog.
        if (id == 0x35) {
            try {
                // Sets the state column of every DAOCalls row whose allocIndex equals the
                // command's index. A SQLException is only printed, so the report, the car state
                // update and the dismissal below still happen.
                UpdateBuilder updateBuilder = OpenHelperManager.getHelper(getActivity(), DatabaseHelper.class)
                        .getDao(DAOCalls.class).updateBuilder();
                updateBuilder.where().eq("allocIndex", command.getAllocindex());
                updateBuilder.updateColumnValue("state", "취소");
                updateBuilder.update();
            } catch (SQLException e) {
                e.printStackTrace();
            }

            Logging.TraceLog(getClass(), ".0x취소요청결과.....알림.." + sAddress);

            setEnuiCallCmd(ENUICallCmd.CMD_CALL_CANCEL_REPORT);

            DAOUser.queryUpdateCarState(getActivity(), EnumCarState.CAR_STATE_TMPCAR);

            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.buttonPopClose:
                // Closing records CMD_CALL_CANCEL_CLOSE, while a completed cancel records
                // CMD_CALL_CANCEL_REPORT in APPOnReceivePacket.
                setEnuiCallCmd(ENUICallCmd.CMD_CALL_CANCEL_CLOSE);

                dismissAllowingStateLoss();

                break;
            case R.id.buttonCancelCall:

                // Nothing is sent here. The request only goes out when the confirmation dialog
                // reports its OK button to CrayonEventDialogFra.
                FraDialogConfirmCallCancel.showDialogProgress(
                        getActivity().getSupportFragmentManager(), getString(R.string.text_alert_ask_callcancel)).
                        setFraDialogEventListener(this);
                break;
            default:
                break;
        }

    }

    /**
     * Flipper child 0 reads the driver list and child 1 the customer list, matching
     * onCheckedChanged. With nothing checked, the checked id is -1, findViewById yields null and
     * the method returns silently. Any exception, such as a missing or non-numeric tag or a null
     * command, is caught and logged, so nothing is sent.
     */
    private void doCancelCallOperation() {
        ViewFlipper viewFlipper = (ViewFlipper) getView().findViewById(R.id.radioGroupReasonFlip);
        int nFlip = viewFlipper.getDisplayedChild();
        radioGroupReasonList = null;
        if (nFlip == 0)
            radioGroupReasonList = (RadioGroup) getView().findViewById(R.id.radioGroupReasonListDriver);
        else if (nFlip == 1)
            radioGroupReasonList = (RadioGroup) getView().findViewById(R.id.radioGroupReasonListCustomer);
        if (radioGroupReasonList == null) {
            return;
        }

        checkedId = radioGroupReasonList.getCheckedRadioButtonId();

        radioButtonID = radioGroupReasonList.getCheckedRadioButtonId();
        radioButton = radioGroupReasonList.findViewById(radioButtonID);
        int idx = radioGroupReasonList.indexOfChild(radioButton);
        Log.i("FraDialogCallCancel", "checkedId: " + checkedId);

        Log.log(getClass(), " checkedId " + checkedId);

        Log.log(getClass(), " idx " + idx);
        Log.log(getClass(), " radioButton " + radioButton);
        if (radioButton == null)
            return;
        Log.log(getClass(), " radioButton " + radioButton.getTag());

        String reasonCode = null;
        // The tag must be a String. A null tag makes parseInt throw, which the catch below
        // handles.
        if (radioButton.getTag() != null) {
            reasonCode = (String) radioButton.getTag();
        }
        Log.w("FraDialogCallCancel", "tag: " + reasonCode);
        try {
            int n = Integer.parseInt(reasonCode);
            // A negative tag marks an entry with no real reason. For example, a tag of "-1" shows
            // a toast and sends nothing, while "3" sends a PKCMD35 with cancel code 3.
            if (n < 0) {
                UI.showToast(getActivity(), "", "선택된 사유가 없습니다", 1);
                return;
            } else {
                Log.w("FraDialogCallCancel", "reasonCode: " + n);

                PKCMD35 cancelRequest = new PKCMD35();

                cancelRequest.setAllocindex(command.getAllocindex());
                cancelRequest.setCancelcode(n);
                Log.log(getClass(), "..command.getAllocindex() " + command.getAllocindex());

                byte data[] = cancelRequest.composePacketByOder(getActivity(), null);

                Log.log(getClass(), "data: " + data);
                getRemoteServiceListener().RemoteServiceDirectSend(data);
                Logging.TraceLog(getClass(), "[send35] reasonCode = " + n);

            }
        } catch ( Exception e) {
            Log.log(getClass(), "..err " + e.getMessage());
        }

    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {

        // Only the cause group registers this listener, so only radioGroupReasonCancel is handled.
        // Its two causes map to flipper children 0 and 1, which doCancelCallOperation relies on to
        // choose the reason list.
        switch (group.getId()) {

            case R.id.radioGroupReasonCancel:
                Log.log(getClass(), " item radioGroupReasonCancel checkedId " + checkedId);

                switch (checkedId) {
                    case R.id.radioCauseDriver:
                        ((ViewFlipper) getView().findViewById(R.id.radioGroupReasonFlip)).setDisplayedChild(0);
                        break;

                    case R.id.radioCausePassenger:
                        ((ViewFlipper) getView().findViewById(R.id.radioGroupReasonFlip)).setDisplayedChild(1);
                        break;
                    default:
                        break;
                }
                break;
        }

    }


    private int checkedId;
    private View radioButton;
    private int radioButtonID;

    private RadioGroup radioGroupReasonList;

    /**
     * Receives button events from the confirmation dialog, with eventType carrying the clicked
     * button's id. Declining dismisses this cancel dialog too, while confirming sends the request
     * and leaves this dialog open. Events from any other fragment type are ignored.
     */
    @Override
    public void CrayonEventDialogFra(Fragment dvm, View v, int eventType, Object handler) {
        if (dvm == null)
            return;
        Log.log(getClass(), "..fucker CrayonEventDialogFra " + dvm);

        if (dvm instanceof FraDialogConfirmCallCancel) {

            if (eventType == R.id.buttonConfirmCancel) {
                dismissAllowingStateLoss();
            } else if (eventType == R.id.buttonConfirmOK) {
                doCancelCallOperation();
            }

        }

    }

    @Override
    public void onDismiss(DialogInterface dialog) {

        super.onDismiss(dialog);
    }

    @Override
    public ENUICallCmd getDialogDissmissActionCmd() {
        return null;
    }
}
