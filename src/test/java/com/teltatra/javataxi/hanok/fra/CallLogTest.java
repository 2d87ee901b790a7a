/*
 * Tests the call history screen against three allocations written straight into the database, 40,
 * 10 and 0 days old. It covers the default view, the btn_weekday and btn_30cnt filters, a rebuild
 * on rotation, deleting one row by long press, and deleting all. Rows are read through
 * MessagesTest.shown, and each row's pickup place is cut out of its text, so the lists compare
 * place names in display order, newest first.
 */
package com.teltatra.javataxi.hanok.fra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.j256.ormlite.dao.Dao;
import com.teltatra.javataxi.hanok.AppHost;
import com.teltatra.javataxi.hanok.StandInTest;
import com.teltatra.javataxi.hanok.MainActivity;
import com.teltatra.javataxi.hanok.R;
import com.teltatra.javataxi.hanok.item.ENUMLeftMenu;
import com.teltatra.javataxi.hanok.libaidlservice.crayon.dao.DAOCalls;
import com.teltatra.javataxi.hanok.libaidlservice.crayon.dao.DatabaseHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** On a phone-sized screen, where three calls fit. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class CallLogTest extends StandInTest {
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        main = AppHost.loggedIn(centre);
    }

    @Test
    public void callHistoryFiltersAndDeletes() throws Exception {
        // Rows are written through the app's DatabaseHelper for this activity, before the screen
        // is opened.
        Dao<DAOCalls, Integer> dao = DatabaseHelper.getHelper(main).getDaoCall();
        allocated(dao, 5001, "김포공항", 40);
        allocated(dao, 5002, "강남역", 10);
        allocated(dao, 5003, "서울역", 0);

        AppHost.chooseMenu(main, ENUMLeftMenu.CALLLOG);
        RecyclerView list = main.findViewById(R.id.cardLog_List);
        // By default the 40-day-old call is left out, leaving the 0- and 10-day calls, newest
        // first. The list is polled because it fills only after the looper runs.
        assertTrue(AppHost.runUntil(() -> places(list).equals(List.of("서울역", "강남역")), 3000));
        main.findViewById(R.id.btn_weekday).performClick();
        // After btn_weekday only the call from today remains.
        assertTrue(AppHost.runUntil(() -> places(list).equals(List.of("서울역")), 3000));
        main.findViewById(R.id.btn_30cnt).performClick();
        // btn_30cnt lists all three calls whatever their age, still newest first.
        assertTrue(AppHost.runUntil(() -> places(list).equals(List.of("서울역", "강남역", "김포공항")), 3000));

        // turned, the screen rebuilds its list with the chosen filter (two rows fit across)
        AppHost.rotate(main);
        // The list is looked up again because rotation rebuilds the screen's views, and the old
        // reference no longer shows the screen.
        RecyclerView turned = main.findViewById(R.id.cardLog_List);
        // The adapter still holds three items, so the filter chosen before turning survives the
        // rebuild, while only two rows are read.
        assertTrue(AppHost.runUntil(() -> turned.getAdapter() != null && turned.getAdapter().getItemCount() == 3
                && places(turned).equals(List.of("서울역", "강남역")), 3000));

        // Child 1 is the second row shown, the 10-day-old call. button1 is the dialog's positive
        // button.
        turned.getChildAt(1).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        // With that call gone, the 40-day-old call moves up behind today's.
        assertTrue(AppHost.runUntil(() -> places(turned).equals(List.of("서울역", "김포공항")), 3000));

        main.findViewById(R.id.btn_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        assertTrue(AppHost.runUntil(() -> places(turned).isEmpty(), 3000));
        // Deleting all empties the table itself, not only the list.
        assertEquals(0, dao.countOf());
        assertEquals(View.VISIBLE, main.findViewById(R.id.textViewNoData).getVisibility());
    }

    /** A call allocated days ago, kept as ActivityRoot keeps a 0xA4 with result 1. */
    private static void allocated(Dao<DAOCalls, Integer> dao, int allocIndex, String place, int days) throws Exception {
        // Gson turns the place's EUC-KR bytes into a JSON array of numbers, which is how callplace
        // is kept in the body.
        JsonObject a4 = new JsonObject();
        a4.addProperty("allocindex", allocIndex);
        a4.addProperty("callresult", 1);
        a4.add("callplace", new Gson().toJsonTree(place.getBytes(Charset.forName("EUC-KR"))));
        DAOCalls calls = new DAOCalls();
        calls.setCode((byte) 0xA4);
        calls.setCmdBody(a4.toString());
        calls.setString(a4.toString());
        calls.setState("배차");
        calls.setAllocIndex(allocIndex);
        // Subtracts whole 24-hour spans from now, so days 0 stores the current time.
        calls.setDate(new Date(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(days)));
        dao.create(calls);
    }

    /** The pickup place of each call shown, in order. */
    private static List<String> places(RecyclerView list) {
        List<String> places = new ArrayList<>();
        for (String row : MessagesTest.shown(list)) {
            // A row's place lies between its first ':' and its first NUL. For a row such as "A:
            // X\0B" this gives "X". A row without a NUL makes substring throw, since indexOf then
            // returns -1.
            places.add(row.substring(row.indexOf(':') + 1, row.indexOf('\0')).trim());
        }
        return places;
    }
}
