/*
 * Holds the 0x54 reply as a single ack byte that defaults to 0.
 */
package com.teltatra.javataxi.hanok.libaidlservice.crayon.packet;

public class PKCMD54CB extends PSRoot
{
  byte ack = 0;

  @Override
  public byte getCommandCode()
  {
    return (byte)0x54;
  }
}
