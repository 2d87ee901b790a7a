/*
 * Lets an implementer supply the remote service interface and send raw bytes directly, reporting
 * success as a boolean.
 */
package com.teltatra.javataxi.hanok.libaidlservice.crayon.aidl;

import com.crayon.aidl.IRemoteService;

public interface OnRemoteServiceListener {

    public IRemoteService RemoteServiceGetInter();
    public boolean RemoteServiceDirectSend(byte[] sendData);

}
