/*
 * Ties each sign-up or terms link to the view id that shows it, a Korean title and the page URL.
 */
package com.teltatra.javataxi.hanok.item;

import com.teltatra.javataxi.hanok.R;

public enum LINKURL {
    SIGNUPpage(R.id.buttonSignUp, "신규가입안내", "http://taxi-info.example/provision/guide_new.jsp"
    ), AGRPrivateInfo(R.id.textLinkAggrePrivateInfo, "개인정보 활용약관", "http://taxi-info.example/provision/provision_private.jsp"
    ), AGRService(R.id.textLinkAggreService, "서비스 이용약관", "http://taxi-info.example/provision/provision_service.jsp"
    ), AGRLOcation(R.id.textLinkAggreLocation, "위치기반 서비스약관", "http://taxi-info.example/provision/provision_position.jsp");

    /**
     * Holds an R.id view resource id, which is what links a constant to its control on screen.
     */
    int nid;
    String url;
    String title;

    /**
     * The constructor takes title before url, but the fields are declared with url before title.
     * New entries must keep the title, url order.
     */
    LINKURL(int nid, String title, String url) {
        this.nid = nid;
        this.url = url;
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public int getNid() {
        return nid;
    }

    public String getUrl() {
        return url;
    }
}
