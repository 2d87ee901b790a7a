/*
 * Sends the 0x48 request with the car state forced to CAR_STATE_TMPCAR. Its callback does nothing
 * that affects the caller.
 */
package com.teltatra.javataxi.hanok.libaidlservice.crayon.packet;

import android.content.Context;
import android.content.pm.PackageManager;

import com.teltatra.javataxi.hanok.libaidlservice.crayon.packet.data.EnumCarState;
import com.crayon.aidl.IRemoteService;

import java.util.HashMap;

public class PKCMD48 extends PSRoot {

  /**
   * Looks up the app's own package info and drops it. A lookup failure only prints a stack trace,
   * and the method always returns null.
   */
  @Override
  public String executeCallBack(Context context, com.crayon.aidl.IRemoteService service, HashMap<String, Object> map) {

    try {
      context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
    } catch(PackageManager.NameNotFoundException e) {
      e.printStackTrace();
    }

    return null;
  }


  @Override
  public byte[] composePacketByOder(Context context, HashMap<String, Object> map) {
    // The super call sits outside the try, so an exception it throws reaches the caller rather
    // than becoming null.
    super.composePacketByOder(context, map);

    try{

      // Setting the state after the super call means a car state set by the super call or by the
      // caller is replaced.
      setCarstate(EnumCarState.CAR_STATE_TMPCAR.getCode());

      return new PacketBuilder().fromObjectToPacketByteArrayWithSize(this, PKService.PK48REQ);

    } catch(Exception e){
      // Serialization failures surface only as a null return, so callers must check for null
      // before sending.
      return null;
    }
  }

  @Override
  public byte getCommandCode() {
    return (byte)0x48;
  }
  

}
