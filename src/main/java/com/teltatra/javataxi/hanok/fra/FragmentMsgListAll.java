/*
 * Shows the full stored message history with filtering and deletion. On every resume, doLoadList
 * runs a LoadSqlMsgs loader and builds rows from codes 100, 101 and 98. It keeps records whose
 * formatted date is at or after the cutoff in time, and when isCnt is set it stops at MAX_CNT
 * rows. The weekday and 30-count buttons change the cutoff and cap and then reload. Delete-all and
 * long-click delete remove rows through ORMLite DAOs and reload. Creating the view records the
 * current time as last-read in FragmentMsgList's preferences, and resume asks the navigation
 * drawer to refresh its notice count.
 */
package com.teltatra.javataxi.hanok.fra;

import android.content.Context;
import android.content.SharedPreferences;
import android.log.Log;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.teltatra.javataxi.hanok.R;
import com.teltatra.javataxi.hanok.adapter.AdapterRecycleMsgList;
import com.teltatra.javataxi.hanok.item.http.ItemMsgData;
import com.teltatra.javataxi.hanok.libaidlservice.crayon.dao.DAOMessage;
import com.teltatra.javataxi.hanok.libaidlservice.crayon.dao.DatabaseHelper;
import com.teltatra.javataxi.hanok.libaidlservice.crayon.packet.PRCMD62;
import com.teltatra.javataxi.hanok.libaidlservice.crayon.packet.PRCMD64;
import com.teltatra.javataxi.hanok.libaidlservice.crayon.packet.PRCMD65;
import com.teltatra.javataxi.hanok.loader.LoadSqlMsgs;
import com.teltatra.javataxi.hanok.util.UI;
import com.google.gson.Gson;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.Where;

import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import util.Logging;
import util.UTILString;

/**
 * A simple {@link Fragment} subclass. 수신 메시지 목록
 */
public class FragmentMsgListAll extends FragmentRoot implements View.OnClickListener, AdapterRecycleMsgList.OnEventAdapterMsgListener {


    public FragmentMsgListAll() {

    }

    /**
     * Same key string as FragmentMsgList, but this class's storeLastReadTime writes to its own
     * preferences file, so the two stored values are separate.
     */
    public static final String PROPERTY_LAST_READ_TIME = "datamessagesatedate";

    /**
     * Use this factory method to create a new instance of
     * this fragment.
     *
     * @return A new instance of fragment FragmentMsgListAll.
     */
    public static FragmentMsgListAll newInstance() {

        FragmentMsgListAll fragment = new FragmentMsgListAll();
        // Retained, so dayTime, time and isCnt survive a configuration change. The null check in
        // onActivityCreated relies on this to keep the chosen filter.
        fragment.setRetainInstance(true);

        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_msg_listall, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        // Opening the list counts as reading all messages. The time goes to FragmentMsgList's
        // preferences, not this class's.
        FragmentMsgList.storeLastReadTime(getActivity(), System.currentTimeMillis());

    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        UI.bindTypePaceArray(getView(), R.id.textViewNoData);
        UI.bindTypePaceArray(getView(), R.id.textViewTitle, R.id.buttonPopClose);

        // Label set in code for the 30-count button.
        UI.bindText(getView(), R.id.btn_30cnt, "최근 30개");

        UI.bindIdsOnClickEvent(getView(), this,
                R.id.buttonPopClose, R.id.btn_delete, R.id.btn_weekday, R.id.btn_30cnt);



        UI.bindText(getView(), R.id.textViewTitle, getString(R.string.text_title_center_notice));


        // Looked up through the activity; doLoadList looks it up again the same way.
        recList = (RecyclerView) getActivity().findViewById(R.id.cardList);
        recList.setHasFixedSize(true);
        recList.setVerticalScrollBarEnabled(true);
        recList.setScrollbarFadingEnabled(true);

        LinearLayoutManager llm = new LinearLayoutManager(getActivity(),
                LinearLayoutManager.VERTICAL, false);
        llm.setSmoothScrollbarEnabled(true);
        recList.setLayoutManager(llm);



        // The cutoff string compares correctly only if this pattern matches
        // UTILString.getStringDateTime's output. Equal-width, zero-padded, year-first fields make
        // string order equal time order.
        // Set once: a retained instance keeps the filter chosen before.
        if (time == null) {
            dayTime = new SimpleDateFormat("yyyy:MM:dd-HH:mm:ss");
            time = Calendar.getInstance();
            // The default cutoff is the same clock time 30 days earlier. Calendar carries the
            // change across month and year boundaries.
            time.add(Calendar.DAY_OF_MONTH, -30);
        }

    }

    @Override
    public void onResume() {
        super.onResume();

        // Every resume reloads the list, whether it is the first show or a return from another
        // screen.
        doLoadList();
        try {

            // Any failure here, for example no activity or no drawer fragment, is only logged.
            FragmentManager fmgr = getActivity().getSupportFragmentManager();
            Fragment findFrag = fmgr.findFragmentById(R.id.navigation_drawer);
            if (findFrag != null && findFrag instanceof NavigationDrawerFragment) {
                ((NavigationDrawerFragment) findFrag).updateNoticeCount();
            }

        } catch (Exception e) {
            Logging.TraceLog(getClass(), "Except " + e.getMessage());
        }

    }

