/*
 * Packs one GPS fix (date, time, longitude, latitude, speed and heading) into a fixed 17-byte
 * record, and reads such a record back from a buffer. The constructor stamps the current local
 * date and time, and setGPSTime can replace them with a parsed string. toByte writes the fields in
 * a fixed order, and fromByteBuffer reads them in that same order. Only toByte passes values
 * through PacketBuilder's reordering; fromByteBuffer reads with the buffer's own byte order.
 */
package com.teltatra.javataxi.hanok.libaidlservice.crayon.packet;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Calendar;

import util.Logging;

public class GPSFormat {
    /**
     * 3 date bytes + 3 time bytes + 4 + 4 for the coordinates + 1 for speed + 2 for the heading
     * gives 17.
     */
    public static final int SIZE = 17;

    byte[] mDate = new byte[3];
    byte[] mTime = new byte[3];
    int longtitude = 0;
    int latitude = 0;
    byte speed;
    short degree;

    public GPSFormat() {
        Calendar cal = Calendar.getInstance();
        // The year is stored as years past 2000. Calendar months start at 0, so 1 is added.
        mDate[0] = (byte) (cal.get(Calendar.YEAR) - 2000);
        mDate[1] = (byte) (cal.get(Calendar.MONTH) + 1);
        mDate[2] = (byte) cal.get(Calendar.DAY_OF_MONTH);

        mTime[0] = (byte) cal.get(Calendar.HOUR_OF_DAY);
        mTime[1] = (byte) cal.get(Calendar.MINUTE);
        mTime[2] = (byte) cal.get(Calendar.SECOND);
    }

    public byte[] toByte() {
        // The buffer holds exactly SIZE bytes, so mDate and mTime must stay 3 bytes long or the
        // puts overflow.
        ByteBuffer byteBuffer = ByteBuffer.allocateDirect(SIZE);
        byteBuffer.put(mDate);
        byteBuffer.put(mTime);
        byteBuffer.putInt(PacketBuilder.intToByteOrder(longtitude, ByteOrder.LITTLE_ENDIAN));
        byteBuffer.putInt(PacketBuilder.intToByteOrder(latitude, ByteOrder.LITTLE_ENDIAN));
        byteBuffer.put(speed);
        byteBuffer.putShort(PacketBuilder.shortToByteOrder(degree, ByteOrder.LITTLE_ENDIAN));
        ((Buffer) byteBuffer).flip();

        // After the flip, the copy takes all 17 written bytes into a fresh array.
        byte[] temp = new byte[SIZE];
        byteBuffer.get(temp);
        byteBuffer.compact();
        ((Buffer) byteBuffer).clear();

        return temp;
    }

    /**
     * The buffer needs at least 17 bytes remaining, or a BufferUnderflowException is thrown; on
     * success its position moves forward by 17.
     */
    public void fromByteBuffer(ByteBuffer byteBuffer)
    {
        byteBuffer.get(mDate);
        byteBuffer.get(mTime);

        longtitude = byteBuffer.getInt();
        latitude =byteBuffer.getInt();
        speed = byteBuffer.get();
        degree = byteBuffer.getShort();
    }

    public byte[] getmDate() {
        return mDate;
    }

    /**
     * The array should be 3 bytes long to keep the record at SIZE.
     */
    public void setmDate(byte[] mDate) {
        this.mDate = mDate;
    }

    public byte[] getmTime() {
        return mTime;
    }

    public void setmTime(byte[] mTime) {
        this.mTime = mTime;
    }

    public void setGPSTime(String time)
    {
        // A null string throws here. An empty string falls back to the current clock, as in the
        // constructor.
        if (time.isEmpty()) {
            Logging.TraceLog(this.getClass(), "!!! time: " + time);
            Calendar cal = Calendar.getInstance();
            mDate[0] = (byte) (cal.get(Calendar.YEAR) - 2000);
            mDate[1] = (byte) (cal.get(Calendar.MONTH) + 1);
            mDate[2] = (byte) cal.get(Calendar.DAY_OF_MONTH);

            mTime[0] = (byte) cal.get(Calendar.HOUR_OF_DAY);
            mTime[1] = (byte) cal.get(Calendar.MINUTE);
            mTime[2] = (byte) cal.get(Calendar.SECOND);
        } else {
            // Expects at least 12 digits in the form yyMMddHHmmss; for example "010203040506"
            // gives date 1,2,3 and time 4,5,6. A shorter string throws
            // StringIndexOutOfBoundsException, and non-digits throw NumberFormatException.
            mDate[0] = (byte) Integer.parseInt(time.substring(0, 2));
            mDate[1] = (byte) Integer.parseInt(time.substring(2, 4));
            mDate[2] = (byte) Integer.parseInt(time.substring(4, 6));

            mTime[0] = (byte) Integer.parseInt(time.substring(6, 8));
            mTime[1] = (byte) Integer.parseInt(time.substring(8, 10));
            mTime[2] = (byte) Integer.parseInt(time.substring(10, 12));
        }
    }

    public int getLongtitude() {
        return longtitude;
    }

    public void setLongtitude(int longtitude) {
        this.longtitude = longtitude;
    }

    public int getLatitude() {
        return latitude;
    }

    public void setLatitude(int latitude) {
        this.latitude = latitude;
    }

    public byte getSpeed() {
        return speed;
    }

    public void setSpeed(byte speed) {
        this.speed = speed;
    }

    public short getDegree() {
        return degree;
    }

    public void setDegree(short degree) {
        this.degree = degree;
    }

}
