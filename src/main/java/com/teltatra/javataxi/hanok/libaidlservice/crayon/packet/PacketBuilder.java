/*
 * Converts packet objects to and from the wire format described by PKService layouts. Outgoing, an
 * object is turned into a Gson JSON tree and each field named by the layout's PKACKItem entries is
 * looked up by name and written in order: fromObjectCalculateBodySize measures the body,
 * fromObjectToPacketByteArrayWithSize stores that length in the packet, and
 * fromObjectToPacketByteArray fills a buffer of exactly that size. Incoming,
 * toReceivePacketToObject walks the same layout over raw bytes and returns the fields as a JSON
 * map. Multi-byte integers are little-endian on the wire in both directions.
 */
package com.teltatra.javataxi.hanok.libaidlservice.crayon.packet;

import android.log.Log;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;
import java.util.HashMap;

import util.UTILString;

public class PacketBuilder {

    public PacketBuilder() {

    }

    /**
     * Reads the command code at offset 4 of the raw data, so bData must hold at least five bytes,
     * and returns the first PKService in declaration order whose code and reply flag both match,
     * or null if none does.
     */
    public PKService findEachCmdAtData(byte[] bData, boolean isCB) {
        byte cmd = bData[4];
        PKService pkResult = null;
        for (PKService pkService : PKService.values()) {
            if (pkService.getCmd() == cmd && pkService.isCb() == isCB) {
                pkResult = pkService;
                break;
            }
        }
        return pkResult;
    }

    /**
     * Same search as findEachCmdAtData with the code passed directly.
     */
    public PKService findEachCmdAtCode(byte cmd, boolean isCB) {

        PKService pkResult = null;
        for (PKService pkService : PKService.values()) {
            if (pkService.getCmd() == cmd && pkService.isCb() == isCB) {
                pkResult = pkService;
                break;
            }
        }
        return pkResult;
    }

    /*
	 * PRCMD로 부터 크기를 계산한다.
	 */
    public short fromObjectCalculateBodySize(Object object, PKService pkService) {

        // Returns the byte count the layout's fields will occupy, using the same name lookup and
        // type rules that fromObjectToPacketByteArray uses to write them. If serialization fails,
        // jsonObj stays null, the loop below throws on first use and 0 is returned.
        short size = 0;
        JsonObject jsonObj = null;

        try {
            Gson gson = new Gson();
            jsonObj = gson.toJsonTree(object).getAsJsonObject();
            String transdata = new Gson().toJson(object);
            Log.log(getClass(), "DATA:: " + transdata);
        } catch (Exception e) {
            Log.log(getClass(), "Exception:: " + e.getMessage());
        }


        try {
            for (PKACKItem pkAckItem : pkService.getPkarray()) {
                for (PK pk : pkAckItem.getPacket()) {
                    JsonElement jsonElt = jsonObj.get(pk.getField());
                    // Absent or null fields add nothing; the writer likewise writes nothing for
                    // them, so size and content stay in step.
                    if (jsonElt == null || jsonElt.isJsonNull()) {
                        continue;
                    }

                    // A byte array serializes as a JSON array and counts one byte per element; a
                    // string counts its length in the platform default charset, e.g. "0000000000"
                    // adds 10.
                    if (pk.getType().equals(Byte[].class) || pk.getType().equals(String.class)) {
                        if (jsonElt.isJsonArray()) {
                            JsonArray jsonArray = jsonElt.getAsJsonArray();
                            for (int i = 0; i < jsonArray.size(); i++) {
                                size += 0x01;
                            }
                        } else {
                            if (jsonElt.getAsString() == null) {
                                continue;
                            }
                            byte[] strarray = jsonElt.getAsString().getBytes();
                            size += strarray.length;
                        }


                    } else if (pk.getType().equals(Byte.class)) {
                        size += 0x01;
                    } else if (pk.getType().equals(Short.class)) {
                        size += 0x02;
                    } else if (pk.getType().equals(Integer.class)) {
                        size += 0x04;
                    } else if (pk.getType().equals(GPSFormat.class)) {
                        // Types not listed here add nothing to the size and are not written by
                        // fromObjectToPacketByteArray either.
                        size += GPSFormat.SIZE;
                    }
                }
            }
        } catch (Exception e) {
            Log.log(getClass(), "Exception:: " + e.getMessage());
        }
        return size;
    }

