/*
 * Shows stored notice messages in a vertical list and asks its host to close it after a countdown.
 * doLoadList runs a LoadSqlMsgs loader, turns records with codes 100, 101 and 98 into ItemMsgData
 * rows through Gson, and sets them on a new AdapterRecycleMsgList. It also restarts a 24-second
 * runnable on mHANDLER. That runnable posts FDC_CLOSE, and the handler passes the close button to
 * the registered OnMsgListCloseListener. In this class a reload is triggered by a packet with one
 * of those three codes or by the fragment being shown again. Static helpers keep a last-read
 * timestamp in SharedPreferences named after this class.
 */
package com.teltatra.javataxi.hanok.fra;

import android.content.Context;
import android.content.SharedPreferences;
import android.log.Log;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.loader.content.Loader;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.teltatra.javataxi.hanok.R;
import com.teltatra.javataxi.hanok.adapter.AdapterRecycleMsgList;
import com.teltatra.javataxi.hanok.item.http.ItemMsgData;
import com.teltatra.javataxi.hanok.libaidlservice.crayon.dao.DAOMessage;
import com.teltatra.javataxi.hanok.libaidlservice.crayon.packet.PRCMD62;
import com.teltatra.javataxi.hanok.libaidlservice.crayon.packet.PRCMD64;
import com.teltatra.javataxi.hanok.libaidlservice.crayon.packet.PRCMD65;
import com.teltatra.javataxi.hanok.loader.LoadSqlMsgs;
import com.teltatra.javataxi.hanok.util.UI;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import util.UTILString;

public class FragmentMsgList extends FragmentRoot implements View.OnClickListener, AdapterRecycleMsgList.OnEventAdapterMsgListener {


    public FragmentMsgList() {
    }

    /**
     * Key for the last-read timestamp. FragmentMsgListAll writes through this class's
     * storeLastReadTime, so the value lands in this class's preferences file.
     */
    public static final String PROPERTY_LAST_READ_TIME = "datamessagesatedate";

    /**
     * Use this factory method to create a new instance of
     * this fragment.
     *
     * @return A new instance of fragment FragmentMsgList.
     */
    public static FragmentMsgList newInstance() {
        FragmentMsgList fragment = new FragmentMsgList();
        // Not retained, so a recreated instance starts with a null onMsgListCloseListener and both
        // close paths do nothing until the host sets it again.
        fragment.setRetainInstance(false);

        return fragment;
    }

    /**
     * Both the close button and the countdown report through this callback, each passing the close
     * button view.
     */
    public interface OnMsgListCloseListener {
        void OnMsgListClose(View v);
    }

    OnMsgListCloseListener onMsgListCloseListener;

    public OnMsgListCloseListener getOnMsgListCloseListener() {
        return onMsgListCloseListener;
    }

    public void setOnMsgListCloseListener(OnMsgListCloseListener onMsgListCloseListener) {
        this.onMsgListCloseListener = onMsgListCloseListener;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_list_msg, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // This manager is replaced in onActivityCreated by a vertical one; whichever was set last
        // is the one the list uses.
        LinearLayoutManager llm = new LinearLayoutManager(getContext());
        RecyclerView recList = ((RecyclerView) getView().findViewById(R.id.msg_cardList));
        recList.setLayoutManager(llm);

        UI.bindTypePaceArray(getView(), R.id.textViewNoData);

        // The no-data text starts hidden until a load result decides its visibility.
        UI.bindViewVisibility(getView(), R.id.textViewNoData, View.GONE);


    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        UI.bindIdsOnClickEvent(getView(), this, R.id.buttonMessageClose);

        // Kept in a field, but doLoadList looks the list up again through the activity rather than
        // using this field.
        recList = (RecyclerView) getActivity().findViewById(R.id.msg_cardList);
        recList.setHasFixedSize(true);
        LinearLayoutManager llm = new LinearLayoutManager(getActivity(),
                LinearLayoutManager.VERTICAL, false);
        recList.setLayoutManager(llm);


    }

