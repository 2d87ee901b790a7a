package com.teltatra.javataxi.hanok.util;

import android.graphics.Bitmap;
import android.graphics.Matrix;

/**
 * Bitmap helpers for the profile photo: shrink to a longest side, rotate by degrees.
 */
public class ImageUtil {

    /** Scales down so the longer side is maxSize, keeping the aspect; a smaller bitmap is returned as is. */
    public static Bitmap resizeBitmapImageFn(Bitmap source, int maxSize) {
        int width = source.getWidth();
        int height = source.getHeight();
        // Both sides must fit for the source itself to be returned; no copy is made then.
        if (width <= maxSize && height <= maxSize) {
            return source;
        }
        // Example: 4000x3000 with maxSize 1000 gives a rate of 0.25, so the result is 1000x750.
        float rate = (float) maxSize / Math.max(width, height);
        // Keeps a very thin image from rounding a side to 0, which createScaledBitmap rejects.
        int newWidth = Math.max(1, Math.round(width * rate));
        int newHeight = Math.max(1, Math.round(height * rate));
        return Bitmap.createScaledBitmap(source, newWidth, newHeight, true);
    }

    /** Rotates clockwise by degrees; 0 returns the bitmap itself. */
    public static Bitmap rotatedBitmap(Bitmap source, int degrees) {
        if (degrees == 0) {
            return source;
        }
        Matrix matrix = new Matrix();
        // Positive degrees turn clockwise on screen; at 90 or 270 the result swaps width and
        // height.
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }
}
