// Stand-in for com.kakao.sdk.navi.model.CoordType of the Kakao Navi SDK (not served): the one
// value FragmentUIMain uses.
package com.kakao.sdk.navi.model;

public enum CoordType {
    /**
     * Only WGS84 here; the SDK also has KATEC.
     */
    WGS84
}
