/*
 * Holds the 0x76 reply as a length-prefixed byte list.
 */
package com.teltatra.javataxi.hanok.libaidlservice.crayon.packet;

public class PKCMD76CB extends PSRoot
{
  short sizeoflistofwaite;
  byte[] listofwaite;

  @Override
  public byte getCommandCode()
  {
    return 0x76;
  }
}