    @Override
    public void onDestroy() {
        // Drops the pending countdown and any queued FDC_CLOSE, so the listener is not called
        // after the fragment is destroyed.
        if (mHANDLER != null) {
            mHANDLER.removeCallbacks(mRunnableCountDown);
            mHANDLER.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }


    @Override
    public void APPOnReceivePacket(byte cmdCode, byte[] responseData, String jsonString) {
        // These are the same codes doLoadList turns into rows. Any of them causes a full reload,
        // and other codes are ignored.
        if (cmdCode == 98) {
            doLoadList();
        } else if (cmdCode == 100) {
            doLoadList();
        } else if (cmdCode == 101) {
            doLoadList();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time the fragment is shown it reloads, which also restarts the 24-second countdown.
        if (!hidden)
            doLoadList();
    }

    /**
     * Message id that the countdown posts and handleMessage turns into a close.
     */
    static final int FDC_CLOSE = 0xFF05;
    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the fragment.
     */
    Handler mHANDLER = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (msg.what == FDC_CLOSE) {

                // The view can already be gone when a delayed message arrives; returning avoids
                // dereferencing null.
                if (getView() == null)
                    return;

                // The listener is only called when the layout contains the close button; otherwise
                // the countdown ends without closing anything.
                if (getView().findViewById(R.id.buttonMessageClose) != null) {
                    Button buttonMessageClose = (Button) getView().findViewById(R.id.buttonMessageClose);

                    if (getOnMsgListCloseListener() != null)
                        getOnMsgListCloseListener().OnMsgListClose(buttonMessageClose);
                }
            }
        }
    };


    /**
     * Closes by posting FDC_CLOSE rather than calling the listener directly, so the close goes
     * through handleMessage's view checks.
     */
    Runnable mRunnableCountDown = new Runnable() {
        @Override
        public void run() {
            mHANDLER.sendEmptyMessage(FDC_CLOSE);
        }
    };



