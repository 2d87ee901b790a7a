// Stand-in for com.kakao.sdk.navi.model.NaviOption of the Kakao Navi SDK (not served): only the
// members FragmentUIMain calls.
package com.kakao.sdk.navi.model;

public class NaviOption {
    private final CoordType coordType;

    public NaviOption(CoordType coordType) {
        this.coordType = coordType;
    }

    public CoordType getCoordType() {
        return coordType;
    }
}
