/*
 * Mutable holder for one center's code, name, IP, phone number, a callondrive flag and an app
 * list, filled through setters.
 */
package com.teltatra.javataxi.hanok.item;

import java.util.List;

/**
 * 콤배차 정보 관리용 모델
 *
 */
public class ItemCenter {
    String code;
    String centerName;
    String centerIP;
    String centerTEL;
    /**
     * False until setCallondrive is called.
     */
    boolean callondrive;
    /**
     * Starts as null and has no setter, so getApplist returns null unless code in this package
     * assigns the field. Callers must check for null before use.
     */
    List<String> applist = null;

    public String getCenterName() {
        return centerName;
    }

    public void setCenterName(String centerName) {
        this.centerName = centerName;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCenterIP(String centerIP) {
        this.centerIP = centerIP;
    }

    public void setCenterTEL(String centerTEL) {
        this.centerTEL = centerTEL;
    }

    public boolean isCallondrive() {
        return callondrive;
    }

    public void setCallondrive(boolean callondrive) {
        this.callondrive = callondrive;
    }

    public String getCenterIP() {
        return centerIP;
    }

    public String getCenterTEL() {
        return centerTEL;
    }

    public List<String> getApplist() {
        return applist;
    }

}
