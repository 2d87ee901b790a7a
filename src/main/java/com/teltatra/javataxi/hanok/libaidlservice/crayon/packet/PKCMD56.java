package com.teltatra.javataxi.hanok.libaidlservice.crayon.packet;

/**
 * Packet for command 0x56.
 */
public class PKCMD56 extends PSRoot
{
  //DriverID
  int driverId;

  //CDMANumber 카운터
  short sizeofcdma;


  byte[] ymdhms;


  //ex) 01012345678
  byte[] cdmaNumber;

  //GPS개수
  byte gpscnt;
  //GPS 구조체
  GPSFormat gspInfo;

  //연월일시분초
  public PKCMD56()
  {
    // Six bytes: year, month, day, hour, minute and second.
    ymdhms = new byte[6];
  }

  @Override
  public byte getCommandCode()
  {
    return (byte) 0x56;
  }
}
