/*
 * Holds one seven-byte GPS record, two short coordinates and three single-byte values, behind
 * plain getters and setters, with defaults of 0, 0, 1, 2 and 1.
 */
package com.teltatra.javataxi.hanok.libaidlservice.crayon.packet;

public class ReplacementGPSFormat {
    // 2 + 2 + 1 + 1 + 1 bytes
    public static final int SIZE = 7;
    short longtitude = 0;
    short latitude = 0;
    byte speed = 1;
    byte degree = 2;
    byte period = 1;

    public short getLongtitude() {
        return longtitude;
    }

    public void setLongtitude(short longtitude) {
        this.longtitude = longtitude;
    }

    public short getLatitude() {
        return latitude;
    }

    public void setLatitude(short latitude) {
        this.latitude = latitude;
    }

    public byte getSpeed() {
        return speed;
    }

    public void setSpeed(byte speed) {
        this.speed = speed;
    }

    /**
     * Returns the byte field widened to short, so a negative stored degree stays negative rather
     * than reading as 128 to 255.
     */
    public short getDegree() {
        return degree;
    }

    public void setDegree(byte degree) {
        this.degree = degree;
    }

    /**
     * The interval accessors read and write the period field.
     */
    public byte getInterval() {
        return period;
    }

    public void setInterval(byte period) {
        this.period = period;
    }
}
