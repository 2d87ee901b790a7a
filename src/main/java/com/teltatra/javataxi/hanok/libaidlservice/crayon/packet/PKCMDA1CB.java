/*
 * Holds the 0xA1 reply: a call index, an allocation result byte and a user-state byte. The
 * callback only writes a log line.
 */
package com.teltatra.javataxi.hanok.libaidlservice.crayon.packet;

import android.content.Context;
import android.log.Log;

import com.crayon.aidl.IRemoteService;

import java.util.HashMap;

public class PKCMDA1CB  extends PSRoot
{
  //Call index
  int allocIndex = 0;

  //콜 서비스 응답결과 : 1 : 수락, 2 : 거절, 0 : 타임 아웃 등록 중 사용자 로그아웃
  byte allocSate = 0;

  byte userState = 0;


  /**
   * Only logs a fixed message and returns null. The reply fields are not read here.
   */
  @Override
  public String executeCallBack(Context context, com.crayon.aidl.IRemoteService service, HashMap<String, Object> map) {
    Log.log(getClass(), "...로그인해서 결과 드라이버 아이디를 가져온다 ");

    return null;
  }



  public int getAllocIndex()
  {
    return allocIndex;
  }

  public void setAllocIndex(int allocIndex)
  {
    this.allocIndex = allocIndex;
  }

  public byte getAllocSate()
  {
    return allocSate;
  }

  public void setAllocSate(byte allocSate)
  {
    this.allocSate = allocSate;
  }

  public byte getUserState()
  {
    return userState;
  }

  public void setUserState(byte userState)
  {
    this.userState = userState;
  }

  @Override
  public byte getCommandCode() {
    return (byte) 0xa1;
  }
}
