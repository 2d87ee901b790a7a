/*
 * Shows a form where the active driver writes new text under a chosen category, edits an earlier
 * entry, or only reads one, and sends it to a remote service with Volley. onCreate turns an
 * optional JSON argument into mItemASK, and that object decides which mode onActivityCreated sets
 * up. onActivityCreated also starts a GET for the category list, and its response fills mAdapter.
 * A category ends up in the tag of the textCusFaQKind view, either from the popup in onClick or
 * preselected by the GET response, and the two submit methods read it from there. Each POST closes
 * the form by popping the parent fragment's child back stack once the server replies.
 */
package com.teltatra.javataxi.hanok.fra;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.log.Log;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.teltatra.javataxi.hanok.MyApplication;
import com.teltatra.javataxi.hanok.R;
import com.teltatra.javataxi.hanok.adapter.AdapterCusAsk;
import com.teltatra.javataxi.hanok.item.http.ItemASK;
import com.teltatra.javataxi.hanok.item.http.ItemASKData;
import com.teltatra.javataxi.hanok.item.http.ItemASKGroup;
import com.teltatra.javataxi.hanok.item.http.ItemHttpRoot;
import com.teltatra.javataxi.hanok.libaidlservice.crayon.dao.DAOUser;
import com.teltatra.javataxi.hanok.util.LocalEncrypter;
import com.teltatra.javataxi.hanok.util.MyVolley;
import com.teltatra.javataxi.hanok.util.UI;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

import util.Logging;

public class FragmentCustAskForm extends FragmentRoot implements View.OnClickListener, CompoundButton.OnCheckedChangeListener
{
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Holds the ItemASK categories from the GET response. It is empty until that response is
     * parsed, and the category popup uses it as its list.
     */
    AdapterCusAsk mAdapter;
    /**
     * Stays null when no argument, an empty argument or unparsable JSON was passed; the form then
     * opens in write mode.
     */
    ItemASKData mItemASK;
    private String mParam1;
    private String mParam2;

    /**
     * param1 is expected to be the JSON form of an ItemASKData. Passing an entry with a non-empty
     * index opens the form for editing instead of writing.
     */
    public static FragmentCustAskForm newInstance(String param1) {
        FragmentCustAskForm fragment = new FragmentCustAskForm();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);	// 호출 잊지 말기
        // A Gson parse failure is only logged, which leaves mItemASK null and makes the form
        // behave as a new entry.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);

