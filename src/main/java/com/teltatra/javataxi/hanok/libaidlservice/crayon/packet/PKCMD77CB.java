/*
 * Holds the 0x77 reply: a single byte telling whether a connection was made (0 or 1). The callback
 * takes no action.
 */
package com.teltatra.javataxi.hanok.libaidlservice.crayon.packet;

import android.content.Context;

import com.crayon.aidl.IRemoteService;

import java.util.HashMap;

public class PKCMD77CB  extends PSRoot
{
  //호출소와 연결되었는지 (0, 1)
  byte callresult;


  public byte getCallresult()
  {
    return callresult;
  }

  public void setCallresult(byte callresult)
  {
    this.callresult = callresult;
  }

  @Override
  public byte getCommandCode()
  {
    return 0x77;
  }

  /**
   * Always returns null and ignores callresult.
   */
  @Override
  public String executeCallBack(Context context, com.crayon.aidl.IRemoteService service, HashMap<String, Object> map) {
    return null;
  }
}
