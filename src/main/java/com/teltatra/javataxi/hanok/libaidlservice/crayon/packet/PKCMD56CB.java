package com.teltatra.javataxi.hanok.libaidlservice.crayon.packet;

/**
 * Reply packet for command 0x56; callState 0 means a call is possible.
 */
public class PKCMD56CB extends PSRoot {

  //통화    1:통화중 0:통한가능
  byte    callState = 0;

  //승차 2이전, 2이상
  int workId;

  //승무원 자격번호
  int driverId;

  //택시유저 나옴 0x1f
  byte taxiState;

  @Override
  public byte getCommandCode()
  {
    return (byte)0x56;
  }
}
