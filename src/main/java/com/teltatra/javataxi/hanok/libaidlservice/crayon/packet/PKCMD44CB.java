/*
 * Holds the server's 0x44 reply: three agreement flags, a length-prefixed message and an int
 * result. Each field has a plain getter and setter. On callback the code only logs the result.
 */
package com.teltatra.javataxi.hanok.libaidlservice.crayon.packet;

import android.content.Context;
import android.log.Log;

import com.crayon.aidl.IRemoteService;

import java.util.HashMap;

public class PKCMD44CB extends PSRoot {

  //서비스, 개인정보취급방침 동의 유무
  //1 : 승인, 2 : 비승인
  byte isAggreeService     = 0;
  byte isAggreePrivateInfoUse   = 0;
  byte isAggreeLocationUse   = 0;
  /**
   * The setters do not link this length to message.length, so whoever fills the object must keep
   * the two in agreement.
   */
  short    sizeofMessage;
  byte[]   message;
  int    result;

  /**
   * Logs only result and always returns null, so neither the agreement flags nor the message have
   * any effect here.
   */
  @Override
  public String executeCallBack(Context context, com.crayon.aidl.IRemoteService service, HashMap<String, Object> map) {

    Log.log(getClass(), "login result= " + result);
    return null;
  }

  @Override
  public byte getCommandCode() {
    return (byte)0x44;
  }

  public short getSizeofMessage() {
    return sizeofMessage;
  }

  public void setSizeofMessage(short sizeofMessage) {
    this.sizeofMessage = sizeofMessage;
  }

  public byte[] getMessage() {
    return message;
  }

  public void setMessage(byte[] message) {
    this.message = message;
  }

  public int getResult() {
    return result;
  }

  public void setResult(int result) {
    this.result = result;
  }

  public byte getIsAggreeService() {
    return isAggreeService;
  }

  public void setIsAggreeService(byte isAggreeService) {
    this.isAggreeService = isAggreeService;
  }

  public byte getIsAggreePrivateInfoUse() {
    return isAggreePrivateInfoUse;
  }

  public void setIsAggreePrivateInfoUse(byte isAggreePrivateInfoUse) {
    this.isAggreePrivateInfoUse = isAggreePrivateInfoUse;
  }

  public byte getIsAggreeLocationUse() {
    return isAggreeLocationUse;
  }

  public void setIsAggreeLocationUse(byte isAggreeLocationUse) {
    this.isAggreeLocationUse = isAggreeLocationUse;
  }
}
