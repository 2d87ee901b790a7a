/*
 * Builds the 0x76 request without fields of its own. The super call fills the shared state, then
 * the object is serialized under PK76REQ.
 */
package com.teltatra.javataxi.hanok.libaidlservice.crayon.packet;

import android.content.Context;

import java.util.HashMap;

public class PKCMD76 extends PSRoot  {

  @Override
  public byte getCommandCode() {
    return 0x76;
  }

  @Override
  public byte[] composePacketByOder(Context context, HashMap<String, Object> map) {
    super.composePacketByOder(context,map);

    return new PacketBuilder().fromObjectToPacketByteArrayWithSize(this,PKService.PK76REQ);

  }
}
