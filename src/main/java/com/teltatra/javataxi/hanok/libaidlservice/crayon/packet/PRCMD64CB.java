/*
 * Holds the 0x64 reply's device number bytes and their short length, which PRCMD64 sets from the
 * array length so the two agree.
 */
package com.teltatra.javataxi.hanok.libaidlservice.crayon.packet;

public class PRCMD64CB extends PSRoot {
    short sizeofterminalnum;
    byte[] terminalnum;

    public void setSizeofterminalnum(short sizeofterminalnum) {
        this.sizeofterminalnum = sizeofterminalnum;
    }

    public short getSizeofterminalnum() {
        return sizeofterminalnum;
    }

    public void setTerminalnum(byte[] terminalnum) {
        this.terminalnum = terminalnum;
    }

    public byte[] getTerminalnum() {
        return terminalnum;
    }

    @Override
    public byte getCommandCode() {
        return (byte) 0x64;
    }
    
}
