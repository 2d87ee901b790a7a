/*
 * Holds the one-byte 0x48 reply.
 */
package com.teltatra.javataxi.hanok.libaidlservice.crayon.packet;

public class PKCMD48CB  extends PSRoot
{
  /**
   * Starts at 1, so a reply that never sets it still reads as 1.
   */
  byte response = 1;

  @Override
  public byte getCommandCode()
  {
    return (byte)0x48;
  }


}
