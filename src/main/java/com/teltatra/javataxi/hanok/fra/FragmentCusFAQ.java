/*
 * Shows a customer FAQ screen. It fetches the FAQ categories from a server, fills the category
 * dropdown adapter with them, and loads the first category's questions into a RecyclerView. The
 * driver can then pick another category from a popup, which loads that category's questions. Both
 * requests go through the MyVolley queue, and each first tries encrypted query parameters, falling
 * back to plain ones when building them throws. The tag on textCusFaQKind records the last picked
 * category so that a late question-list reply for another category is dropped.
 */
package com.teltatra.javataxi.hanok.fra;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.log.Log;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.ListPopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.teltatra.javataxi.hanok.R;
import com.teltatra.javataxi.hanok.adapter.AdapterCusFaq;
import com.teltatra.javataxi.hanok.adapter.AdapterRecycleFAQList;
import com.teltatra.javataxi.hanok.item.http.ItemFAQ;
import com.teltatra.javataxi.hanok.item.http.ItemFAQData;
import com.teltatra.javataxi.hanok.item.http.ItemFAQDataGroup;
import com.teltatra.javataxi.hanok.item.http.ItemFAQGroup;
import com.teltatra.javataxi.hanok.util.LocalEncrypter;
import com.teltatra.javataxi.hanok.util.MyVolley;
import com.teltatra.javataxi.hanok.util.UI;
import com.google.gson.Gson;

import java.util.ArrayList;

import util.Logging;
import util.UTILString;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link FragmentCusFAQ#newInstance} factory method to
 * create an instance of this fragment.
 */
