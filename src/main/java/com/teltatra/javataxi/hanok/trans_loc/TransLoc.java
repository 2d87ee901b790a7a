package com.teltatra.javataxi.hanok.trans_loc;

import android.content.Context;

/**
 * Hands out the projection the centre's coordinates use (UTM-K).
 */
public class TransLoc {

    /**
     * The context is not kept.
     */
    public TransLoc(Context context) {
    }

    public Tranjection getTranjection() {
        // Tranjection holds no state, so each call returns a new, equivalent instance.
        return new Tranjection();
    }
}
