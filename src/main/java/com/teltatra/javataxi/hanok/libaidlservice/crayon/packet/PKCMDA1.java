/*
 * Builds the 0xA1 request. The call index it sends depends on the active user's car state.
 */
package com.teltatra.javataxi.hanok.libaidlservice.crayon.packet;

import android.content.Context;

import com.teltatra.javataxi.hanok.libaidlservice.crayon.dao.DAOUser;

import java.util.HashMap;

import util.UTILConfig;

public class PKCMDA1 extends PSRoot
{
  //Call Index
  int allocindex = 0;

  @Override
  public byte[] composePacketByOder(Context context, HashMap<String, Object> map) {
    super.composePacketByOder(context, map);

    // When there is no active user, the index is left unchanged: 0 by default, or whatever
    // setCallIndex stored before.
    DAOUser daoUser = DAOUser.queryActivateUser(context);

    if(daoUser != null) {
      // Car state 0 sends index 0. Any other state sends the value returned by
      // UTILConfig.CallIndexDataGet.
      if(daoUser.getCarState() == 0) {
        setCallIndex(0);
      } else {
        setCallIndex(UTILConfig.CallIndexDataGet(context));
      }
    }
    // This call follows the index choice and comes before serialization, so the index is already
    // final when the builder runs.
    setPacketElementStrong();

    return new PacketBuilder().fromObjectToPacketByteArrayWithSize(this, PKService.PKA1REQ);
  }

  public int getCallIndex() {
    return allocindex;
  }

  public void setCallIndex(int allocindex) {
    this.allocindex = allocindex;
  }

  public byte getCommandCode()
  {
    return (byte)0xa1;
  }
}
