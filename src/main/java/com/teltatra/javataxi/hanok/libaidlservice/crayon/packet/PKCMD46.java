/*
 * Builds the 0x46 request from fixed values. The context and map arguments play no part in what is
 * written.
 */
package com.teltatra.javataxi.hanok.libaidlservice.crayon.packet;

import android.content.Context;

import java.util.HashMap;

public class PKCMD46 extends PSRoot {

  //index, 콜 고객 인 고객에게 서비스
  int    dbindex = -1;


  @Override
  public byte getCommandCode() {
    return (byte)0x46;
  }

  @Override
  public byte[] composePacketByOder(Context context, HashMap<String, Object> map) {

    setOrderCode(getOrderCode());
    setDriverId(1050);
    setCdmanumber("01000000000");
    // The length is the string's byte count in the default charset, so "01000000000" gives 11.
    setSizeofcdma((short)getCdmanumber().getBytes().length);
    setGpscnt((byte)1);
    setGpsformat(new GPSFormat());
    setDbindex(-1);

    return new PacketBuilder().fromObjectToPacketByteArrayWithSize(this, PKService.PK46REQ);
  }

  public int getDbindex() {
    return dbindex;
  }

  public void setDbindex(int dbindex) {
    this.dbindex = dbindex;
  }
}
