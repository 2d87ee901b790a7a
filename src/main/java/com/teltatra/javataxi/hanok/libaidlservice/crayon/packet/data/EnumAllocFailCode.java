package com.teltatra.javataxi.hanok.libaidlservice.crayon.packet.data;

/**
 * Reasons an allocation failed, with a numeric code 0..6 and a Korean reason text.
 */
public enum EnumAllocFailCode {
    CANCLE_0_ANOTHERCARUSE(0, "다른 차량 이용"),        // 다른 차량 이용
    CANCEL_1_CUSTOMERCANCEL(1, "고객이 취소"),      // 고객이 취소
    CANCEL_2_NORESPONSE(2, "전화 안 받음"),           // 전화 안 받음
    CANCEL_3_DROPCALL(3, "그냥 끊음"),                // 그냥 끊음
    CANCEL_4_BADCUSTOER(4, "불량 고객"),              // 불량 고객
    CANCLE_5_DRIVERCANCEL(5, "기사 취소"),            // 기사 취소
    CANCEL_6_ETC(6, "기타");                        // 기타

    int code;
    String reason;


    /**
     * The code is kept as int here, unlike the byte codes of the other enums.
     */
    EnumAllocFailCode(int code, String reason) {
        this.code = code;
        this.reason = reason;
    }

    public int getCode() {
        return code;
    }

    public String getReason() {
        return reason;
    }
}
