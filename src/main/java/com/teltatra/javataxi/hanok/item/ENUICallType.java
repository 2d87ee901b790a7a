/*
 * Display settings for each call type: a byte id from 0 to 3, a Korean label, an icon drawable,
 * and two coloured text pieces. The first piece is a heading and the second is an empty string in
 * white. The ids and labels match ENAllocType entry for entry, but the constant names do not. For
 * example, id 2 is WAIT_DIRECT there and CALLTYPE_WAIT_SELECT here, so map between them by id.
 */
package com.teltatra.javataxi.hanok.item;

import com.teltatra.javataxi.hanok.R;

import java.util.Arrays;

/**
 * 콜 타입 별 관련 정보임
 *
 */

public enum ENUICallType {

    /**
     * Only CALLTYPE_NORMAL uses the red icon and a red-titled heading; the other three share the
     * blue icon and the blue heading colour.
     */
    CALLTYPE_NORMAL((byte) 0, "일반배차", R.drawable.icon_call_red,
            new ItemCallColor("콜  수신", R.color.font_color_read_title),
            new ItemCallColor("", R.color.font_color_white)
    ), CALLTYPE_WAIT((byte) 1, "대기선택", R.drawable.icon_call_blue,
            new ItemCallColor("대기 콜", R.color.font_color_blue),
            new ItemCallColor("", R.color.font_color_white)
    ), CALLTYPE_WAIT_SELECT((byte) 2, "대기지정", R.drawable.icon_call_blue,
            new ItemCallColor("대기 콜 ", R.color.font_color_blue),
            new ItemCallColor("", R.color.font_color_white)
    ), CALLTYPE_NORMAL_SELECT((byte) 3, "일반지정", R.drawable.icon_call_blue,
            new ItemCallColor("고객 선택 콜 ", R.color.font_color_blue),
            new ItemCallColor("", R.color.font_color_white)
    );
    final byte nId;
    final int iconId;
    final String message;
    ItemCallColor[] texts;

    public int getIconId() {
        return iconId;
    }

    ENUICallType(byte nId, String message, int iconId, ItemCallColor... texts) {
        this.nId = nId;
        this.iconId = iconId;
        this.message = message;
        // Copies the varargs into a new array in the given order, heading first.
        this.texts = Arrays.asList(texts).toArray(new ItemCallColor[0]);
    }

    public ItemCallColor[] getTexts() {
        return texts;
    }

    public byte getnId() {
        return nId;
    }

    public String getMessage() {
        return message;
    }

}
