/*
 * Enumerates vehicle states, each with a byte code from -1 to 14, a Korean label and a schedule
 * value of 0, 60 or 180.
 */
package com.teltatra.javataxi.hanok.libaidlservice.crayon.packet.data;

public enum EnumCarState {
    /**
     * The only negative code; -1 fits a byte unchanged.
     */
    CAR_STATE_DEFAULT(-1, "서버오류", 60),
    CAR_STATE_TMPCAR(0, "빈차", 60),
    CAR_STATE_ONDRIVE(1, "승차", 180),
    CAR_REGISTRATE(2, "예약", 60),
    CAR_WAIT(3, "대기", 60),
    CAR_WAIT_LOAD(4, "승차대기", 180),
    CAR_EMERGENCY(5, "긴급", 0),
    CAR_BREAK(6, "휴식", 60),
    CAR_STARTOFF(7, "시동오프", 60),
    CAR_HOLYDAY(8, "휴무", 60),
    CAR_LOGOFF(9, "로그오프", 60),
    CAR_PRIVATEREG(10, "개인예약", 0),
    CAR_ONDRIVE_ADD(11, "실차(할증)", 0),
    CAR_EMPY_REAL(12, "실공차", 180),
    CAR_STATE_ONDRIVE_ALLOCCAR(13, "실차(배차)", 180),
    CAR_BASDRIVERSTOP(14, "정지", 180);

    byte code;
    int schedule;
    String state;

    /**
     * The label comes before the schedule in the argument list, so each constant reads code,
     * label, schedule.
     */
    EnumCarState(int code, String state, int schedule) {
        // Narrowing keeps every listed code, since all lie from -1 to 14.
        this.code = (byte) code;
        this.schedule = schedule;
        this.state = state;
    }

    public byte getCode() {
        return code;
    }

    public String getState() {
        return state;
    }

    public int getSchedule() {
        return schedule;
    }
}