    private SimpleDateFormat dayTime;
    private Calendar time;
    /**
     * False means only the date cutoff filters; true also caps the list at MAX_CNT rows.
     */
    private boolean isCnt = false;
    private final int MAX_CNT = 30;

    public void doLoadList() {


        // A fresh loader is built per call, so overlapping calls each replace the adapter when
        // they complete.
        final LoadSqlMsgs msgLoader = new LoadSqlMsgs(getActivity());
        msgLoader.registerListener(0, new Loader.OnLoadCompleteListener<List<DAOMessage>>() {
            @Override
            public void onLoadComplete(Loader<List<DAOMessage>> loader, List<DAOMessage> data) {

                try {

                    // The cutoff is read when results arrive, not when the load is requested, so
                    // it reflects time as changed by the latest button press.
                    String cutoff = dayTime.format(time.getTime());


                    // Visibility depends on the raw record count, so records that all fall before
                    // the cutoff leave an empty list with the no-data text hidden.
                    if (data != null && data.size() > 0)
                        UI.bindViewVisibility(getView(), R.id.textViewNoData, View.GONE);
                    else
                        UI.bindViewVisibility(getView(), R.id.textViewNoData, View.VISIBLE);



                    ItemMsgData item;
                    List<ItemMsgData> list = new ArrayList<>();
                    PRCMD64 notice; // 공지 ( 곤지 )
                    PRCMD62 targetNotice;
                    PRCMD65 noticeAll;
                    Gson gson = new Gson();

                    for (DAOMessage mgs : data) {
                        try {

                            item = new ItemMsgData();

                            // A record with any other code gets no type or message here, but it is
                            // still indexed, dated and added if it passes the date test.
                            if (mgs.getCode() == 100) {
                                notice = gson.fromJson(mgs.getCmdBody(), PRCMD64.class);
                                item.setType(getString(R.string.text_type_notice_gonzi)); // get title
                                item.setMessage(UTILString.getStringEUCKR(notice.getMessage())); // message Body
                            } else if (mgs.getCode() == 101) {
                                noticeAll = gson.fromJson(mgs.getCmdBody(), PRCMD65.class);
                                item.setType(getString(R.string.text_type_notice_all)); // get title
                                item.setMessage(UTILString.getStringEUCKR(noticeAll.getMessage())); // message Body
                            } else if (mgs.getCode() == 98) {
                                targetNotice = gson.fromJson(mgs.getCmdBody(), PRCMD62.class);
                                item.setType(getString(R.string.text_type_notice_target));
                                item.setMessage(UTILString.getStringEUCKR(targetNotice.getDestination())); // message Body
                            }


                            // The database id is kept as a string; the long-click delete parses it
                            // back to match the "id" column.
                            item.setIndex(String.valueOf(mgs.getId())); // get index
                            item.setCategory(UTILString.getStringDateTime(mgs.getDate())); // get sub title
                            // 기준 시간 이후의 메시지만 표시
                            int compDate = UTILString.getStringDateTime(mgs.getDate()).compareTo(cutoff);

                            Log.log(getClass(),"getCmdBody: "+mgs.getCmdBody());
                            Log.log(getClass(),"getCode: "+mgs.getCode());
                            Log.log(getClass(),"getId: "+mgs.getId());
                            Log.log(getClass(),"getString: "+mgs.getString());
                            Log.log(getClass(),"getUserId: "+mgs.getUserId());
                            Log.log(getClass(),"getDate: "+mgs.getDate());


                            // Keeps records at or after the cutoff; a record in the same second as
                            // the cutoff formats equal and is kept.
                            if(compDate >= 0) {
                                if(isCnt){
                                    //전체 카운트 30
                                    if (list.size() >= MAX_CNT) {
                                        // break leaves the whole for loop, so at most MAX_CNT (30)
                                        // rows are shown: the first 30 passing records in the
                                        // order the loader returns them.
                                        break;
                                    }
                                }


                                list.add(item);

                                Log.log(getClass(), "111 item.getDate():  " + mgs.getDate());

                            }

                       } catch (Exception e) {
                            Log.log(getClass(), "...EE  " + e.getMessage());
                       }


                    }


                    // Unlike FragmentMsgList there is no null check. A missing list throws, the
                    // outer catch logs it, and the previous adapter stays.
                    RecyclerView recList = (RecyclerView) getActivity().findViewById(R.id.cardList);
                    adapterRecycleMsgList = new AdapterRecycleMsgList(list, FragmentMsgListAll.this);
                    recList.setAdapter(adapterRecycleMsgList);


                } catch (Exception e) {
                    Log.log(getClass(), "...err  " + e.getMessage());
                }
            }
        });
        msgLoader.forceLoad();

    }


