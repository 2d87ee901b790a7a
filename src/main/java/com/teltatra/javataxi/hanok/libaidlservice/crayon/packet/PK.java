/*
 * Describes one packet field by its name, value type, byte size and preLenChk flag, and groups
 * these descriptors into ordered field layouts. Shorter constructors fill in size 0 and preLenChk
 * false.
 */
package com.teltatra.javataxi.hanok.libaidlservice.crayon.packet;

import java.util.Arrays;

public class PK {

    String field;
    Class type;
    int size;
    boolean preLenChk;

    /**
     * A descriptor named "NULL" with Boolean type, size 0 and preLenChk false.
     */
    public static final PK PK_NULL = new PK("NULL", Boolean.class);

    /**
     * Lists the fields in the same order GPSFormat.toByte writes them. Entries given no size carry
     * 0.
     */
    public static final PK[] CMDGPSFORMAT = Arrays.asList(
            new PK("mDate", Byte[].class, 3),
            new PK("mTime", Byte[].class, 3),
            new PK("longtitude", Integer.class),
            new PK("latitude", Integer.class),
            new PK("speed", Integer.class),
            new PK("degree", Short.class))
            .toArray(new PK[0]);


    /**
     * An ordered layout in which the gpsformat entry refers to the whole GPSFormat record, with
     * its size left at 0.
     */
    public static final PK[] CMDCOMMON01 = Arrays.asList(
            new PK("driverId", Integer.class, 4),
            new PK("sizeofcdma", Short.class, 2),
            new PK("cdmanumber", String.class),
            new PK("gpscnt", Byte.class),
            new PK("gpsformat", GPSFormat.class),
            new PK("reporttime", Byte[].class, 6))
            .toArray(new PK[0]);


    /**
     * Stores all four values as given and does no checking of size or type.
     */
    public PK(String field, Class type, int size, boolean preLenChk) {
        this.field = field;
        this.type = type;
        this.size = size;
        this.preLenChk = preLenChk;
    }

    public PK(String field, Class type, int size) {
        this(field, type, size, false);
    }

    public PK(String field, Class type) {
        this(field, type, 0, false);
    }

    public String getField() {
        return field;
    }
    public Class getType() {
        return type;
    }
    public int getSize() {
        return size;
    }
    public boolean isPreLenChk() {
        return preLenChk;
    }
}
