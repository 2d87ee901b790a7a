package com.teltatra.javataxi.hanok.libaidlservice.crayon.packet;

public class PRCMD57CB extends PSRoot {

    /**
     * One byte reporting whether the call-wait request succeeded or failed.
     */
    byte callState;			// 전화대기 요청 결과(성공/실패)
    int allocIndex;			// 배차서버 인덱스

    @Override
    public byte getCommandCode() {
        return (byte) 0x57;
    }
}