public class FragmentCusFAQ extends FragmentRoot implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    public FragmentCusFAQ() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @return A new instance of fragment FragmentCusFAQ.
     */
    public static FragmentCusFAQ newInstance(String param1) {
        // The value is stored in the arguments bundle rather than a field, so Android hands it
        // back when it recreates the fragment; onCreate reads it out again.
        FragmentCusFAQ fragment = new FragmentCusFAQ();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            // newInstance puts only ARG_PARAM1, so for fragments built there this getString
            // returns null.
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_cus_faq, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        UI.bindTypePaceArray(getView(), R.id.textViewTitle, R.id.buttonPopClose, R.id.buttonCallPhone
                , R.id.buttonCusFaQ, R.id.buttonCusBoard, R.id.buttonPopClose, R.id.textCallGuide, R.id.textCallNumber
                , R.id.textCusFaQKind);
        // Clicks go to onClick, which acts only on buttonPopClose and textCusFaQKind; the other
        // bound ids fall through to its default branch.
        UI.bindIdsOnClickEvent(getView(), this, R.id.buttonCallPhone, R.id.buttonCusFaQ, R.id.buttonCusBoard, R.id.buttonPopClose, R.id.textCusFaQKind);
        UI.bindText(getView(), R.id.textViewTitle, getString(R.string.button_cus_fq));

        // The category adapter must exist before the request below, because its response handler
        // fills it and the popup in onClick shows it.
        mAdapter = new AdapterCusFaq(getActivity());
        // The list is looked up in the activity's views, not this fragment's view. Only the layout
        // manager is set here; doBindSubFaQList attaches the adapter later.
        RecyclerView cardList =
                (RecyclerView) getActivity().findViewById(R.id.faq_cardList);
        cardList.setHasFixedSize(true);
        LinearLayoutManager mLayoutManager
                = new LinearLayoutManager(getActivity(),
                RecyclerView.VERTICAL,
                false);
        cardList.setLayoutManager(mLayoutManager);
        // MyVolley.init runs before getRequestQueue is used at the end of this method.
        MyVolley.init(getActivity());
        String url;
        // 암호화에 실패하면 평문 전화번호로 요청
        try {
            // Any exception while building the encrypted URL, including one from reading the
            // device number, switches to the plain endpoint, which carries the number unencrypted.
            url = "https://service.example/jvregdriverfaqdiv_4.jsp?encryption=1&phone="+ LocalEncrypter.returnEncryptURLCode(UTILString.getDeviceCDMANumber(getActivity()));
        } catch (Exception e) {
            url = "https://service.example/jvregdriverfaqdiv.jsp?phone="+UTILString.getDeviceCDMANumber(getActivity());
        }
        Log.log(getClass(), "url: " + url);
        StringRequest request = new StringRequest(com.android.volley.Request.Method.GET,
                url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    Log.log(getClass(), "ItemFAQGroup ..."+ "response " + response);
                    // Parsing happens before clear, so malformed JSON leaves the old entries
                    // untouched. If getCategory returns null, the loop throws after clear, leaving
                    // the adapter empty; both cases end in the catch below.
                    ItemFAQGroup itemParsed = new Gson().fromJson(response, ItemFAQGroup.class);
                    mAdapter.clear();
                    for (ItemFAQ fq: itemParsed.getCategory()){
                        mAdapter.add(fq);
                    }
                    // Only the first category is loaded automatically, and the tag on
                    // textCusFaQKind stays unset. An empty category list loads nothing, so the
                    // RecyclerView keeps no adapter.
                    if(mAdapter.getCount() > 0){
                        ItemFAQ item = mAdapter.getItem(0);
                        doBindSubFaQList(item);
                    }
                } catch (Exception e) {
                    Logging.TraceLog(getClass(), "Except " + e.getMessage());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A failed category request is only logged; no question list is requested.
                Log.log(getClass(), "onActivityCreated...응답 .error. " + error.getMessage());
            }
        });
        MyVolley.getRequestQueue().add(request);
    }

    /**
     * Called from the category response and from each popup pick. Each call sends a new request,
     * so replies can arrive out of order; the tag check in the response handler guards against
     * that.
     */
    private void doBindSubFaQList(final ItemFAQ itemFQ){
        MyVolley.init(getActivity());
        String url;
        Log.w("getCategorycode: " + itemFQ.getCategorycode());
        // 암호화에 실패하면 평문 값으로 요청
        try {
            // The phone number and the category code are encrypted separately. If either throws,
            // both go out in plain form to the non-_4 endpoint.
            url = String.format("https://service.example/jvregdriverfaqlist_4.jsp?encryption=1&phone=%s&code=%s",
                    LocalEncrypter.returnEncryptURLCode(UTILString.getDeviceCDMANumber(getActivity())),
                    LocalEncrypter.returnEncryptURLCode(itemFQ.getCategorycode())
            );
        } catch (Exception e) {
            url = String.format("https://service.example/jvregdriverfaqlist.jsp?phone=%s&code=%s",
                    UTILString.getDeviceCDMANumber(getActivity()), itemFQ.getCategorycode());
        }
        Log.log(getClass(),"333 url: " + url);
        StringRequest request = new StringRequest(com.android.volley.Request.Method.GET,
                url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // The list is looked up through the activity, not the fragment view. A response
                // that arrives after the FAQ was closed has no list left to fill.
                if (getView() == null) return;
                // A late response for a category the driver has since left is dropped.
                Object chosen = getView().findViewById(R.id.textCusFaQKind).getTag();
                // The tag is null until the driver picks from the popup, so the automatic
                // first-category load always passes. Afterwards it holds the very ItemFAQ set in
                // onItemClick, so identity comparison is enough.
                if (chosen != null && chosen != itemFQ) return;
                RecyclerView rv = (RecyclerView) getActivity().findViewById(R.id.faq_cardList);
                // When parsing fails, an empty list replaces the adapter, so the previous
                // category's questions do not stay on screen.
                ArrayList<ItemFAQData> noQuestions = new ArrayList<>();
                Log.log(getClass(),"ItemFAQDataGroup..."+ "response " + response);
                try {
                    ItemFAQDataGroup itemParsed = new Gson().fromJson(response, ItemFAQDataGroup.class);
                    // A fresh adapter replaces the old one on each load.
                    rv.setAdapter(new AdapterRecycleFAQList(itemParsed.getList()));
                } catch (Exception e) {
                    rv.setAdapter(new AdapterRecycleFAQList(noQuestions));
                    Log.log(getClass(),"...오류 " + e.getMessage());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.log(getClass(),"doBindSubFaQList ...오류 " + error.getMessage());
                // As in the success path, a reply that arrives after the view is gone is ignored.
                // A failed request then shows an empty list rather than stale questions.
                if (getView() == null) return;
                RecyclerView rv = (RecyclerView) getActivity().findViewById(R.id.faq_cardList);
                ArrayList<ItemFAQData> noQuestions = new ArrayList<>();
                rv.setAdapter(new AdapterRecycleFAQList(noQuestions));
            }
        });
        MyVolley.getRequestQueue().add(request);
    }
    /**
     * Holds the category list shared by the first request's handler and the popup. It is null
     * until onActivityCreated runs.
     */
    AdapterCusFaq mAdapter;
    /**
     * 핸들러를 통해 메세지가 수신되는 이벤트
     *
     * @param msg
     */
    @Override
    public void APPOnHandlerEvent(Message msg) {
    }

    /**
     * 수신된 패킷을 처리하는 메소드.
     *
     * @param dataType
     * @param payloadData
     * @param decPayloadData
     */
    @Override
    public void APPOnReceivePacket(byte dataType, byte[] payloadData, String decPayloadData) {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.buttonPopClose:
                // Closing pops the parent's child back stack. This requires the fragment to be
                // nested, since getParentFragment returns null for a top-level fragment.
                getParentFragment().getChildFragmentManager().popBackStack();
                break;

            case R.id.textCusFaQKind:
                final ListPopupWindow listPopupWindow = new ListPopupWindow(getActivity());
                // The popup matches the width of the tapped label and reuses the same category
                // adapter, so a position in it maps directly to mAdapter.getItem.
                listPopupWindow.setWidth(v.getWidth());
                listPopupWindow.setAdapter(mAdapter);
                listPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
                // Modal makes the popup take focus, so a touch outside dismisses it instead of
                // reaching the views below.
                listPopupWindow.setModal(true);
                listPopupWindow.setAnchorView(v);
                listPopupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        listPopupWindow.dismiss();
                        ItemFAQ item = mAdapter.getItem(position);
                        UI.bindText(getView(), R.id.textCusFaQKind, item.getContents());
                        // The tag must be set before doBindSubFaQList runs, so that replies for
                        // earlier picks fail the identity check in its response handler.
                        getView().findViewById(R.id.textCusFaQKind).setTag(item);
                        doBindSubFaQList(item);
                    }
                });
                listPopupWindow.show();
                // ListPopupWindow creates its list view only in show(), so the divider can be set
                // only after it.
                if (listPopupWindow.getListView() != null) {
                    listPopupWindow.getListView().setDivider(getDrawable(R.drawable.img_line));
                }
                break;

            default:
                break;
        }
    }


    /**
     * Required by CompoundButton.OnCheckedChangeListener; checked-state changes have no effect
     * here.
     */
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

    }
}
