/*
 * Holds the four header parts of a packet as raw byte arrays on each instance, plus five info
 * strings that live in static fields and so are shared by every instance. Each accessor only
 * stores or returns a value and does no parsing, copying or checking.
 */
package com.teltatra.javataxi.hanok.libaidlservice.crayon.packet;

public class AMTPacket {
    public byte[] syncCmd;
    public byte[] spcCode;
    public byte[] command;
    public byte[] dataLength;

    /**
     * These five are static, so a setter called on any AMTPacket changes what every other
     * instance's getter returns.
     */
    public static String versioninfo;
    public static String cdmainfo;
    public static String networkinfo;
    public static String stateinfo;
    public static String usiminfo;

    /**
     * Keeps the array reference itself, so later changes to the caller's array show up here too.
     */
    public void setSyncCommand(byte[] syncCmd) {
        this.syncCmd = syncCmd;
    }
    public byte[] getSyncCommand() {
        return syncCmd;
    }

    public void setSpcCode(byte[] spcCode) {
        this.spcCode = spcCode;
    }
    public byte[] getSpcCode() {
        return spcCode;
    }

    public void setCommand(byte[] command) {
        this.command = command;
    }
    public byte[] getCommand() {
        return command;
    }

    public void setDataLength(byte[] dataLength) {
        this.dataLength = dataLength;
    }
    public byte[] getDataLength() {
        return dataLength;
    }

    /**
     * The instance setter writes a static field, and the last call from any instance wins.
     */
    public void setVersionInfo(String vsion) {
        versioninfo = vsion;
    }
    public String getVersionInfo() {
        return versioninfo;
    }

    public void setCDMAInfo(String cdma) {
        cdmainfo = cdma;
    }
    public String getCDMAInfo() {
        return cdmainfo;
    }

    public void setNetworkInfo(String netw) {
        networkinfo = netw;
    }
    public String getNetworkInfo() {
        return networkinfo;
    }

    public void setStateInfo(String state) {
        stateinfo = state;
    }
    public String getStateInfo() {
        return stateinfo;
    }

    public void setUSIMInfo(String usim) {
        usiminfo = usim;
    }
    public String getUSIMInfo() {
        return usiminfo;
    }
}
