package com.teltatra.javataxi.hanok.libaidlservice.crayon.packet;

import android.content.Context;

import com.crayon.aidl.IRemoteService;

import java.util.HashMap;

/**
 * Base class for all packets; the frame is header, length, order code, error code, data, then
 * tail.
 */
public abstract class PKRoot
{
  //- Packet structure
  //  1. Header             : 2 Byte
  //  2. Length         : 2 Byte
  //  3. Order Code     : 1 Byte
  //  4. Error Code (Sub)  : 1 Byte
  //  5. Data Packet    : A Byte
  //  6. Tail               : 1 Byte

  byte[] Header =  {'N','G'};
  //최대 패킷사이즈
  short dataLen = 1024;
  //Cmd코드(패킷 넘버)	PK(패킷)
  byte orderCode = 0;

  /**
   * The error code defaults to 0x33 unless a subclass or caller sets it.
   */
  byte errCode = 0x33;
  //패킷 종료
  byte Tail = '}';

  public PKRoot(){
    Header[0] = 'N';
    Header[1] = 'G';
    // This calls an overridable method from the constructor, so a subclass's getCommandCode must
    // not depend on its own fields, which are not yet set at this point.
    orderCode = getCommandCode();
  }
  //패킷 길이 설정
  public void setDataLen() {

  }

  public abstract byte getCommandCode();

  public byte[] getHeader()
  {
    return Header;
  }

  public void setHeader(byte[] header)
  {
    Header = header;
  }

  public short getDataLen()
  {
    return dataLen;
  }

  public void setDataLen(short dataLen)
  {
    this.dataLen = dataLen;
  }

  public byte getOrderCode()
  {
    return orderCode;
  }

  public void setOrderCode(byte orderCode)
  {
    this.orderCode = orderCode;
  }

  public byte getErrCode() {
    return errCode;
  }

  public void setErrCode(byte errCode) {
    this.errCode = errCode;
  }

  public byte getTail()
  {
    return Tail;
  }

  public void setTail(byte tail)
  {
    Tail = tail;
  }

  public abstract PK[] definePacketOrder();

  public abstract byte[] composePacketByOder(Context context, HashMap<String, Object> map);

  public abstract String executeCallBack(Context context, com.crayon.aidl.IRemoteService service, HashMap<String, Object> arguments);



}
