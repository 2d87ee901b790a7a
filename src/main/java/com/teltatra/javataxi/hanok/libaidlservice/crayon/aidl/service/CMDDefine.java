/*
 * Command codes 0xFF02 to 0xFF07 that callers pass as anInt to IRemoteService.basicTypes, each
 * selecting one branch of the AIDLService switch.
 */
package com.teltatra.javataxi.hanok.libaidlservice.crayon.aidl.service;

public class CMDDefine {

    //0x31(HEX 49) - 49번 명령 처리 콜백
    public static final int CMD0x31_SEND_MYPOSITION = 0x00FF02; //65282

    //0x18(HEX 24) - 24번 명령 처리 콜백
    public static final int CMD0x18_CONNECT_SUCCESS = 0x00FF03; //65283

    public static final int CMD0xCONNECT_CENTER = 0x00FF04; //65284
    public static final int CMD0xCONNECT_REQUEST_SEVERSTAE = 0x00FF05; //65285
    public static final int CMD0xCONNECT_NOTIFICATION = 0x00FF06; //65286
    public static final int CMD0xCONNECT_NOTIFICATION_OFF = 0x00FF07; //65287

}
