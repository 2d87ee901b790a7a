/*
 * Voice recognition keywords. Each constant has a numeric id, from 193 to 198 or 0 for NULL, and a
 * list of words whose first entry is the command word itself.
 */
package com.teltatra.javataxi.hanok.item;

import java.util.Arrays;

/**
 * 나라별 음성인식 추출정보
 *
 */

public enum ENRecogNation {
    RECOG_OK(193, "수락", "수라", "수 락", "추락", "수박", "수 박", "스락", "수랍", "서랍", "소락", "수학"),
    RECOG_NO(194, "거절", "꺼져", "고자", "거사", "거다", "어쩔", "어 절", "거 절"),
    RECOG_PHONE(195, "통화", "동화", "동 화", "통 화", "동 와"),
    RECOG_NAVI(196, "안내", "안해", "아내", "안에", "아네", "안 내", "안네", "않네"),
    RECOG_TAKE(197, "승차", "슴차", "승 차", "숨차", "승짜", "숭차", "스차", "수차"),
    RECOG_GETOFF(198, "하차", "아차", "하 차", "하자", "하짜", "아자"),
    /**
     * NULL has id 0 and a single placeholder word. ENRecogGroup.CALL_LOADPASSENGER uses it as its
     * only item.
     */
    NULL(0, "...");

    final int nId;
    final String[] words;

    ENRecogNation(int nId, String... words) {
        this.nId = nId;
        // Copies the varargs into a new array; getWords returns that copy directly.
        this.words = Arrays.asList(words).toArray(new String[0]);
    }

    public int getnId() {
        return nId;
    }

    public String[] getWords() {
        return words;
    }
}
