package com.teltatra.javataxi.hanok.libaidlservice.crayon.packet;

/**
 * Reply packet for command 0x49, carrying the log, distance-report and update settings.
 */
public class PKCMD49CB  extends PSRoot
{
  //GPS 로그전송 여부 : 0 : 전송금지, 1 : 전송가능
  byte    islogsend;
  //이동거리전송 여부 : 0 : 전송금지, 1 : 전송가능, DB에 이동거리 기록
  short    issendmovedis;
  //보고시간 : 리포팅시간 : 초 단위/ 택시서버에 GPS 데이터를 보낼 때 최소 규격(단 설정된 범위가 택시의 이동단위보다 커야 다수의 데이터를 받아볼 수 있다): 만약 1초로 설정할 경우는 정상적으로 바로 올라가고 100으로 설정할 경우 100미터당 한번씩 올라가는 것이다.
  byte    reportmintimesec;

  //자동업데이트여부 : 0 : 택시서버로부터 업데이트 통지 받음 1 : 자동업데이트
  byte autoupdatebool = 0;
  
  /**
   * Gives the byte length of updatefilename, which follows it, and must match that array's length.
   */
  short    sizeofupdatefilename;
  byte[]   updatefilename;
  //지정 업데이트 버전코드(강제업데이트를 하기위함)
  int    sizeofupdateversion;
  /**
   * Holds the required update version code; the comment above says it is used to force an update.
   */
  int    updateversion;
  
  //교통정보구간정보이용여부
  byte boolusetrafficinfo;


  public byte getIslogsend()
  {
    return islogsend;
  }

  public void setIslogsend(byte islogsend)
  {
    this.islogsend = islogsend;
  }

  public short getIssendmovedis()
  {
    return issendmovedis;
  }

  public void setIssendmovedis(short issendmovedis)
  {
    this.issendmovedis = issendmovedis;
  }

  public byte getReportmintimesec()
  {
    return reportmintimesec;
  }

  public void setReportmintimesec(byte reportmintimesec)
  {
    this.reportmintimesec = reportmintimesec;
  }

  public byte getAutoupdatebool()
  {
    return autoupdatebool;
  }

  public void setAutoupdatebool(byte autoupdatebool)
  {
    this.autoupdatebool = autoupdatebool;
  }

  public short getSizeofupdatefilename()
  {
    return sizeofupdatefilename;
  }

  public void setSizeofupdatefilename(short sizeofupdatefilename)
  {
    this.sizeofupdatefilename = sizeofupdatefilename;
  }

  public int getSizeofupdateversion()
  {
    return sizeofupdateversion;
  }

  public void setSizeofupdateversion(int sizeofupdateversion)
  {
    this.sizeofupdateversion = sizeofupdateversion;
  }

  public int getUpdateversion()
  {
    return updateversion;
  }

  public void setUpdateversion(int updateversion)
  {
    this.updateversion = updateversion;
  }

  public byte getBoolusetrafficinfo()
  {
    return boolusetrafficinfo;
  }

  public void setBoolusetrafficinfo(byte boolusetrafficinfo)
  {
    this.boolusetrafficinfo = boolusetrafficinfo;
  }

  @Override
  public byte getCommandCode()
  {
    return (byte)0x49;
  }
}
