/*
 * Holds three version strings: getSeason returns MAJ, getMajor returns MAJSEC and getMiner returns
 * MINOR.
 */
package com.teltatra.javataxi.hanok.item.http;

public class ItemVersion {
    String MAJSEC;
    String MAJ;
    String MINOR;

    public String getSeason() {
        return MAJ;
    }

    public String getMajor() {
        return MAJSEC;
    }

    public String getMiner() {
        return MINOR;
    }
}
