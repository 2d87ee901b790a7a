package com.teltatra.javataxi.hanok.util;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * The app's one Volley request queue; init makes it on first use, getRequestQueue hands it out.
 */
public class MyVolley {

    private static RequestQueue mRequestQueue;

    public static synchronized void init(Context context) {
        if (mRequestQueue == null) {
            mRequestQueue = Volley.newRequestQueue(context.getApplicationContext());
        }
    }

    public static RequestQueue getRequestQueue() {
        return mRequestQueue;
    }
}
