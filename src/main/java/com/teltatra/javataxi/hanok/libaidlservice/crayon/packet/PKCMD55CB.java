package com.teltatra.javataxi.hanok.libaidlservice.crayon.packet;

/**
 * Reply packet for command 0x55; the constructor gives fixed array sizes that its layout relies
 * on.
 */
public class PKCMD55CB extends PSRoot {
  public PKCMD55CB()
  {
    tmpone = new byte[5];
    tmptwo = 0;
    tmpT1 =new byte[3];
    tmpT2 = new byte[3];
    tmpT3 =0;
    appnameLen = 0;

    // Ten bytes, following the order given in the comment above.
    appname = new byte[10];
    // Four zero bytes.
    appleTmp = new byte[] {0x00,0x00,0x00,0x00};
  }


  //기사번호
  int appCode;

  //병원콜시간(cmd만 존재한다지)
  byte[] tmpone;
  byte tmptwo;
  byte[] tmpT1;
  byte[] tmpT2;
  byte tmpT3;
  short appnameLen;
  //appname[10] 병원콜, 비상콜, 티머니충전, 간접콜, 회사콜, 빈차콜, 병원콜.. 순서
  //app 버전정보 10자리, 없는 것은 0s
  byte[] appname;
  byte[] appleTmp;
  //콜센터 콜 시간(cmd하고 똑같음)
  short  timeinterAptCall;
  short  timeinterEmergency;
  short  timeinterEmpty;
  short  timeinterDrive;


  //콜센터번호길이
  short callcenterlen;


  //ex:01012345678
  String callcenter;

  @Override
  public byte getCommandCode()
  {
    return (byte)0x55;
  }
}
