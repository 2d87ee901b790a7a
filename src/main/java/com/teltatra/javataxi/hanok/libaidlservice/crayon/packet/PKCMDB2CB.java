/*
 * Reuses the PKCMD32CB reply fields under command code 0xB2.
 */
package com.teltatra.javataxi.hanok.libaidlservice.crayon.packet;

import android.content.Context;

import java.util.HashMap;

public class PKCMDB2CB extends PKCMD32CB
{
  @Override
  public byte[] composePacketByOder(Context context, HashMap<String, Object> map) {
    // Returns null because this reply type is received, not composed.
    return null;
  }

  @Override
  public byte getCommandCode()
  {
    return (byte) 0xb2;
  }
}
