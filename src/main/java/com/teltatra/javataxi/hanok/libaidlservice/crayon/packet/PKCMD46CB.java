/*
 * Holds the 0x46 reply: an index, a call count and a length-prefixed call-state byte array.
 */
package com.teltatra.javataxi.hanok.libaidlservice.crayon.packet;

public class PKCMD46CB extends PSRoot {


  int    dbindex;
  short callcnt;
  short    sizeofcallstate;
  byte[]   callstate;


  @Override
  public byte getCommandCode() {
    // Uses the same code as the PKCMD46 request, so the reply is matched to it by this value.
    return (byte)0x46;
  }

  
  public int getDbindex() {
    return dbindex;
  }

  public void setDbindex(int dbindex) {
    this.dbindex = dbindex;
  }

  public short getCallcnt() {
    return callcnt;
  }

  public void setCallcnt(short callcnt) {
    this.callcnt = callcnt;
  }

  public short getSizeofcallstate() {
    return sizeofcallstate;
  }

  public void setSizeofcallstate(short sizeofcallstate) {
    this.sizeofcallstate = sizeofcallstate;
  }
}
