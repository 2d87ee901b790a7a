/*
 * Builds the 0x77 request carrying a length-prefixed customer phone number.
 */
package com.teltatra.javataxi.hanok.libaidlservice.crayon.packet;

import android.content.Context;

import java.util.HashMap;

public class PKCMD77 extends PSRoot
{

  //고객전화번호 길이
  short sizeOfcustomercallnumber;

  //고객전화번호
  byte[] customercallnumber;

  public short getSizeOfcustomercallnumber()
  {
    return sizeOfcustomercallnumber;
  }

  /**
   * Nothing derives this from customercallnumber, so a caller must set it to the array's length.
   * For example, an 11-byte number needs 11.
   */
  public void setSizeOfcustomercallnumber(short sizeOfcustomercallnumber)
  {
    this.sizeOfcustomercallnumber = sizeOfcustomercallnumber;
  }

  public byte[] getCustomercallnumber()
  {
    return customercallnumber;
  }

  public void setCustomercallnumber(byte[] customercallnumber)
  {
    this.customercallnumber = customercallnumber;
  }

  @Override
  public byte getCommandCode()
  {
    return 0x77;
  }

  @Override
  public byte[] composePacketByOder(Context context, HashMap<String, Object> map) {
    // This call is outside the try, so its exceptions propagate. Only failures in the
    // PacketBuilder step are turned into a null return.
    super.composePacketByOder(context,map);

    try {

      return new PacketBuilder().fromObjectToPacketByteArrayWithSize(this,PKService.PK77REQ);

    } catch(Exception e) {

      return null;
    }
  }
}
