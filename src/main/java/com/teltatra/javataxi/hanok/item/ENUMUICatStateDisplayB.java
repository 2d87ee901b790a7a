/*
 * Short status labels for each driving case. Each one has a belong flag and one or two text
 * pieces, each with a colour resource.
 */
package com.teltatra.javataxi.hanok.item;

import com.teltatra.javataxi.hanok.R;

import java.util.Arrays;

public enum ENUMUICatStateDisplayB {
    TCASE_EMPTY(true,
            new ItemCallColor("빈차운행", R.color.font_color_white)),
    /**
     * TCASE_EMPTY_FREE is the only constant whose belong flag is false.
     */
    TCASE_EMPTY_FREE(false,
            new ItemCallColor("운행 및 콜수신 시작", R.color.font_color_white)
    ),

    TCASE_ONDRIVE(true,
            new ItemCallColor("주행", R.color.font_color_quenn)),
    TCASE_ONWAIT_LOAD(true,
            new ItemCallColor("승차대기", R.color.font_color_quenn)),
    TCASE_ONBREAK(true,
            new ItemCallColor("휴무상태", R.color.font_color_quenn)),
    TCASE_ONBREAK_FREE(true,
            new ItemCallColor("콜 수신 멈춤", R.color.font_color_quenn)),
    /**
     * TCASE_WAITCALL is the only constant with two pieces, a label and a colon; every other
     * constant has one.
     */
    TCASE_WAITCALL(true,
            new ItemCallColor("대기순번", R.color.font_color_white),
            new ItemCallColor(":", R.color.font_color_white)
    ),
    /**
     * CASE_OUTOFSATE has the same text and colour as TCASE_EMPTY, so getTexts alone cannot tell
     * the two apart.
     */
    CASE_OUTOFSATE(true,
            new ItemCallColor("빈차운행", R.color.font_color_white)
    );

    boolean belong;
    ItemCallColor[] texts;

    ENUMUICatStateDisplayB(boolean belong, ItemCallColor... texts) {
        this.belong = belong;
        this.texts = Arrays.asList(texts).toArray(new ItemCallColor[0]);
    }

    public ItemCallColor[] getTexts() {
        return texts;
    }

    public boolean isBelong() {
        return belong;
    }
}
