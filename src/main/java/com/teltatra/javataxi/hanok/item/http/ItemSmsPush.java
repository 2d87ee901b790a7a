/*
 * Holds an SMS push record that stamps its creation time as strings when built. The driver,
 * contents and user-division fields are set afterwards, and DIV_DRIVER ("1") and DIV_PASSENGER
 * ("2") are the two division codes defined here.
 */
package com.teltatra.javataxi.hanok.item.http;

import java.util.Calendar;

public class ItemSmsPush extends ItemHttpRoot {

        public final static String DIV_DRIVER = "1";
        public final static String DIV_PASSENGER = "2";

    String 시,분,초,시간구분,오전,사용자구분,기사,내용;

    public ItemSmsPush() {
        // 생성 시각(12시간제 시, 분, 초, 오전/오후)을 기록한다.
        Calendar calendar = Calendar.getInstance();
        // Calendar.HOUR runs 0 to 11, so noon and midnight give "0". For example, 15:07:09 gives 시
        // "3", 분 "7" and 초 "9" with no zero padding, and 오전 "1" because AM_PM is 1 after noon.
        시 = Integer.toString(calendar.get(Calendar.HOUR));
        분 = Integer.toString(calendar.get(Calendar.MINUTE));
        초 = Integer.toString(calendar.get(Calendar.SECOND));
        오전 = Integer.toString(calendar.get(Calendar.AM_PM));
    }

    public String get시() {
        return 시;
    }

    public String get분() {
        return 분;
    }

    public String get초() {
        return 초;
    }

    /**
     * No code in this class assigns 시간구분, so this returns null unless it is set from elsewhere in
     * the package.
     */
    public String get시간구분() {
        return 시간구분;
    }

    public String get오전() {
        return 오전;
    }

    public String get사용자구분() {
        return 사용자구분;
    }

    public String get기사() {
        return 기사;
    }

    public String get내용() {
        return 내용;
    }

    public void set내용(String 내용) {
        this.내용 = 내용;
    }

    public void set기사(String 기사) {
        this.기사 = 기사;
    }

    public void set사용자구분(String 사용자구분) {
        this.사용자구분 = 사용자구분;
    }
}
