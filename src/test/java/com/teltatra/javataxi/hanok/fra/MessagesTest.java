/*
 * Robolectric tests of centre messages: the drop-down overlay on the main screen, the message list
 * with its filters and deletions, and the list adapter's row reuse. Messages come in through
 * `centre.message` and are stored through `DatabaseHelper`. Tests read the stored rows through the
 * ORMLite DAO and read the rows shown through `shown`, which MenuTest also uses. `age` back-dates
 * stored rows so that the date filters have something to sort out.
 */
package com.teltatra.javataxi.hanok.fra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.j256.ormlite.dao.Dao;
import com.teltatra.javataxi.hanok.AppHost;
import com.teltatra.javataxi.hanok.StandInTest;
import com.teltatra.javataxi.hanok.MainActivity;
import com.teltatra.javataxi.hanok.R;
import com.teltatra.javataxi.hanok.adapter.AdapterRecycleMsgList;
import com.teltatra.javataxi.hanok.item.ENUMLeftMenu;
import com.teltatra.javataxi.hanok.item.http.ItemMsgData;
import com.teltatra.javataxi.hanok.item.http.ItemMsgView;
import com.teltatra.javataxi.hanok.libaidlservice.crayon.dao.DAOMessage;
import com.teltatra.javataxi.hanok.libaidlservice.crayon.dao.DatabaseHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class MessagesTest extends StandInTest {
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        main = AppHost.loggedIn(centre);
    }

    @Test
    public void centreMessagesDropDownOnTheMainScreen() throws Exception {
        centre.message(0x62, "서울역 2번 출구");
        centre.message(0x64, "내일 교육이 있습니다");
        centre.message(0x65, "전 차량 점검 안내");
        RecyclerView overlay = main.findViewById(R.id.msg_cardList);
        assertTrue(AppHost.runUntil(() -> shown(overlay).size() == 3 && overlay.isShown(), 5000));
        // The overlay lists the newest message first, the reverse of the order they came in.
        assertEquals(List.of("전 차량 점검 안내", "내일 교육이 있습니다", "서울역 2번 출구"), shown(overlay));
        List<Integer> codes = new ArrayList<>();
        for (DAOMessage m : messages().queryForAll()) codes.add((int) m.getCode());
        // Stored codes follow arrival order: 0x62, 0x64 and 0x65 are 98, 100 and 101.
        assertEquals(List.of(98, 100, 101), codes);

        // The top-right button hides the overlay, and a second press brings all three cards back.
        AppHost.press(main, R.id.buttonTopRight);
        assertTrue(AppHost.runUntil(() -> !overlay.isShown(), 3000));
        AppHost.press(main, R.id.buttonTopRight);
        assertTrue(AppHost.runUntil(() -> overlay.isShown() && shown(overlay).size() == 3, 3000));
    }

    @Test
    public void messageListFiltersAndDeletes() throws Exception {
        centre.message(0x64, "사십일 전 공지");
        centre.message(0x65, "열흘 전 공지");
        centre.message(0x64, "오늘 공지");
        assertTrue(AppHost.runUntil(() -> count() == 3, 5000));
        Dao<DAOMessage, Integer> dao = messages();
        // Ids 1 and 2 are the first two messages stored in this test's fresh database, aged by 40
        // and 10 days.
        age(dao, 1, 40);
        age(dao, 2, 10);

        AppHost.chooseMenu(main, ENUMLeftMenu.MSGLOST);
        RecyclerView list = main.findViewById(R.id.cardList);
        // The list opens without the 40-day-old message. The weekday button keeps only today's,
        // and the 30-count button shows all three.
        assertTrue(AppHost.runUntil(() -> shown(list).equals(List.of("오늘 공지", "열흘 전 공지")), 3000));
        main.findViewById(R.id.btn_weekday).performClick();
        assertTrue(AppHost.runUntil(() -> shown(list).equals(List.of("오늘 공지")), 3000));
        main.findViewById(R.id.btn_30cnt).performClick();
        assertTrue(AppHost.runUntil(() -> shown(list).equals(List.of("오늘 공지", "열흘 전 공지", "사십일 전 공지")), 3000));

        // A long click on the second row, the ten-day-old message, and a confirm delete that one
        // message only.
        list.getChildAt(1).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        assertTrue(AppHost.runUntil(() -> shown(list).equals(List.of("오늘 공지", "사십일 전 공지")), 3000));

        main.findViewById(R.id.btn_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        // Deleting all must empty both the list and the table.
        assertTrue(AppHost.runUntil(() -> shown(list).isEmpty() && count() == 0, 3000));
        assertEquals(View.VISIBLE, main.findViewById(R.id.textViewNoData).getVisibility());
    }

    @Test
    public void aReusedRowShowsNothingOfTheItemBefore() {
        ItemMsgData notice = new ItemMsgData();
        notice.setType("공지");
        notice.setCategory("2026:12:13-09:00:00");
        notice.setMessage("전 차량 점검 안내");
        AdapterRecycleMsgList adapter = new AdapterRecycleMsgList(List.of(notice, new ItemMsgData()), null);
        // A holder made for view type 0 is bound first to a full notice, then to an empty item.
        ItemMsgView row = adapter.createViewHolder(main.findViewById(R.id.msg_cardList), 0);
        adapter.bindViewHolder(row, 0);

        adapter.bindViewHolder(row, 1);

        // Rebinding with an empty item must hide the type and clear both texts, so nothing of the
        // notice is left.
        assertEquals(View.GONE, row.getType().getVisibility());
        assertEquals("", row.getQuestion().getText().toString());
        assertEquals("", row.getAnswer().getText().toString());
    }

    private Dao<DAOMessage, Integer> messages() throws Exception {
        return DatabaseHelper.getHelper(main).getDaoMessage();
    }

    private long count() {
        try {
            return messages().countOf();
        } catch (Exception e) {
            // -1 never equals an expected count, so a failed query keeps a poll waiting instead of
            // throwing inside the lambda.
            return -1;
        }
    }

    /** The message with this id as if it had come days ago. */
    private static void age(Dao<DAOMessage, Integer> dao, int id, int days) throws Exception {
        DAOMessage message = dao.queryForId(id);
        // The date is set back by whole days in milliseconds; 40 days is 3,456,000,000 ms.
        message.setDate(new Date(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(days)));
        dao.update(message);
    }

    static List<String> shown(RecyclerView list) {
        List<String> texts = new ArrayList<>();
        // Only the rows attached to the view are read, so rows that are not laid out are missing
        // from the result.
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(R.id.textFaQContents)).getText().toString());
        }
        return texts;
    }
}
