package com.teltatra.javataxi.hanok.util;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;

import java.net.URI;

/**
 * The app's one Volley request queue; init makes it on first use, getRequestQueue hands it out.
 * The system property hanok.server (e.g. http://127.0.0.1:18080) sends every web API call to that
 * server instead of the host in its URL; unset, the URLs stand as written.
 */
public class MyVolley {

    public static final String SERVER_PROPERTY = "hanok.server";

    private static RequestQueue mRequestQueue;

    public static synchronized void init(Context context) {
        if (mRequestQueue == null) {
            // The application context keeps the queue from holding an activity; synchronized keeps
            // two first calls from making two queues.
            mRequestQueue = Volley.newRequestQueue(context.getApplicationContext(), new HurlStack(new HurlStack.UrlRewriter() {
                @Override
                public String rewriteUrl(String originalUrl) {
                    return rewrite(originalUrl);
                }
            }));
        }
    }

    /** The url on the hanok.server server when that is set, else the url itself. */
    public static String rewrite(String url) {
        // The property is read on every call, so setting or clearing it takes effect at once.
        String server = System.getProperty(SERVER_PROPERTY);
        if (server == null) {
            return url;
        }
        // A malformed url throws IllegalArgumentException.
        URI uri = URI.create(url);
        return server + uri.getRawPath() + (uri.getRawQuery() == null ? "" : "?" + uri.getRawQuery());
    }

    /** The host of the hanok.server server, or null when it is not set. */
    public static String serverHost() {
        String server = System.getProperty(SERVER_PROPERTY);
        return server == null ? null : URI.create(server).getHost();
    }

    public static RequestQueue getRequestQueue() {
        // Null until init has run.
        return mRequestQueue;
    }
}
