/*
 * Reply to command 0x68 holding the device number as a String with a short length, which PRCMD68
 * sets from the string's encoded byte count, not its character count.
 */
package com.teltatra.javataxi.hanok.libaidlservice.crayon.packet;

/**
 * 근거리콜배차수신
 * 
 *
 */
public class PRCMD68CB extends PRRoot {
    short sizeofterminalnumber;
    String terminalnumber;

    public short getSizeofterminalnumber() {
        return sizeofterminalnumber;
    }

    public void setSizeofterminalnumber(short sizeofterminalnumber) {
        this.sizeofterminalnumber = sizeofterminalnumber;
    }

    public String getTerminalnumber() {
        return terminalnumber;
    }

    public void setTerminalnumber(String terminalnumber) {
        this.terminalnumber = terminalnumber;
    }

    @Override
    public byte getCommandCode() {
        return 0x68;
    }
    
}
