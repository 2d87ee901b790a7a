package com.teltatra.javataxi.hanok.trans_loc;

/**
 * A converted point: x is the longitude, y the latitude, in degrees.
 */
public class CoPoint {

    /**
     * Unlike the usual latitude-then-longitude order, x is the longitude and comes first.
     */
    private final double x;
    private final double y;

    public CoPoint(double x, double y) {
        this.x = x;
        this.y = y;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }
}