    /**
     * Loads all stored messages, maps codes 100, 101 and 98 to rows (other codes are dropped) and
     * starts a 24-second close countdown. Each call restarts the countdown.
     */
    public void doLoadList() {

        // Every call builds and force-loads a fresh loader registered with id 0, and each
        // completed load replaces the adapter.
        final LoadSqlMsgs msgLoader = new LoadSqlMsgs(getActivity());
        msgLoader.registerListener(0, new Loader.OnLoadCompleteListener<List<DAOMessage>>() {
            @Override
            public void onLoadComplete(Loader<List<DAOMessage>> loader, List<DAOMessage> data) {

                try {

                    // Visibility depends on the raw record count before codes are filtered, so
                    // records that all fail to parse still hide the no-data text.
                    if (data != null && data.size() > 0)
                        UI.bindViewVisibility(getView(), R.id.textViewNoData, View.GONE);
                    else
                        UI.bindViewVisibility(getView(), R.id.textViewNoData, View.VISIBLE);


                    ItemMsgData item;
                    List<ItemMsgData> list = new ArrayList<>();
                    Gson gson = new Gson();
                    PRCMD64 notice; // 공지 ( 곤지 )
                    PRCMD62 targetNotice;
                    PRCMD65 noticeAll;

                    for (DAOMessage mgs : data) {
                        // The per-record try lets a malformed JSON body or a null field skip only
                        // that record.
                        try {

                            item = new ItemMsgData();
                            if (mgs.getCode() == 100) {
                                notice = gson.fromJson(mgs.getCmdBody(), PRCMD64.class);
                                item.setType(getString(R.string.text_type_notice_gonzi)); // get title
                                item.setCategory(UTILString.getStringDateTime(mgs.getDate())); // get sub title
                                item.setMessage(UTILString.getStringEUCKR(notice.getMessage()));
                                list.add(item);
                            } else if (mgs.getCode() == 101) {
                                noticeAll = gson.fromJson(mgs.getCmdBody(), PRCMD65.class);
                                item.setType(getString(R.string.text_type_notice_all)); // get title
                                item.setCategory(UTILString.getStringDateTime(mgs.getDate())); // get sub title
                                item.setMessage(UTILString.getStringEUCKR(noticeAll.getMessage()));
                                list.add(item);
                            } else if (mgs.getCode() == 98) {
                                targetNotice = gson.fromJson(mgs.getCmdBody(), PRCMD62.class);
                                item.setType(getString(R.string.text_type_notice_target)); // get title
                                item.setCategory(UTILString.getStringDateTime(mgs.getDate())); // get sub title
                                // For code 98 the row text comes from PRCMD62's destination field,
                                // not from a message field.
                                item.setMessage(UTILString.getStringEUCKR(targetNotice.getDestination())); // message Body
                                list.add(item);
                            }
                        } catch (Exception e) {
                            Log.log(getClass(), "...EE  " + e.getMessage());
                        }
                    }


                    // Looked up through the activity. If the list is not found, the built rows are
                    // simply not shown.
                    RecyclerView recList = (RecyclerView) getActivity().findViewById(R.id.msg_cardList);
                    if (recList != null) {
                        // A new adapter is created on every load. setAdapter already redraws, and
                        // notifyDataSetChanged runs on top of that.
                        adapterRecycleMsgList = new AdapterRecycleMsgList(list, FragmentMsgList.this);

                        recList.setAdapter(adapterRecycleMsgList);
                        adapterRecycleMsgList.notifyDataSetChanged();
                    }

                } catch (Exception e) {
                    Log.log(getClass(), "...DAOSMS err  " + e.getMessage());
                }
            }
        });
        msgLoader.forceLoad();

        // Removing before posting keeps only one countdown pending. For example, loads at 0 s and
        // at 10 s close the list at 34 s, not at 24 s.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {

                    mHANDLER.removeCallbacks(mRunnableCountDown);
                    mHANDLER.postDelayed(mRunnableCountDown, 24000);

                } catch (Exception e) {
                    util.Logging.TraceLog(getClass(), "onActivityCreated thread Except " + e.getMessage());
                }
            }
        });

    }


    @Override
    public void onClick(View v) {
        int id = v.getId();

        switch (id) {
            // A manual close calls the listener directly; the countdown posted by the last load
            // stays scheduled.
            case R.id.buttonMessageClose:
                if (getOnMsgListCloseListener() != null)
                    getOnMsgListCloseListener().OnMsgListClose(v);
                break;
        }
    }


    @Override
    public void APPOnHandlerEvent(Message message) {

    }

    /**
     * A private preferences file named by this class's simple name, separate from the one
     * FragmentMsgListAll uses.
     */
    public static SharedPreferences getReadTimePreferences(Context context) {

        return context.getSharedPreferences(FragmentMsgList.class.getSimpleName(),
                Context.MODE_PRIVATE);
    }

    public static void storeLastReadTime(Context context, long timestamp) {
        final SharedPreferences prefs = getReadTimePreferences(context);

        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong(PROPERTY_LAST_READ_TIME, timestamp);
        // commit writes synchronously and returns a success flag, which is ignored here.
        editor.commit();
    }

    public static long getLastReadTime(Context context) {
        final SharedPreferences prefs = getReadTimePreferences(context);

        // Returns 0 when no read time has been stored yet.
        return prefs.getLong(PROPERTY_LAST_READ_TIME, 0);
    }


    RecyclerView recList;
    AdapterRecycleMsgList adapterRecycleMsgList;

    /**
     * Clicks and long clicks on rows do nothing in this list.
     */
    @Override
    public void OnEventAskLongClickItemListener(View view, ItemMsgData cards) {

    }

    @Override
    public void OnEventAskClickItemListener(View view, ItemMsgData cards) {

    }
}
