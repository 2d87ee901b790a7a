/*
 * Builds the 0xB2 request by reusing PKCMD32's fields and composing logic.
 */
package com.teltatra.javataxi.hanok.libaidlservice.crayon.packet;

import android.content.Context;

import java.util.HashMap;

public class PKCMDB2 extends PKCMD32
{

  @Override
  public byte[] composePacketByOder(Context context, HashMap<String, Object> map) {
    // Any byte array returned by the parent is discarded. The object is then serialized again
    // under PKB2REQ.
    super.composePacketByOder(context, map);

    return new PacketBuilder().fromObjectToPacketByteArrayWithSize(this, PKService.PKB2REQ);
  }

  @Override
  public byte getCommandCode() {
    return (byte) 0xb2;
  }

}
