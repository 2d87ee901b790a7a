/*
 * Fetches the active driver's inquiries with a Volley GET, parses the trimmed reply into
 * ItemASKDataGroup and swaps in a new list adapter. The list is empty until the reply arrives and
 * stays empty on any failure. Opening a row or a new form goes through the parent's exeOpen, so
 * this screen has to sit inside FragmentCustRoot.
 */
package com.teltatra.javataxi.hanok.fra;

import android.log.Log;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.teltatra.javataxi.hanok.R;
import com.teltatra.javataxi.hanok.adapter.AdapterRecycleAskList;
import com.teltatra.javataxi.hanok.databinding.FragmentCusAskBinding;
import com.teltatra.javataxi.hanok.item.http.ItemASKData;
import com.teltatra.javataxi.hanok.item.http.ItemASKDataGroup;
import com.teltatra.javataxi.hanok.libaidlservice.crayon.dao.DAOUser;
import com.teltatra.javataxi.hanok.util.LocalEncrypter;
import com.teltatra.javataxi.hanok.util.MyVolley;
import com.teltatra.javataxi.hanok.util.UI;

import java.util.ArrayList;

import org.apache.commons.lang3.StringUtils;

/**
 * The driver's inquiries, read again each time the screen shows, so an inquiry just written or
 * edited is listed when the form pops back here. A row opens it, 문의하기 opens a blank form.
 */
public class FragmentCusAsk extends FragmentRoot implements View.OnClickListener, AdapterRecycleAskList.OnEventAdapterASKListener {

    /**
     * Set in onCreateView. Both onActivityCreated and the response callback use it.
     */
    FragmentCusAskBinding binding;

    public static FragmentCusAsk newInstance() {
        return new FragmentCusAsk();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentCusAskBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        UI.bindIdsOnClickEvent(getView(), this, R.id.buttonPopClose, R.id.buttonAskMyBoard);
        binding.askCardList.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        // An empty adapter attaches at once. The reply replaces it with a new adapter rather than
        // filling this one.
        binding.askCardList.setAdapter(new AdapterRecycleAskList(new ArrayList<>(), this));

        // Called before MyVolley.getRequestQueue is used below.
        MyVolley.init(getActivity());
        DAOUser user = DAOUser.queryActivateUser(getActivity());
        String url;
        // The first form sends the id through LocalEncrypter. If that throws, the second form
        // sends the plain id with %d.
        try {
            url = String.format("https://service.example/jvregdrivercomplaintlist_4.jsp?encryption=1&memidx=%s", LocalEncrypter.returnEncryptURLCode(user.getDriverId()));
        } catch (Exception e) {
            url = String.format("https://service.example/jvregdrivercomplaintlist.jsp?memidx=%d", user.getDriverId());
        }
        Log.log(getClass(), " url " + url);
        StringRequest request = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.log(getClass(), "ItemASKDataGroup ... response " + response);
                try {
                    // The reply is trimmed of surrounding whitespace before parsing. A parse error
                    // or a missing list is caught below and leaves the list empty.
                    ItemASKDataGroup group = new Gson().fromJson(StringUtils.trim(response), ItemASKDataGroup.class);
                    binding.askCardList.setAdapter(new AdapterRecycleAskList(group.getList(), FragmentCusAsk.this));
                } catch (Exception e) {
                    Log.log(getClass(), "...오류 " + e.getMessage());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network errors are only logged, and the list stays empty.
                Log.log(getClass(), "onActivityCreated ...응답 .error. " + error.getMessage());
            }
        });
        MyVolley.getRequestQueue().add(request);
    }

    @Override
    public void OnEventAskClickItemListener(View view, ItemASKData askData) {
        ((FragmentCustRoot) getParentFragment()).exeOpen(FragmentCustAskView.newInstance(new Gson().toJson(askData)));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.buttonAskMyBoard:
                ((FragmentCustRoot) getParentFragment()).exeOpen(FragmentCustAskForm.newInstance(null));
                break;
            case R.id.buttonPopClose:
                // Pops the parent's child back stack, back to the screen exeOpen pushed this one
                // over.
                getParentFragment().getChildFragmentManager().popBackStack();
                break;
        }
    }

    /**
     * Packets and handler events are not used here.
     */
    @Override
    public void APPOnReceivePacket(byte cmdCode, byte[] responseData, String jsonString) {
    }

    @Override
    public void APPOnHandlerEvent(Message msg) {
    }
}
