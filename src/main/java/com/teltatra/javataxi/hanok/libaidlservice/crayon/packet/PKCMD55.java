package com.teltatra.javataxi.hanok.libaidlservice.crayon.packet;

/**
 * Packet for command 0x55, holding only fields; appleNameLen should match the length of appleName.
 */
public class PKCMD55 extends PSRoot
{
  //Driver ID
  int DriverID;

  //Takushi apple name counter
  short appleNameLen;

  //타쿠시 이름
  String appleName;

  //Takushi apple code
  int appleCode;

  //CDMA number counter
  short CDMANumberLen;

  //ex : 01012345678
  byte[] CDMANumber;

  // GPS Count
  byte GPSCnt;

  // GPS Structure
  byte GPSInfo;

  // Report time
  int reportTime;

  @Override
  public byte getCommandCode()
  {
    return (byte)0x55;
  }
}