    @Override
    public void APPOnReceivePacket(byte cmdCode, byte[] responseData, String jsonString) {


        // Packets with any of the three displayed codes cause a full reload with the current
        // filter.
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

        // Showing this fragment again does not reload it. Reloads come from onResume, packets, the
        // filter buttons and deletes.
        Log.log(getClass(), "hiden " + hidden);
    }


    @Override
    public void APPOnHandlerEvent(Message msg) {

    }

    /**
     * A private preferences file named by this class's simple name, separate from
     * FragmentMsgList's.
     */
    public static SharedPreferences getReadTimePreferences(Context context) {

        return context.getSharedPreferences(FragmentMsgListAll.class.getSimpleName(),
                Context.MODE_PRIVATE);
    }

    public static void storeLastReadTime(Context context, long timestamp) {
        final SharedPreferences prefs = getReadTimePreferences(context);

        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong(PROPERTY_LAST_READ_TIME, timestamp);
        // commit writes synchronously; its success flag is ignored.
        editor.commit();
    }

    public static long getLastReadTime(Context context) {
        final SharedPreferences prefs = getReadTimePreferences(context);

        // Returns 0 when no read time has been stored in this class's file.
        return prefs.getLong(PROPERTY_LAST_READ_TIME, 0);
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();

        switch (id) {

            case R.id.buttonPopClose://옵션창 닫기
                // Closing goes through the activity's back handling rather than a listener.
                getActivity().onBackPressed();

                break;

            case R.id.btn_weekday:
                Logging.TraceLog(getClass(), "btn_weekday ");
                // Last 7 days with no cap: the cutoff moves to the current time minus 7 days and
                // isCnt is cleared.
                isCnt = false;
                time = Calendar.getInstance();
                time.add(Calendar.DAY_OF_MONTH, -7);
                doLoadList();//weekday

                break;

            case R.id.btn_30cnt:
                Logging.TraceLog(getClass(), "btn_30cnt ");
                // Going back 100 years effectively removes the date filter, leaving only the
                // 30-row cap.
                isCnt = true;
                time = Calendar.getInstance();
                time.add(Calendar.YEAR, -100);
                doLoadList();//30개

                break;

            case R.id.btn_delete:
                Logging.TraceLog(getClass(), "btn_delete ");
                // The first listener passed does nothing; the second performs the delete.
                UI.showAlert(getContext(), null, getString(R.string.text_msg_all_delete)
                        , new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        }, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                try {
                                    final DatabaseHelper helper = DatabaseHelper.getHelper(getContext());
                                    Dao<DAOMessage, Integer> daoBook = helper.getDaoMessage();
                                    // A DeleteBuilder with no where clause deletes every
                                    // DAOMessage row.
                                    DeleteBuilder<DAOMessage, Integer> deleteBuilder = daoBook.deleteBuilder();
                                    deleteBuilder.delete();
                                    // Reloads after deleting so the list and the no-data text
                                    // reflect the emptied table.
                                    doLoadList();
                                } catch (SQLException e) {
                                    // On SQLException the trace is printed and no reload happens,
                                    // so the list keeps its old rows.
                                    e.printStackTrace();
                                }


                            }
                        }
                );

                break;

            default:
                break;
        }
    }

    RecyclerView recList;
    AdapterRecycleMsgList adapterRecycleMsgList;

    @Override
    public void OnEventAskLongClickItemListener(View view, final ItemMsgData item) {
        Log.log(getClass(), "getIndex:  " + item.getIndex());
        Log.log(getClass(), "getMessage:  " + item.getMessage().length());

        // The preview holds at most 12 characters. A 30-character message shows its first 12, and
        // a 5-character one shows all 5.
        int previewLength = item.getMessage().length() <= 12 ? item.getMessage().length() : 12;


        UI.showAlert(getContext(), null, item.getMessage().substring(0, previewLength) + getString(R.string.text_call_delete)
                , new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        try {
                            // This path gets the helper through OpenHelperManager, while
                            // delete-all uses DatabaseHelper.getHelper.
                            final DatabaseHelper helper = OpenHelperManager.getHelper(getContext(), DatabaseHelper.class);
                            Dao<DAOMessage, Integer> daoBook = helper.getDao(DAOMessage.class);
                            DeleteBuilder<DAOMessage, Integer> deleteBuilder = daoBook.deleteBuilder();


                            // The where clause limits the delete to the single row whose id equals
                            // the row's stored index.
                            Where<DAOMessage, Integer> where = deleteBuilder.where();
                            where.eq("id", Integer.valueOf(item.getIndex()));

                            deleteBuilder.delete();

                            // Reloads with the current filter, so the deleted row disappears.
                            doLoadList();

                        } catch (SQLException e) {
                            e.printStackTrace();
                        }
                    }
                }
        );


    }

    /**
     * A single tap on a row does nothing; only a long click offers the delete.
     */
    @Override
    public void OnEventAskClickItemListener(View view, ItemMsgData cards) {

    }
}