            if (mParam1 != null && !TextUtils.isEmpty(mParam1)) {
                Log.log(getClass(), " 넘어온 인자 확인 "+mParam1);
                try {
                    mItemASK = new Gson().fromJson(mParam1, ItemASKData.class);
                } catch (Exception e) {
                    Log.log(getClass(), " 넘어온 인자 확인  err " +e.getMessage());
                }
            }
    }
    }
    /**
     * Only inflates the layout; the views are looked up and bound in onActivityCreated, once
     * getView() is available.
     */
    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.fragment_cust_writeform, container, false);
    }

    @Override public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);	// 호출 잊지 말기
        UI.bindTypePaceArray(getView()
                ,R.id.textViewTitle
                ,R.id.buttonPopClose
                ,R.id.buttonCallPhone
                ,R.id.buttonCusFaQ
                ,R.id.buttonCusBoard
                ,R.id.buttonPopClose
                ,R.id.textCallGuide
                ,R.id.textCallNumber
                ,R.id.textCusFaQKind
                ,R.id.buttonAskMyBoard
                ,R.id.editTextWriteForm
                ,R.id.buttonAskUpdate
        );
        UI.bindIdsOnClickEvent(getView(), this
                ,R.id.buttonCallPhone
                ,R.id.buttonCusFaQ
                ,R.id.buttonCusBoard
                ,R.id.buttonPopClose
                ,R.id.textCusFaQKind
                ,R.id.buttonAskMyBoard
                ,R.id.buttonAskUpdate
        );
        UI.bindText(getView(), R.id.textViewTitle, getString(R.string.text_cust_write));
        // The adapter is recreated here and filled asynchronously, so until the GET below answers,
        // the category popup has nothing to show.
        mAdapter = new AdapterCusAsk(getActivity());
        // MyVolley.init has to run before getRequestQueue is used further down.
        MyVolley.init(getActivity());
        DAOUser user = DAOUser.queryActivateUser(getActivity());
        String url = "";
        // If encrypting the driver id throws, the request falls back to the plain endpoint with
        // the raw numeric id, formatted with %d.
        try {
            url = String.format("https://service.example/jvregdrivercomplaintdiv_4.jsp?encryption=1&memidx=%s", LocalEncrypter.returnEncryptURLCode(user.getDriverId()));
        } catch (Exception e) {
            url = String.format("https://service.example/jvregdrivercomplaintdiv.jsp?memidx=%d", user.getDriverId());
        }

        Log.log(getClass(), " url "+url);
        StringRequest request = new StringRequest(Request.Method.GET, url, new Response.Listener<String>()
        {
            // Runs after the mode setup below has finished, because the request is asynchronous.
            // Anything set on textCusFaQKind's tag before this point is therefore replaced here.
            @Override public void onResponse(String response)
            {
                if ( response == null)
                {
                    Log.log(getClass(), "111 ...응답 .. null");
                } else {
                    Log.log(getClass(), "111 ...응답 .. " + response.length());
                    response = StringUtils.trim(response);
                }
                Log.log(getClass(), "111 ...응답 .. " + response);

                // Any parse failure is only logged, for example a null response or a missing
                // category list, and the adapter may then stay empty.
                try{
                    mAdapter.clear();
                    ItemASKGroup groupAsk = new Gson().fromJson(response, ItemASKGroup.class);
                    // Resetting the label and clearing the tag forces a fresh choice unless an
                    // item matches below. Submitting with no match stops at the "choose a
                    // category" toast.
                    TextView textViewKind = UI.bindText(getView(), R.id.textCusFaQKind, getString(R.string.text_custype_category_need));
                    textViewKind.setTag(null);
                    for (ItemASK itemInfo : groupAsk.getCategory()) {
                        mAdapter.add(itemInfo);
                        Log.log(getClass(), "...item " + itemInfo.getContents());

                        // Preselects the category of the entry being edited. For example, if
                        // mItemASK has category code "3" and the list holds codes 1, 2 and 3, the
                        // label shows item 3's contents and the tag becomes that ItemASK.
                        if ( mItemASK != null ) {
                            if ( !TextUtils.isEmpty(mItemASK.getCategorycode()) && TextUtils.equals(mItemASK.getCategorycode(), itemInfo.getCategorycode()) ) {
                                textViewKind.setTag(itemInfo);
                                UI.bindText(getView(), R.id.textCusFaQKind, itemInfo.getContents());
                            }
                        }
                    }
                }catch (Exception e)
                {
                    Log.log(getClass(), "...item e " +e.getMessage());
                }
            }
        }, new Response.ErrorListener()
        {
            @Override public void onErrorResponse(VolleyError error)
            {
                Log.log(getClass(), "onActivityCreated ...응답 .error. " + error.getMessage());
            }
        });
        MyVolley.getRequestQueue().add(request);
        EditText editWriteForm = (EditText)getView().findViewById(R.id.editTextWriteForm);
        TextView textAskKindCallTag = (TextView)getView().findViewById(R.id.textCusFaQKind);

        // A passed entry with a non-empty index means edit mode: the write button is swapped for
        // the update button and the text box is prefilled with the stored details.
        if ( mItemASK != null  && !TextUtils.isEmpty(mItemASK.getIndex()) ) {
            UI.bindViewVisibility(getView(), R.id.buttonAskMyBoard, View.GONE);
            UI.bindViewVisibility(getView(), R.id.buttonAskUpdate, View.VISIBLE);
            UI.bindText(getView(), R.id.editTextWriteForm, mItemASK.getDetailcontents());
            UI.bindText(getView(), R.id.textViewTitle, getString(R.string.text_cust_view_update));
            editWriteForm.setBackgroundResource(R.drawable.input_txt1);

            if ( TextUtils.equals("1", mItemASK.getCategory()) ) {
                // Category "1": read-only answer view
                try {
                    // Hiding the action buttons means neither submit method can be reached in this
                    // view. The text box also loses focusability, so the answer cannot be typed
                    // into.
                    UI.bindViewVisibility(getView(), R.id.layoutTypeCustDiv, View.GONE);
                    UI.bindText(getView(), R.id.textViewTitle, getString(R.string.text_cust_view_answer));
                    UI.bindViewVisibility(getView(), R.id.layoutActionButtons, View.GONE);
                    textAskKindCallTag.setFocusable(false);
                    textAskKindCallTag.setClickable(false);
                    editWriteForm.setFocusable(false);
                    textAskKindCallTag.setTag(mItemASK);
                } catch (Exception e) {
                    Logging.TraceLog(getClass(), "Except " + e.getMessage());
                }
            }
        } else {
            // New-entry mode: shows the category row and the write button, and hides the update
            // button.
            editWriteForm.setBackgroundResource(R.drawable.input_txt1);
            UI.bindText(getView(), R.id.textViewTitle, getString(R.string.text_cust_write));
            UI.bindViewVisibility(getView(), R.id.layoutTypeCustDiv, View.VISIBLE);
            UI.bindViewVisibility(getView(), R.id.buttonAskMyBoard, View.VISIBLE);
            UI.bindViewVisibility(getView(), R.id.buttonAskUpdate, View.GONE);
        }
    }
    /**
     * Checks the content before the category, then posts both to the service. Whatever the server
     * answers, the response handlers close the form.
     */
    private void exeAskWriteForm(){
        EditText editContentTag = (EditText)getView().findViewById(R.id.editTextWriteForm);
        String strContent = editContentTag.getText().toString();
        if( strContent == null || TextUtils.isEmpty(strContent) ){
            UI.toast(getActivity(), "내용을 입력해주세요.");
            return;
        }
        View selectTagBtn = getView().findViewById(R.id.textCusFaQKind);
        if ( selectTagBtn.getTag() == null ) {
            UI.toast(getActivity(), "분류를 선택해주세요.");
            return;
        }
        // The tag is either an item picked in the popup or one preselected by the category
        // response; in both cases it is an ItemASK.
        ItemASK category = (ItemASK)selectTagBtn.getTag();
        MyVolley.init(getActivity());
        DAOUser user = DAOUser.queryActivateUser(getActivity());
        Map<String, String> params = new HashMap<String, String>();
        String apiURL = "https://service.example/jvregdrivercomplaintsend.jsp";
        try {
            // The encrypt flag selects the _4 endpoint and encrypts memidx, cenid and code. The
            // contents are sent unencrypted in both branches.
            if ( MyApplication.isEncrypt ) {
                apiURL = "https://service.example/jvregdrivercomplaintsend_4.jsp";
                params.put("encryption", "1");
                params.put("memidx", LocalEncrypter.returnEncryptURLCode(user.getDriverId()));
                params.put("contents", strContent);
                params.put("cenid", LocalEncrypter.returnEncryptURLCode(user.getCenterCode()));
                params.put("code", LocalEncrypter.returnEncryptURLCode(category.getCategorycode()));
            } else {
                params.put("memidx", Integer.toString(user.getDriverId()));
                params.put("contents", strContent);
                params.put("cenid", user.getCenterCode());
                params.put("code", category.getCategorycode());
            }
            Log.log(getClass(), " data ask " + new Gson().toJson(params));
        } catch (Exception e) {
            // If encryption throws, the same keys are refilled with plain values, which overwrites
            // any entries already put, and go to the plain endpoint without the encryption flag.
            apiURL = "https://service.example/jvregdrivercomplaintsend.jsp";
            params.remove("encryption");
            params.put("memidx", Integer.toString(user.getDriverId()));
            params.put("contents", strContent);
            params.put("cenid", user.getCenterCode());
            params.put("code", category.getCategorycode());
            Logging.TraceLog(getClass(), "Except " + e.getMessage());
        }
        Log.log(getClass(), "....URL" + apiURL);
        // A success value of "0" counts as success. Any other value shows the server's message in
        // a toast.
        StringRequest request = new StringRequest(Request.Method.POST, apiURL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // The form was closed before the server answered: nothing is left to close.
                if (getActivity() == null) return;
                try {

                    Log.log(getClass(), "....글쓰기 결과" + response);
                    ItemHttpRoot http = new Gson().fromJson(response, ItemHttpRoot.class);
                    if ( StringUtils.equals("0", http.getSuccess())) {
                        UI.toast(getActivity(), "글쓰기 성공했습니다.");
                    } else {
                        UI.toast(getActivity(), "" + http.getMessage());
                    }
                } catch (Exception e) {
                    Logging.TraceLog(getClass(), "Except " + e.getMessage());
                } finally {
                    // Because this runs in finally, the form also closes when the response cannot
                    // be parsed.
                    getParentFragment().getChildFragmentManager().popBackStack();
                }
            }
        }
        , new Response.ErrorListener()
        {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.log(getClass(), "exeAskWriteForm ...응답 .error. " + error.getMessage());
                // After a network error the form closes only if the fragment is still attached,
                // and the toast shows Volley's error message.
                if (getActivity() == null) return;
                UI.toast(getActivity(), "" + error.getMessage());
                getParentFragment().getChildFragmentManager().popBackStack();
            }
        }
        ) {
            // Volley calls this to build the form-encoded POST body, and it returns the map filled
            // above.
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                return params;
            }
        };
        MyVolley.getRequestQueue().add(request);
    }
    /**
     * Only reachable through the update button, which is made visible only when mItemASK has a
     * non-empty index, so mItemASK is non-null here. The category tag is checked first and then
     * the content. Only memidx, complaintidx and contents are sent, so the category itself is not
     * part of the request.
     */
    private void exeAskUpdateForm(){

        View selectTagBtn = getView().findViewById(R.id.textCusFaQKind);
        EditText editContentTag = (EditText)getView().findViewById(R.id.editTextWriteForm);

        if ( selectTagBtn.getTag() == null ) {
            UI.toast(getActivity(), "분류를 선택해주세요.");
            return;
        }
        ItemASK category = (ItemASK)selectTagBtn.getTag();
        String strContent = editContentTag.getText().toString();
        if( strContent == null || TextUtils.isEmpty(strContent) ){
            UI.toast(getActivity(), "내용을 입력해주세요.");
            return;
        }

        DAOUser user = DAOUser.queryActivateUser(getActivity());
        Map<String, String> params = new HashMap<String, String>();
        String apiURL = "https://service.example/jvregdrivercomplaintreplace.jsp";
        try {
            if ( MyApplication.isEncrypt ) {
                apiURL = "https://service.example/jvregdrivercomplaintreplace_4.jsp";
                params.put("encryption", "1");
                // This branch uses returnEncryptCode, not the returnEncryptURLCode used by the
                // write request. The server's _4 endpoint must accept that encoding.
                params.put("memidx", LocalEncrypter.returnEncryptCode(user.getDriverId()));
                params.put("complaintidx", LocalEncrypter.returnEncryptCode(mItemASK.getIndex()));
                params.put("contents", strContent);
            } else {
                params.put("memidx", Integer.toString(user.getDriverId()));
                params.put("complaintidx", mItemASK.getIndex());
                params.put("contents", strContent);
            }
            Log.log(getClass(), " data ask URL" + apiURL);
            Log.log(getClass(), " data ask update" + new Gson().toJson(params));
        } catch (Exception e) {
            // If encryption throws, plain values replace the entries and go to the plain endpoint
            // without the encryption flag.
            apiURL = "https://service.example/jvregdrivercomplaintreplace.jsp";
            params.remove("encryption");
            params.put("memidx", Integer.toString(user.getDriverId()));
            params.put("complaintidx", mItemASK.getIndex());
            params.put("contents", strContent);
            Log.log(getClass(), " data ask " + e.getMessage());
        }
        // MyVolley.init must run before the queue is fetched below; in the write path it runs
        // before the parameters are built.
        MyVolley.init(getActivity());
        StringRequest request = new StringRequest(Request.Method.POST, apiURL, new Response.Listener<String>() {
            @Override public void onResponse(String response) {
                if (getActivity() == null) return;
                try {
                    Log.log(getClass(), "....글쓰기 결과" + response);
                    ItemHttpRoot http = new Gson().fromJson(response, ItemHttpRoot.class);
                    // Success uses a string resource for its message. The failure branch shows
                    // whatever message the server returned.
                    if ( StringUtils.equals("0", http.getSuccess())) {
                        UI.toast(getActivity(), getString(R.string.text_cust_ask_update_success ));
                    } else{
                        UI.toast(getActivity(), "" + http.getMessage());
                    }
                } catch (Exception e) {
                    Logging.TraceLog(getClass(), "Except " + e.getMessage());
                }finally {
                    getParentFragment().getChildFragmentManager().popBackStack();

                }
            }
        }
        , new Response.ErrorListener()
        {
            // Unlike the write path, a failed update only logs the error and closes the form,
            // without showing a toast.
            @Override public void onErrorResponse(VolleyError error)
            {
                Log.log(getClass(), "exeAskUpdateForm ...응답 .error. " + error.getMessage());
                if (getActivity() == null) return;
                getParentFragment().getChildFragmentManager().popBackStack();
            }
        }
        ) {
            @Override protected Map<String, String> getParams() throws AuthFailureError {
                return params;
            }
        };
        MyVolley.getRequestQueue().add(request);
    }
    @Override public void onCheckedChanged(CompoundButton compoundButton, boolean b)
    {
    }
    /**
     * Only four ids are handled here. The other ids registered for clicks fall through the switch
     * and do nothing.
     */
    @Override public void onClick(final View v)
    {
        switch (v.getId())
        {
            case R.id.buttonAskMyBoard:{
                exeAskWriteForm();
            }break;
            case R.id.buttonAskUpdate:{
                exeAskUpdateForm();
            }break;
            case R.id.buttonPopClose: {
                // The keyboard is hidden before the pop, so it does not stay on screen over the
                // parent fragment.
                InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
                getParentFragment().getChildFragmentManager().popBackStack();
            }
            break;
            case R.id.textCusFaQKind:{
                // While the category request is still pending, or if it failed, mAdapter is empty
                // and the tap is ignored.
                if (mAdapter == null || mAdapter.getCount() <= 0) return;
                // Init listPopup
                final ListPopupWindow listPopup = new ListPopupWindow(getActivity());
                // Matching the anchor's width lines the popup up under the category field.
                listPopup.setWidth(v.getWidth());
                listPopup.setAdapter(mAdapter);
                listPopup.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
                // Being modal, the popup takes touches outside it to dismiss itself instead of
                // passing them to views beneath.
                listPopup.setModal(true);
                listPopup.setAnchorView(v);
                listPopup.setOnItemClickListener(new AdapterView.OnItemClickListener()
                {
                    @Override public void onItemClick(AdapterView<?> parent, final View view, int position, long id)
                    {
                        listPopup.dismiss();
                        ItemASK itemData = mAdapter.getItem(position);
                        // bindText returns the TextView, so the label and the tag are set
                        // together. The submit methods read the selected ItemASK from this tag.
                        UI.bindText(getView(), R.id.textCusFaQKind, itemData.getContents()).setTag(itemData);
                    }
                });
                listPopup.show();
                // The list view exists only after show(), so the divider has to be set after that
                // call.
                if (listPopup.getListView() != null) {
                    listPopup.getListView().setDivider(getDrawable(R.drawable.img_line));
                }
            }
            break;
        }
    }
    /**
     * This form does not act on handler messages or on received packets.
     */
    @Override public void APPOnHandlerEvent(Message message)
    {
    }
    @Override public void APPOnReceivePacket(byte cmdCode, byte[] responseData, String jsonString)
    {

    }
}
