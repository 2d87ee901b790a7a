package com.crayon.aidl;

import com.crayon.aidl.IServiceCallback;

interface IRemoteService {
    void basicTypes(int anInt, long aLong, boolean aBoolean, float aFloat, double aDouble, String aString);
    void request(String topic, String message, in List path);
    void requestWithCallBack(String topic, in byte[] message, IServiceCallback serviceCallback);
    void registerCB(IServiceCallback serviceCallback);
}
