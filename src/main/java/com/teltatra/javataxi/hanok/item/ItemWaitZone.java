package com.teltatra.javataxi.hanok.item;

/**
 * A wait zone from the 0x39 list with its waiting-car count from 0x42; the selected one is kept
 * as JSON in the preferences ("ItemWaitZone") with the driver's queue number once joined.
 */
public class ItemWaitZone {
    /**
     * Name and count are kept as the strings received; the count is not parsed here.
     */
    String name;
    String count;
    /**
     * Stays 0 until setAllocWaitNumber is called after joining the zone.
     */
    int allocWaitNumber;

    public ItemWaitZone(String name, String count) {
        this.name = name;
        this.count = count;
    }

    public String getName() {
        return name;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setAllocWaitNumber(int allocWaitNumber) {
        this.allocWaitNumber = allocWaitNumber;
    }
}
