/*
 * Mutable holder for a driver profile: name, number, type, greeting, star value, customer count,
 * picture string and extra text, plus title, type, update and maxEditLength. Every field has a
 * getter and a setter, with ints defaulting to 0 and strings to null. It does not extend
 * ItemHttpRoot and reaches callers through ItemHttpDriverInfo.getProfile.
 */
package com.teltatra.javataxi.hanok.item.http;

public class ItemProfile {
    /**
     * Only stored; nothing in this class checks driverGreeting or any other string against it.
     */
    int maxEditLength;
    String update;
    String title;
    String type;
    String driverName;
    String driverNumber;
    String driverType;
    String driverGreeting;
    /**
     * Held as an int, so a fractional value such as 4.5 cannot be kept here and must be rounded or
     * truncated by whoever calls setDriverStar.
     */
    int driverStar;
    /**
     * Defaults to 0, which a reader cannot tell apart from a count that was never set.
     */
    int customCnt;
    String driverEtc;
    /**
     * Kept as a plain string; this class does not load or check it.
     */
    String picture;

    public int getMaxEditLength() {
        return maxEditLength;
    }

    public void setMaxEditLength(int maxEditLength) {
        this.maxEditLength = maxEditLength;
    }

    public String getUpdate() {
        return update;
    }

    public void setUpdate(String update) {
        this.update = update;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getCustomCnt() {
        return customCnt;
    }

    public String getDriverEtc() {
        return driverEtc;
    }

    public String getDriverName() {
        return driverName;
    }

    public String getDriverNumber() {
        return driverNumber;
    }

    public String getDriverType() {
        return driverType;
    }

    public String getDriverGreeting() {
        return driverGreeting;
    }

    public int getDriverStar() {
        return driverStar;
    }

    public String getPicture() {
        return picture;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public void setDriverNumber(String driverNumber) {
        this.driverNumber = driverNumber;
    }

    public void setDriverType(String driverType) {
        this.driverType = driverType;
    }

    public void setDriverGreeting(String driverGreeting) {
        this.driverGreeting = driverGreeting;
    }

    public void setDriverStar(int driverStar) {
        this.driverStar = driverStar;
    }

    public void setCustomCnt(int customCnt) {
        this.customCnt = customCnt;
    }

    public void setDriverEtc(String driverEtc) {
        this.driverEtc = driverEtc;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }
}