    /*
	 * Body의 크기를 설정하고, 리턴값을  byte[] 타입으로 반환한다.
	 */
    public byte[] fromObjectToPacketByteArrayWithSize(PKRoot root, PKService pkService) {
        // The length must be stored before writing because fromObjectToPacketByteArray allocates
        // its buffer from root.getDataLen(); with too small a length, later fields no longer fit
        // and are dropped. Example: a layout of a Short, a 10-byte String and an Integer gives 2 +
        // 10 + 4 = 16.
        root.setDataLen(fromObjectCalculateBodySize(root, pkService));
        return fromObjectToPacketByteArray(root, pkService);
    }

    // 기본 메시지 바디 파싱.
    public byte[] fromObjectToPacketByteArray(Object object, PKService pkService) {

        byte[] res = null;
        PKRoot root = null;
        JsonObject jsonObj = null;

        try {
            // Only a PKRoot carries the body length; for any other object root stays null, the
            // buffer allocation below throws and null is returned.
            if (object instanceof PKRoot) {
                root = (PKRoot) object;
            }
            Gson gson = new Gson();
            jsonObj = gson.toJsonTree(object).getAsJsonObject();

            // Command 49 (0x31) and 0xA1 get a one-line log; every other command dumps its JSON.
            if (pkService.getCmd() == 49 || pkService.getCmd() == (byte)0xA1) {
                Log.log(getClass(), "send 0x31(0xA1) (MDT -> SERVER)");
            } else {
                Log.log(getClass(), "###################### (MDT -> SERVER) ###########################");
                Log.log(getClass(), "### pkService.getCls()= " + pkService.getCls().getSimpleName());
                Log.log(getClass(), "### DATA TO STRING:: " + new Gson().toJson(jsonObj));
                Log.log(getClass(), "##################################################################");
            }
        } catch (Exception e) {
            Log.log(getClass(), "Exception:: " + e.getMessage());
        }

        try {
            ByteBuffer bb = ByteBuffer.allocateDirect(root.getDataLen());

            for (PKACKItem pkAckItem : pkService.getPkarray()) {
                for (PK pk : pkAckItem.getPacket()) {
                    JsonElement jsonElt = jsonObj.get(pk.getField());
                    // Each field has its own try, so a field that fails to convert or no longer
                    // fits is logged and skipped while the following fields are still written; the
                    // result can then be shorter than the stored length.
                    try {
                        if (pk.getType().equals(Byte[].class)) {

                            JsonArray jsonArray = jsonElt.getAsJsonArray();
                            if (jsonArray != null && jsonArray.size() > 0) {
                                for (int i = 0; i < jsonArray.size(); i++) {
                                    bb.put(jsonArray.get(i).getAsByte());
                                }
                            }

                        } else if (pk.getType().equals(String.class)) {
                            if (jsonElt != null) {
                                // A String field may hold raw bytes, serialized as a JSON array,
                                // or text; arrays are copied byte by byte and text is written in
                                // the platform default charset.
                                if (jsonElt.isJsonArray()) {
                                    JsonArray jsonArray = jsonElt.getAsJsonArray();
                                    if (jsonArray != null && jsonArray.size() > 0) {
                                        for (int i = 0; i < jsonArray.size(); i++) {
                                            bb.put(jsonArray.get(i).getAsByte());
                                        }
                                    }
                                } else {
                                    if (jsonElt.getAsString() != null) {
                                        byte[] strarray = jsonElt.getAsString().getBytes();
                                        if (strarray != null && strarray.length > 0)
                                            bb.put(strarray);
                                    } else {
                                        Log.log(this.getClass(), "\t is null");
                                    }
                                }
                            }
                        } else if (pk.getType().equals(Byte.class)) {
                            bb.put(jsonElt.getAsByte());
                        } else if (pk.getType().equals(Short.class)) {
                            // The buffer keeps ByteBuffer's default big-endian order, so the value
                            // is byte-swapped first to land little-endian: 0x0102 becomes 0x0201
                            // and is written as 02 01.
                            bb.putShort(shortToByteOrder(jsonElt.getAsShort(), ByteOrder.LITTLE_ENDIAN));
                        } else if (pk.getType().equals(Integer.class)) {
                            bb.putInt(intToByteOrder(jsonElt.getAsInt(), ByteOrder.LITTLE_ENDIAN));
                        } else if (pk.getType().equals(GPSFormat.class)) {
                            // GPSFormat is rebuilt from its JSON and supplies its own bytes; the
                            // measured size counted GPSFormat.SIZE for this field.
                            bb.put(new Gson().fromJson(jsonElt, GPSFormat.class).toByte());
                        }
                    } catch (Exception e) {
                        Log.log(getClass(), "Exception:: " + e.getMessage());
                    }
                }
            }
            // flip limits reading to the bytes actually written, and they are copied out by
            // absolute index; the compact and clear that follow do not affect the returned array.
            bb.flip();
            res = new byte[bb.limit()];
            for (int i = 0; i < bb.limit(); i++) {
                res[i] = bb.get(i);
            }
            bb.compact();
            bb.clear();

        } catch (Exception e) {
            Log.log(getClass(), "Exception:: " + e.getMessage());
        }

        return res;
    }

