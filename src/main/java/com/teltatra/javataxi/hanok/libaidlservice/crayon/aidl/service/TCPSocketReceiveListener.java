/*
 * Callbacks through which a TCP client reports received bytes with their string form, disconnects
 * and connects.
 */
package com.teltatra.javataxi.hanok.libaidlservice.crayon.aidl.service;

public interface TCPSocketReceiveListener {

    void OnTCPSocketReceiveData(byte[] data, String packet);
    void OnDisconnect(byte[] data, String packet);
    void OnTCPConnect(byte[] data, String packet);
}
