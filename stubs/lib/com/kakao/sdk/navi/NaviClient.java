// Stand-in for com.kakao.sdk.navi.NaviClient of the Kakao Navi SDK (not served): only the members
// FragmentUIMain calls. The hand-off is a plain geo: intent addressed to the Kakao Navi app.
package com.kakao.sdk.navi;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.kakao.sdk.navi.model.Location;
import com.kakao.sdk.navi.model.NaviOption;

public class NaviClient {
    private static final String KAKAO_NAVI_PACKAGE = "com.locnall.KimGiSa";
    private static final NaviClient INSTANCE = new NaviClient();

    public static NaviClient getInstance() {
        return INSTANCE;
    }

    public boolean isKakaoNaviInstalled(Context context) {
        return context.getPackageManager().getLaunchIntentForPackage(KAKAO_NAVI_PACKAGE) != null;
    }

    /** A WGS84 destination: x is the longitude, y the latitude. */
    public Intent navigateIntent(Location destination, NaviOption option) {
        // option is ignored here. The Kakao SDK passes it on with the destination.
        String latLon = destination.getY() + "," + destination.getX();
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("geo:" + latLon + "?q=" + latLon + "(" + Uri.encode(destination.getName()) + ")"));
        intent.setPackage(KAKAO_NAVI_PACKAGE);
        return intent;
    }
}