    // ByteBuffer의 크기는 Byte 단위로, ByteOrder는 Endian Order 이다.
    public String toReceivePacketToObject(byte[] bytes, PKService pkService) {

        HashMap<String, Object> map= null;
        String transData = null;

        try {
            map = new HashMap<String, Object>();

            // Without a layout or its class nothing is parsed, and the result is the JSON of an
            // empty map.
            if(pkService != null && pkService.getCls() != null) {
                ByteBuffer bufferByte = ByteBuffer.allocateDirect(bytes.length);

                bufferByte.put(bytes);
                bufferByte.flip();

                try {
                    // String 필드의 길이는 바로 앞에서 읽은 Short/Integer 값이다.
                    int strLen = 0;
                    // Fields are read in layout order. strLen remembers the last Short or Integer
                    // value read and serves as the length of the next String, e.g. bytes 0B 00
                    // give 11 and the following String takes 11 bytes; a Byte in between leaves it
                    // unchanged.
                    for (PKACKItem pkAckItem : pkService.getPkarray()) {
                        for (PK pk : pkAckItem.getPacket()) {
                            if (pk.getType().equals(Byte[].class)) {
                                // Fixed-size byte arrays take pk.getSize() bytes; size 0 stores
                                // nothing. Either kind of array field resets strLen.
                                if (pk.getSize() >0) {
                                    byte[] temp = new byte[pk.getSize()];
                                    bufferByte.get(temp);
                                    map.put(pk.getField(), temp);
                                }
                                strLen = 0;
                            } else if (pk.getType().equals(String.class)) {
                                // A String with no preceding length, or length 0, consumes nothing
                                // and is absent from the map. A length longer than what remains
                                // raises an underflow, which ends parsing but keeps the fields
                                // read so far.
                                if (strLen > 0) {
                                    if (strLen > bufferByte.remaining()) {
                                        throw new BufferUnderflowException();
                                    }
                                    byte[] temp = new byte[strLen];
                                    bufferByte.get(temp);
                                    map.put(pk.getField(), temp);
                                }
                                strLen = 0;
                            } else if (pk.getType().equals(Byte.class)) {
                                // Single bytes are stored as Byte, while Short and Integer values
                                // are both stored as Integer through strLen.
                                map.put(pk.getField(), bufferByte.get());
                            } else if (pk.getType().equals(Integer.class)) {
                                byte[] temp = new byte[0x04];
                                bufferByte.get(temp);
                                strLen = byteToInt(temp, ByteOrder.LITTLE_ENDIAN);
                                map.put(pk.getField(), strLen);
                            } else if (pk.getType().equals(Short.class)) {
                                byte[] temp = new byte[0x02];
                                bufferByte.get(temp);
                                strLen = byteToShort(temp, ByteOrder.LITTLE_ENDIAN);
                                map.put(pk.getField(), strLen);
                            } else if (pk.getType().equals(GPSFormat.class)) {
                                GPSFormat gpsformat = new GPSFormat();
                                gpsformat.fromByteBuffer(bufferByte);
                                map.put(pk.getField(), gpsformat);
                            }
                            // Logging only: byte arrays are shown through two UTILString decoders
                            // and as raw values.
                            Object object = map.get(pk.getField());
                            if (object != null) {
                                if (object instanceof byte[]) {
                                	// byte array를 String으로 제대로 변환되는지 확인.
                                    Log.log(getClass(), " \t\t\t" + UTILString.getStringEUCKR((byte[]) object));
                                    Log.log(getClass(), " \t\t\t" + UTILString.getStringEUCKx67x68x69((byte[]) object));
                                    Log.log(getClass(), " \t\t\t:[" + Arrays.toString((byte[]) object) + "]");
                                } else {
                                    Log.log(getClass(), " \t\t\t" + object);
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    // Any read failure, including underflow from a short input, stops parsing
                    // here; the partial map is still serialized below.
                    Log.log(getClass(), "Exception:: " + e.getMessage());
                }
            }
            // byte[] values serialize as JSON arrays of signed numbers, Byte and Integer values as
            // numbers and GPSFormat as an object.
            transData = new Gson().toJson(map);
            if(pkService.getCmd()==(byte)0xA1){
                Log.log(getClass(), "receive (0xA1) (SERVER -> MDT)");
            }else if(pkService.getCmd()==49){
                Log.log(getClass(), "receive 0x31 (SERVER -> MDT)");
            }else{
                Log.log(getClass(), "###################### (SERVER -> MDT) ###########################");
                Log.log(getClass(), "### pkService.getCls()= " + pkService.getCls().getSimpleName());
                Log.log(getClass(), "### DATA TO STRING:: " + transData);
                Log.log(getClass(), "##################################################################");
            }
        }catch (Exception e){
            Log.log(getClass(), "Exception:: "+e.getMessage());
        }
        return transData;
    }



    /**
     * Interprets exactly four bytes in the given order; fewer bytes make getInt underflow and more
     * make put overflow. With LITTLE_ENDIAN, 01 00 00 00 gives 1.
     */
    public static int byteToInt(byte[] b, ByteOrder order) {
        int num = 0;
        ByteBuffer bb = ByteBuffer.allocate(4);
        bb.order(order);
        bb.put(b);
        bb.flip();
        num = bb.getInt();
        return num;
    }

    /**
     * Two-byte version of byteToInt; it needs exactly two bytes, and with LITTLE_ENDIAN, 0B 00
     * gives 11.
     */
    public static short byteToShort(byte[] b, ByteOrder order) {
        short num = 0;
        ByteBuffer bb = ByteBuffer.allocate(2);
        bb.order(order);
        bb.put(b);
        bb.flip();
        num = bb.getShort();
        return num;
    }

    /**
     * Writes the value's big-endian bytes, then rereads them in the given order, so LITTLE_ENDIAN
     * swaps the two bytes and BIG_ENDIAN returns the value unchanged; e.g. 0x0102 becomes 0x0201.
     * Writing the result into a big-endian buffer puts the original value on the wire in the
     * chosen order.
     */
    public static short shortToByteOrder(short i, ByteOrder order) {
        ByteBuffer b = ByteBuffer.allocate(2);
        b.putShort(i);
        b.flip();
        byte[] t = new byte[2];
        b.get(t);
        b.order(order);
        b.flip();
        b.position(0);
        b.put(t);
        b.flip();
        return b.getShort();
    }

    /**
     * Same as shortToByteOrder for four bytes, e.g. 0x00000001 becomes 0x01000000 with
     * LITTLE_ENDIAN.
     */
    public static int intToByteOrder(int i, ByteOrder order) {
        // With BIG_ENDIAN the bytes are reread in their written order, so i comes back unchanged.
        ByteBuffer b = ByteBuffer.allocate(4);
        b.putInt(i);
        b.flip();
        byte[] t = new byte[4];
        b.get(t);
        b.order(order);
        b.flip();
        b.position(0);
        b.put(t);
        b.flip();
        return b.getInt();
    }



}
