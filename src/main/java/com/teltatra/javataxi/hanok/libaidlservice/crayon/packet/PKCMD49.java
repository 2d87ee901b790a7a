/*
 * Sends the 0x49 request with the car state forced to CAR_STATE_TMPCAR. Its callback answers by
 * sending a PKCMD48 to the remote service. That PKCMD48 is serialized under PK49REQCB and not
 * under PK48REQ.
 */
package com.teltatra.javataxi.hanok.libaidlservice.crayon.packet;

import android.content.Context;
import android.log.Log;

import com.teltatra.javataxi.hanok.libaidlservice.crayon.packet.data.EnumCarState;
import com.crayon.aidl.IRemoteService;

import java.util.HashMap;

public class PKCMD49 extends PSRoot {

  @Override
  public String executeCallBack(Context context, com.crayon.aidl.IRemoteService service, HashMap<String, Object> map) {

    try {
      PKCMD48 cmd48 = new PKCMD48();
      //상태 설정
      cmd48.setCarstate(EnumCarState.CAR_STATE_TMPCAR.getCode());
      //전송할 pk48 생성
      cmd48.composePacketByOder(context, null);

      // The passed service must not be null; the exception would be caught and logged, and null
      // is still returned.
      service.requestWithCallBack(null, new PacketBuilder().fromObjectToPacketByteArrayWithSize(cmd48, PKService.PK49REQCB), null);
    } catch(Exception e) {
      Log.log(getClass(), "..err  응답  " + e.getMessage());
    }

    return null;
  }

  @Override
  public byte[] composePacketByOder(Context context, HashMap<String, Object> map) {
    // Unlike the serialization below, an exception from the super call is not caught here.
    super.composePacketByOder(context, map);

    try{

      // Replaces any car state set earlier, so every 0x49 request carries CAR_STATE_TMPCAR.
      setCarstate(EnumCarState.CAR_STATE_TMPCAR.getCode());

      return new PacketBuilder().fromObjectToPacketByteArrayWithSize(this, PKService.PK49REQ);

    } catch(Exception e){
      return null;
    }
  }

  @Override
  public byte getCommandCode() {
    return (byte)0x49;
  }
  

}
