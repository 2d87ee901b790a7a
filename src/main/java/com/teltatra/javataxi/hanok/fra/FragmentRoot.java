/*
 * Abstract base for the app's fragments. On attach it takes the host activity as
 * OnFragmentInteractionListener, which is required, and optionally as OnRemoteServiceListener and
 * NavigationDrawerCallbacks. It also provides a Handler that forwards messages to the overridable
 * APPOnHandlerEvent hook, empty defaults for the other APP hooks, a side-menu state refresh on
 * activity creation and resume, a notification beep, and version-dependent color and drawable
 * lookups. The one-argument getColor and getDrawable use mContext, which is only set in
 * onActivityCreated or through setContext, so they must not run earlier.
 */
package com.teltatra.javataxi.hanok.fra;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.log.Log;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import androidx.core.content.ContextCompat;

import com.teltatra.javataxi.hanok.MainActivity;
import com.teltatra.javataxi.hanok.inter.NavigationDrawerCallbacks;
import com.teltatra.javataxi.hanok.libaidlservice.crayon.aidl.OnRemoteServiceListener;

import util.Logging;

/**
 * Fragment 초기
 */
public abstract class FragmentRoot extends FragmentAbs {


    private NavigationDrawerCallbacks navigationDrawerCallbacks;
    private OnFragmentInteractionListener mListener;
    private OnRemoteServiceListener remoteServiceListener;
    private Context mContext;
    public Handler getmHandler() {
        return mHandler;
    }

    /**
     * Handler created with no explicit Looper, so it uses the Looper of the thread that builds the
     * fragment; every message is handed to APPOnHandlerEvent for subclasses to handle.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            APPOnHandlerEvent(msg);
        }
    };


    public void setmListener(OnFragmentInteractionListener mListener) {
        this.mListener = mListener;
    }

    public void setRemoteServiceListener(OnRemoteServiceListener remoteServiceListener) {
        this.remoteServiceListener = remoteServiceListener;
    }

    public NavigationDrawerCallbacks getNavigationDrawerCallbacks() {
        return navigationDrawerCallbacks;
    }

    public void setNavigationDrawerCallbacks(NavigationDrawerCallbacks navigationDrawerCallbacks) {
        this.navigationDrawerCallbacks = navigationDrawerCallbacks;
    }

    public OnRemoteServiceListener getRemoteServiceListener(){
        return remoteServiceListener;
    }


    public OnFragmentInteractionListener getmListener() {
        return mListener;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isCanSideMenuOpen();

        if(getActivity()!=null){
            setContext(getActivity());
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // A host that does not implement OnFragmentInteractionListener fails the attach with a
            // ClassCastException.
            mListener = (OnFragmentInteractionListener) activity;
        } catch(ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement OnFragmentInteractionListener");
        }

        try {
            // This interface is optional: a failed cast is only logged, and
            // getRemoteServiceListener may then return null.
            remoteServiceListener = (OnRemoteServiceListener) activity;
        } catch(Exception e){
            Logging.TraceLog(getClass(), "Except " + e.getMessage());
        }

        try {
            // The instanceof check means a host without drawer callbacks simply leaves the field
            // unset.
            if (activity instanceof NavigationDrawerCallbacks){
                navigationDrawerCallbacks = (NavigationDrawerCallbacks) activity;
            }
        } catch (Exception e){
            Logging.TraceLog(getClass(), "Except " + e.getMessage());
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        isCanSideMenuOpen();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Both listeners are cleared so the fragment holds no reference to a detached activity;
        // the drawer callbacks are left as they were.
        mListener = null;
        remoteServiceListener = null;
    }


    /*************************************************************
     *      * 메뉴버튼 상태정의
     */
    protected void isCanSideMenuOpen(){
        try {
            // A host that is not MainActivity throws ClassCastException, which is caught and
            // logged, so the menu state is not refreshed.
            MainActivity myact = (MainActivity) getActivity();
            if (myact != null) {
                myact.isCanSideMenuOpen();
            }

        } catch (Exception e) {
            Log.log(getClass(), "isCanSideMenuOpen " + e.getMessage());
        }

    }

    protected void doPlayBeep(){
        try {
            // Plays the default notification sound; any failure, such as no ringtone being
            // available, is logged rather than thrown.
            Uri notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            Ringtone r = RingtoneManager.getRingtone(getActivity(), notification);
            r.play();
        }catch (Exception e){
            Logging.TraceLog(getClass(), "Except 51" + e.getMessage());
            e.printStackTrace();
        }
    }

    public final int getColor (Context context, int id) {
        final int version = Build.VERSION.SDK_INT;
        // From API 23 the lookup goes through ContextCompat; older versions read from Resources
        // directly.
        if (version >= 23) {
            return ContextCompat.getColor(context, id);
        } else {
            return context.getResources().getColor(id);
        }
    }

    public final int getColor(int id) {
        final int version = Build.VERSION.SDK_INT;
        if (version >= 23) {
            // Depends on mContext, which is null until onActivityCreated or setContext runs.
            return ContextCompat.getColor(mContext, id);
        } else {
            return mContext.getResources().getColor(id);
        }
    }

    public final Drawable getDrawable(Context context, int id) {
        final int version = Build.VERSION.SDK_INT;
        if (version >= 23) {
            return ContextCompat.getDrawable(context, id);
        } else {
            return context.getResources().getDrawable(id);
        }
    }

    public final Drawable getDrawable(int id) {
        final int version = Build.VERSION.SDK_INT;
        if (version >= 23) {
            return ContextCompat.getDrawable(mContext, id);
        } else {
            return mContext.getResources().getDrawable(id);
        }
    }

    public void setContext(Context context){
        mContext = context;
    }

    @Override
    public void APPAlertUISate(String s) {
    }

    @Override
    public boolean APPOnBackPressed() {
        // Default reports that back was not handled; subclasses override this to consume it.
        return false;
    }

    @Override
    public void APPOnHandlerEvent(Message message) {
    }

    @Override
    public void APPOnReceivePacket(byte cmd, byte[] data, String jsonBody) {
    }

}
