package com.teltatra.javataxi.hanok.trans_loc;

/**
 * UTM-K (EPSG:5179): Transverse Mercator on GRS80, origin 38N 127.5E, scale 0.9996, false
 * easting 1,000,000 m, false northing 2,000,000 m. GRS80 and WGS84 differ by under a millimetre
 * here, so the result is taken as WGS84. Inverse series after Snyder, Map Projections (1987).
 */
public class Tranjection {

    private static final double A = 6378137.0;
    private static final double F = 1 / 298.257222101;
    private static final double K0 = 0.9996;
    private static final double LAT0 = Math.toRadians(38.0);
    private static final double LON0 = Math.toRadians(127.5);
    private static final double FALSE_EASTING = 1000000.0;
    private static final double FALSE_NORTHING = 2000000.0;

    /**
     * First eccentricity squared: with F = 1/298.257222101, E2 is about 0.00669438.
     */
    private static final double E2 = F * (2 - F);
    /**
     * Second eccentricity squared, E2 / (1 - E2), about 0.00673950.
     */
    private static final double EP2 = E2 / (1 - E2);

    /** Meridian arc length from the equator to latitude phi. */
    private static double meridian(double phi) {
        double e4 = E2 * E2;
        double e6 = e4 * E2;
        // Series in E2 up to the sixth power; at 38N the arc is about 4.2 million metres.
        return A * ((1 - E2 / 4 - 3 * e4 / 64 - 5 * e6 / 256) * phi
                - (3 * E2 / 8 + 3 * e4 / 32 + 45 * e6 / 1024) * Math.sin(2 * phi)
                + (15 * e4 / 256 + 45 * e6 / 1024) * Math.sin(4 * phi)
                - (35 * e6 / 3072) * Math.sin(6 * phi));
    }

    /** UTM-K metres to longitude (x) and latitude (y) in degrees. */
    public CoPoint toWGS84(double x, double y) {
        double e4 = E2 * E2;
        double e6 = e4 * E2;
        // Northing is scaled by K0 on the central meridian, so the offset from the origin's
        // northing is divided by K0 and added to the arc at LAT0.
        double m = meridian(LAT0) + (y - FALSE_NORTHING) / K0;
        // Rectifying latitude: the arc divided by the meridian's mean radius factor.
        double mu = m / (A * (1 - E2 / 4 - 3 * e4 / 64 - 5 * e6 / 256));
        double e1 = (1 - Math.sqrt(1 - E2)) / (1 + Math.sqrt(1 - E2));
        // Footpoint latitude: the latitude on the central meridian with arc m.
        double phi1 = mu
                + (3 * e1 / 2 - 27 * Math.pow(e1, 3) / 32) * Math.sin(2 * mu)
                + (21 * e1 * e1 / 16 - 55 * Math.pow(e1, 4) / 32) * Math.sin(4 * mu)
                + (151 * Math.pow(e1, 3) / 96) * Math.sin(6 * mu)
                + (1097 * Math.pow(e1, 4) / 512) * Math.sin(8 * mu);

        double sin1 = Math.sin(phi1);
        double cos1 = Math.cos(phi1);
        double tan1 = Math.tan(phi1);
        double c1 = EP2 * cos1 * cos1;
        double t1 = tan1 * tan1;
        double w = 1 - E2 * sin1 * sin1;
        double n1 = A / Math.sqrt(w);
        double r1 = A * (1 - E2) / (w * Math.sqrt(w));
        // Easting offset in radians of the scaled prime-vertical radius; at 38N, x = 1,010,000
        // gives d of about 0.00157.
        double d = (x - FALSE_EASTING) / (n1 * K0);

        double lat = phi1 - (n1 * tan1 / r1) * (d * d / 2
                - (5 + 3 * t1 + 10 * c1 - 4 * c1 * c1 - 9 * EP2) * Math.pow(d, 4) / 24
                + (61 + 90 * t1 + 298 * c1 + 45 * t1 * t1 - 252 * EP2 - 3 * c1 * c1) * Math.pow(d, 6) / 720);
        // With x = 1,000,000 m, d is 0, so the longitude is exactly 127.5 degrees.
        double lon = LON0 + (d
                - (1 + 2 * t1 + c1) * Math.pow(d, 3) / 6
                + (5 - 2 * c1 + 28 * t1 - 3 * c1 * c1 + 8 * EP2 + 24 * t1 * t1) * Math.pow(d, 5) / 120) / cos1;

        return new CoPoint(Math.toDegrees(lon), Math.toDegrees(lat));
    }
}
