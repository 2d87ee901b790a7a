/*
 * Declares the 0x54 request fields on PRRoot. Its order and compose methods return empty arrays,
 * so no bytes are produced from these fields.
 */
package com.teltatra.javataxi.hanok.libaidlservice.crayon.packet;

import android.content.Context;

import java.util.HashMap;

public class PKCMD54 extends PRRoot {

  //DRIVER ID
  int driverId;

  //CDMA number length
  short sizeofcdma;

  //ex: 01012345678
  String cdmanumber;

  //GPS Count
  byte gpscnt;
  //GPS structure
  GPSFormat gpsformat;

  /**
   * Allocated as six zero bytes in the constructor, and nothing shown writes to it afterwards.
   */
  byte[] reporttime;


  public PKCMD54() {
    super();

    reporttime = new byte[6];
  }

  @Override
  public byte getCommandCode() {
    return (byte) 0x54;
  }

  @Override
  public PK[] definePacketOrder() {
    // An empty order array lists no fields to write.
    return new PK[0];
  }

  @Override
  public byte[] composePacketByOder(Context context, HashMap<String, Object> map) {
    return new byte[0];
  }
}
