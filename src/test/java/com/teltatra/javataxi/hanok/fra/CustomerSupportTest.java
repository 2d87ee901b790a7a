package com.teltatra.javataxi.hanok.fra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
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

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Nothing in the app opens FragmentCustAskForm or FragmentCustAskView (the inquiry list that would
 * is not in the code): the tests put them into FragmentCustRoot in that list's place.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomerSupportTest extends StandInTest {
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        main = AppHost.loggedIn(centre);
        main.onNavigationDrawerItemSelected(3, ENUMLeftMenu.GONGZI.getItem());
        // the driver sees the FAQ of the first category before he goes on
        assertTrue(AppHost.runUntil(() -> shown() instanceof FragmentCusFAQ && !faqTitles().isEmpty(), 10000));
    }

    @Test
    public void faqShowsTheFirstCategoryThenTheChosenOne() {
        assertEquals(List.of("콜은 어떻게 받나요?", "콜을 거절하면 불이익이 있나요?"), faqTitles());

        choose(2);

        assertTrue(AppHost.runUntil(() -> faqTitles().equals(List.of("차량번호를 바꾸고 싶어요.", "사진은 어떻게 바꾸나요?")), 5000));
        assertEquals("내 정보", text(R.id.textCusFaQKind));
    }

    @Test
    public void inquiryIsWrittenOnlyWithTextAndCategoryThenEdited() {
        open(FragmentCustAskForm.newInstance(null));
        assertTrue(AppHost.runUntil(() -> main.getString(R.string.text_custype_category_need).equals(text(R.id.textCusFaQKind)), 5000));

        click(R.id.buttonAskMyBoard);
        assertEquals("내용을 입력해주세요.", ShadowToast.getTextOfLatestToast());
        ((EditText) shown().getView().findViewById(R.id.editTextWriteForm)).setText("배차가 두 번 왔어요");
        click(R.id.buttonAskMyBoard);
        assertEquals("분류를 선택해주세요.", ShadowToast.getTextOfLatestToast());
        assertTrue(web.inquiries().isEmpty());
        choose(1);
        click(R.id.buttonAskMyBoard);

        assertTrue(AppHost.runUntil(() -> "글쓰기 성공했습니다.".equals(ShadowToast.getTextOfLatestToast()), 5000));
        Map<String, String> sent = web.inquiries().get(0);
        assertEquals("2", sent.get("categorycode"));
        assertEquals("배차가 두 번 왔어요", sent.get("detailcontents"));

        open(FragmentCustAskForm.newInstance(new Gson().toJson(sent)));
        assertTrue(AppHost.runUntil(() -> "앱 오류".equals(text(R.id.textCusFaQKind)), 5000));
        assertEquals("배차가 두 번 왔어요", text(R.id.editTextWriteForm));
        ((EditText) shown().getView().findViewById(R.id.editTextWriteForm)).setText("배차가 세 번 왔어요");
        click(R.id.buttonAskUpdate);

        assertTrue(AppHost.runUntil(() -> main.getString(R.string.text_cust_ask_update_success).equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertEquals("배차가 세 번 왔어요", web.inquiries().get(0).get("detailcontents"));
    }

    @Test
    public void inquiryIsShownWithItsCategoryAndOpensInTheEditForm() {
        String inquiry = "{\"index\":\"7\",\"categorycode\":\"3\",\"category\":\"0\",\"answerflag\":\"1\",\"detailcontents\":\"영수증이 필요합니다\"}";
        open(FragmentCustAskView.newInstance(inquiry));

        assertTrue(AppHost.runUntil(() -> "기타".equals(text(R.id.textCusFaQKind)), 5000));
        assertEquals("영수증이 필요합니다", text(R.id.editTextViewForm));
        assertEquals(main.getString(R.string.text_cust_view_answer), text(R.id.textViewTitle));

        click(R.id.buttonAskUpdate);
        assertTrue(AppHost.runUntil(() -> shown() instanceof FragmentCustAskForm && shown().getView() != null, 5000));
        assertEquals("영수증이 필요합니다", text(R.id.editTextWriteForm));
        assertEquals(View.VISIBLE, shown().getView().findViewById(R.id.buttonAskUpdate).getVisibility());
    }

    /** The screen inside FragmentCustRoot. */
    private Fragment shown() {
        Fragment root = main.getSupportFragmentManager().findFragmentById(R.id.container);
        return root instanceof FragmentCustRoot ? root.getChildFragmentManager().findFragmentById(R.id.fragment_cus_root) : null;
    }

    private void open(Fragment screen) {
        shown().getParentFragment().getChildFragmentManager().beginTransaction()
                .replace(R.id.fragment_cus_root, screen).commitAllowingStateLoss();
        assertTrue(AppHost.runUntil(() -> shown() == screen && screen.getView() != null, 5000));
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
        ShadowListPopupWindow.getLatestListPopupWindow().performItemClick(position);
    }

    private List<String> faqTitles() {
        List<String> titles = new ArrayList<>();
        RecyclerView list = shown().getView().findViewById(R.id.faq_cardList);
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.textFaQTitle)).getText().toString());
        }
        return titles;
    }
}
