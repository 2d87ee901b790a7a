/*
 * Main screen status display for each call state. Each constant has a background drawable (all
 * five use de_center_gray), a title sentence, and three text pieces, each with its own colour
 * resource. The pieces carry their own spaces, so joining them in order gives the shown line. For
 * example, ONCALL gives 빈차 콜 대기 중 상태입니다, with the first word in de_main_em.
 */
package com.teltatra.javataxi.hanok.item;

import com.teltatra.javataxi.hanok.R;

import java.util.Arrays;

public enum ENUMUICatStateDisplayA {
    ONCALL(R.drawable.de_center_gray, "현재 콜수신 중 상태입니다",
            new ItemCallColor("빈차", R.color.de_main_em),
            new ItemCallColor(" 콜 대기 중", R.color.font_center),
            new ItemCallColor(" 상태입니다", R.color.font_color_read)
    ),
    /**
     * OFFCALL, ONWAIT and OFFCALL_FREE share the same title, so only their pieces and colours tell
     * them apart.
     */
    OFFCALL(R.drawable.de_center_gray, "현재 콜 미수신 중입니다",
            new ItemCallColor("주행", R.color.font_color_quenn),
            new ItemCallColor(" 콜 미수신", R.color.font_color_quenn),
            new ItemCallColor(" 상태입니다", R.color.font_color_read_title)),
    ONWAIT(R.drawable.de_center_gray, "현재 콜 미수신 중입니다",
            new ItemCallColor("대기", R.color.de_main_wa),
            new ItemCallColor(" 콜 미수신", R.color.font_color_quenn),
            new ItemCallColor(" 상태입니다", R.color.font_center)),
    OFFCALL_FREE(R.drawable.de_center_gray, "현재 콜 미수신 중입니다",
            new ItemCallColor("현재", R.color.de_font_black),
            new ItemCallColor(" 콜 미수신", R.color.font_color_blue),
            new ItemCallColor(" 상태입니다", R.color.bg_dialog_wh)),

    /**
     * OUTOFCALL colours all three pieces with font_color_red.
     */
    OUTOFCALL(R.drawable.de_center_gray, "현재 정지상태로 콜수신이불가합니다.",
            new ItemCallColor("현재", R.color.font_color_red),
            new ItemCallColor("정지상태로 ", R.color.font_color_red),
            new ItemCallColor("콜수신 불가", R.color.font_color_red)
    );
    /**
     * The background drawable resource.
     */
    int background;
    /**
     * The title is a full sentence kept apart from the pieces and is not built from them.
     */
    String title;
    ItemCallColor[] texts;

    ENUMUICatStateDisplayA(int background, String title, ItemCallColor... texts) {
        this.background = background;
        this.title = title;
        // Copies the varargs into a new array; getTexts returns that array directly.
        this.texts = Arrays.asList(texts).toArray(new ItemCallColor[0]);
    }

    public ItemCallColor[] getTexts() {
        return texts;
    }

    public String getTitle() {
        return title;
    }

    public int getBackground() {
        return background;
    }
}
