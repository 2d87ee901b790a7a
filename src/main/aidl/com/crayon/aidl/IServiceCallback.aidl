package com.crayon.aidl;

interface IServiceCallback {
    void basicTypes(int anInt, long aLong, boolean aBoolean, float aFloat, double aDouble, String aString);
    void execute(String message);
    void callback();
    void executeReadCallBack(byte cmdOrder, in byte[] bytearray, String jsonParam);
}
