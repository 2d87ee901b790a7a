// Stand-in for com.skt.Tmap.TMapTapi of the TMap SDK (not served): only the members FragmentKtMap
// calls. It cannot drive the TMap app, so the app counts as not installed, nothing is invoked,
// no authentication callback comes, and the download list points to the store page.
package com.skt.Tmap;

import android.content.Context;

import java.util.ArrayList;

public class TMapTapi {

    public interface OnAuthenticationListenerCallback {
        void SKTMapApikeySucceed();

        void SKTMapApikeyFailed(String errorMsg);
    }

    public TMapTapi(Context context) {
    }

    public void setSKTMapAuthentication(String apiKey) {
    }

    public void setOnAuthenticationListener(OnAuthenticationListenerCallback listener) {
    }

    public boolean isTmapApplicationInstalled() {
        return false;
    }

    public boolean invokeNavigate(String name, double x, double y, int coordType, boolean autoStart) {
        return false;
    }

    public boolean invokeTmap() {
        return false;
    }

    public ArrayList<String> getTMapDownUrl() {
        ArrayList<String> urls = new ArrayList<>();
        urls.add("https://play.google.com/store/apps/details?id=com.skt.tmap.ku");
        return urls;
    }
}
