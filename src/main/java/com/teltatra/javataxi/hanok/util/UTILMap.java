package com.teltatra.javataxi.hanok.util;

import com.teltatra.javataxi.hanok.trans_loc.CoPoint;
import com.teltatra.javataxi.hanok.trans_loc.Tranjection;

/**
 * Map coordinate helpers for the navigation hand-off.
 */
public class UTILMap {

    /**
     * The centre sends positions as UTM-K metres (x east, y north). Returns the WGS84 point
     * (x longitude, y latitude, degrees), or null when either value is not positive: the centre
     * sends 0 for a call without that position.
     */
    public static CoPoint getCoPointUTMKToWGS84(Tranjection tranjection, int x, int y) {
        // Positions are whole metres, so fractions were dropped before this point.
        if (x <= 0 || y <= 0) {
            return null;
        }
        // Example: (1,000,000, 2,000,000) gives longitude 127.5 and latitude of about 38.0.
        return tranjection.toWGS84(x, y);
    }
}
