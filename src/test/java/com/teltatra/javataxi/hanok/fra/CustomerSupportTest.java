package com.teltatra.javataxi.hanok.fra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.teltatra.javataxi.hanok.AppHost;
import com.teltatra.javataxi.hanok.StandInTest;
import com.teltatra.javataxi.hanok.MainActivity;
import com.teltatra.javataxi.hanok.R;
import com.teltatra.javataxi.hanok.item.ENUMLeftMenu;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowListPopupWindow;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CustomerSupportTest extends StandInTest {
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        main = AppHost.loggedIn(centre);
        AppHost.chooseMenu(main, ENUMLeftMenu.GONGZI);
        // The home's view must exist, because every helper reads views through it.
        assertTrue(AppHost.runUntil(() -> shown() instanceof FragmentCusCenter && shown().getView() != null, 5000));
    }

    @Test
    public void homeDialsTheCentreAndOpensTheFaqThatComesBack() {
        // The same number shows on screen and goes into the ACTION_CALL intent. Robolectric
        // records that intent rather than dialing.
        assertEquals("0212345678", text(R.id.textCallNumber));
        click(R.id.btnCallQuest);
        Intent call = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:0212345678", call.getDataString());

        click(R.id.buttonCusFaQ);
        // the driver sees the FAQ of the first category before he goes on
        assertTrue(AppHost.runUntil(() -> shown() instanceof FragmentCusFAQ && !faqTitles().isEmpty(), 10000));
        // The first category's two questions, in the order the list shows them.
        assertEquals(List.of("콜은 어떻게 받나요?", "콜을 거절하면 불이익이 있나요?"), faqTitles());
        // Position 2 in the category popup. Its questions replace the first category's, and the
        // kind label shows its name.
        choose(2);
        assertTrue(AppHost.runUntil(() -> faqTitles().equals(List.of("차량번호를 바꾸고 싶어요.", "사진은 어떻게 바꾸나요?")), 5000));
        assertEquals("내 정보", text(R.id.textCusFaQKind));

        click(R.id.buttonPopClose);
        assertTrue(AppHost.runUntil(() -> shown() instanceof FragmentCusCenter && shown().getView() != null, 5000));
    }

    @Test
    public void faqClosedBeforeTheQuestionsOfAChosenCategoryComeBackLeavesTheHome() throws Exception {
        Fragment faq = openFaq();
        // the stand-in answers one request at a time: while the test holds it, the questions wait
        synchronized (web) {
            closeBeforeTheQuestions(faq);
        }
        faq = openFaq();
        web.stop();
        // a web API that takes the request and closes without an answer: the questions fail
        try (ServerSocket silentWebApi = new ServerSocket(18080)) {
            closeBeforeTheQuestions(faq);
        }
        // A condition that never holds just runs the looper for 1.5 seconds. This gives the late
        // answer and the failure time to land before the screen is checked.
        AppHost.runUntil(() -> false, 1500);
        // Neither the delayed answer nor the failed request brought the FAQ back over the home.
        assertTrue(shown() instanceof FragmentCusCenter);
    }

    /** From the customer centre's home through the inquiry list to an empty form. */
    private void openInquiryForm() {
        click(R.id.buttonCusBoard);
        assertTrue(AppHost.runUntil(() -> shown() instanceof FragmentCusAsk && shown().getView() != null, 5000));
        // On the inquiry list, buttonAskMyBoard opens the form. The form counts as empty while its
        // kind label still shows the category-needed text.
        click(R.id.buttonAskMyBoard);
        assertTrue(AppHost.runUntil(() -> shown() instanceof FragmentCustAskForm
                && main.getString(R.string.text_custype_category_need).equals(text(R.id.textCusFaQKind)), 5000));
    }

    @Test
    public void inquiryIsWrittenFromTheListThenOpenedAndEdited() {
        openInquiryForm();

        click(R.id.buttonAskMyBoard);
        // Empty content is refused first, then a missing category, each with its own toast.
        assertEquals("내용을 입력해주세요.", ShadowToast.getTextOfLatestToast());
        ((EditText) shown().getView().findViewById(R.id.editTextWriteForm)).setText("배차가 두 번 왔어요");
        click(R.id.buttonAskMyBoard);
        assertEquals("분류를 선택해주세요.", ShadowToast.getTextOfLatestToast());
        // Neither refused attempt sent anything to the web API.
        assertTrue(web.inquiries().isEmpty());
        // Position 1 in the popup is the category sent as code "2" and shown in the view as "앱
        // 오류".
        choose(1);
        click(R.id.buttonAskMyBoard);

        // After a successful write the list comes back with the new inquiry as its only row.
        assertTrue(AppHost.runUntil(() -> asks().equals(List.of("배차가 두 번 왔어요")), 5000));
        assertEquals("글쓰기 성공했습니다.", ShadowToast.getTextOfLatestToast());
        assertEquals("2", web.inquiries().get(0).get("categorycode"));

        ((RecyclerView) shown().getView().findViewById(R.id.ask_cardList)).getChildAt(0).performClick();
        assertTrue(AppHost.runUntil(() -> shown() instanceof FragmentCustAskView && "앱 오류".equals(text(R.id.textCusFaQKind)), 5000));
        assertEquals("배차가 두 번 왔어요", text(R.id.editTextViewForm));
        // In the view, buttonAskUpdate opens the form filled in. In the form, the same button
        // sends the edit.
        click(R.id.buttonAskUpdate);
        assertTrue(AppHost.runUntil(() -> shown() instanceof FragmentCustAskForm && "앱 오류".equals(text(R.id.textCusFaQKind)), 5000));
        assertEquals("배차가 두 번 왔어요", text(R.id.editTextWriteForm));
        ((EditText) shown().getView().findViewById(R.id.editTextWriteForm)).setText("배차가 세 번 왔어요");
        click(R.id.buttonAskUpdate);

        // The list shows the edited text in place of the old one, not as a second row.
        assertTrue(AppHost.runUntil(() -> asks().equals(List.of("배차가 세 번 왔어요")), 5000));
        assertEquals(main.getString(R.string.text_cust_ask_update_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void inquiryFormClosedBeforeTheServerAnswersLeavesTheInquiryOnTheList() {
        openInquiryForm();
        ((EditText) shown().getView().findViewById(R.id.editTextWriteForm)).setText("배차가 두 번 왔어요");
        choose(1);
        Fragment form = shown();
        synchronized (web) {
            click(R.id.buttonAskMyBoard);
            click(R.id.buttonPopClose);
            // getActivity turns null once the form fragment is detached.
            assertTrue(AppHost.runUntil(() -> form.getActivity() == null, 5000));
        }
        assertTrue(AppHost.runUntil(() -> asks().equals(List.of("배차가 두 번 왔어요")), 5000));
    }

    /** Opens the FAQ from the home: the FAQ, once the first category's questions show. */
    private Fragment openFaq() {
        click(R.id.buttonCusFaQ);
        assertTrue(AppHost.runUntil(() -> shown() instanceof FragmentCusFAQ && !faqTitles().isEmpty(), 10000));
        return shown();
    }

    /** Chooses another category and closes the FAQ before its questions come: the FAQ is gone. */
    private void closeBeforeTheQuestions(Fragment faq) {
        choose(2);
        click(R.id.buttonPopClose);
        assertTrue(AppHost.runUntil(() -> faq.getActivity() == null, 5000));
    }

    /** The screen inside FragmentCustRoot. */
    private Fragment shown() {
        Fragment root = main.getSupportFragmentManager().findFragmentById(R.id.container);
        // Null when another screen fills the container.
        return root instanceof FragmentCustRoot ? root.getChildFragmentManager().findFragmentById(R.id.fragment_cus_root) : null;
    }

    private String text(int id) {
        return ((TextView) shown().getView().findViewById(id)).getText().toString();
    }

    private void click(int id) {
        shown().getView().findViewById(id).performClick();
    }

    /** Opens the category list under textCusFaQKind and picks the one at position. */
    private void choose(int position) {
        click(R.id.textCusFaQKind);
        // The latest ListPopupWindow is the category list the click just opened.
        ShadowListPopupWindow.getLatestListPopupWindow().performItemClick(position);
    }

    private List<String> faqTitles() {
        return rows(R.id.faq_cardList, R.id.textFaQTitle);
    }

    /** The inquiries the list shows, once it is back on screen. */
    private List<String> asks() {
        // Gives an empty list while another screen is up, so polling goes on instead of throwing.
        return shown() instanceof FragmentCusAsk && shown().getView() != null ? rows(R.id.ask_cardList, R.id.textFaQContents) : List.of();
    }

    private List<String> rows(int list, int text) {
        List<String> rows = new ArrayList<>();
        RecyclerView view = shown().getView().findViewById(list);
        // Reads only the rows laid out as children, not every adapter item.
        for (int i = 0; i < view.getChildCount(); i++) {
            rows.add(((TextView) view.getChildAt(i).findViewById(text)).getText().toString());
        }
        return rows;
    }
}
