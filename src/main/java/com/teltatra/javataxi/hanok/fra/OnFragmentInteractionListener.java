package com.teltatra.javataxi.hanok.fra;

import android.net.Uri;

/**
 * Implemented by the host activity (ActivityRoot); fragments reach it through getmListener().
 */
public interface OnFragmentInteractionListener {

    void onFragmentInteraction(Uri uri);

    void OnFragmentExtraService(String action);

    /**
     * MainActivity speaks this with QUEUE_FLUSH, cutting off speech already playing.
     */
    void OnFragmentTTSSpeak(String message);

    void onFragmentAIDLRequest(byte[] command);

    void OnFragmentOnBackPressString();
}
