/*
 * Builds the rows of a menu list from UIItemMenu entries, each with an icon and a title taken from
 * a string resource. A row whose icon is the thumbnail drawable instead shows a circular profile
 * image, fetched with Volley from the URL in the active user's stored profile JSON. A row with the
 * notice icon gets an unread count badge, computed from the last read time kept by
 * FragmentMsgList. getView, createView and bindView run the same binding and differ only in where
 * the row comes from: recycled or inflated, always new, or supplied by the caller.
 */
package com.teltatra.javataxi.hanok.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageRequest;
import com.teltatra.javataxi.hanok.R;
import com.teltatra.javataxi.hanok.fra.FragmentMsgList;
import com.teltatra.javataxi.hanok.item.UIItemMenu;
import com.teltatra.javataxi.hanok.item.http.ItemHttpDriverInfo;
import com.teltatra.javataxi.hanok.item.http.ItemProfile;
import com.teltatra.javataxi.hanok.libaidlservice.crayon.dao.DAOUser;
import com.teltatra.javataxi.hanok.loader.LoadSqlMsgs;
import com.teltatra.javataxi.hanok.util.MyVolley;
import com.teltatra.javataxi.hanok.util.UI;
import com.google.gson.Gson;

import de.hdodenhof.circleimageview.CircleImageView;

import util.Logging;

public class AdapterMenuRight extends ArrayAdapter<UIItemMenu> {

    private final LayoutInflater mInflater;

    public AdapterMenuRight(Context c) {
        super(c, android.R.layout.simple_list_item_1);
        mInflater = (LayoutInflater) c.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getView(int position, View _convertView, ViewGroup parent) {
        // A recycled view is cast to ViewGroup, so any view the list hands back must come from
        // this adapter's own layout.
        ViewGroup convertView = (ViewGroup)_convertView;
        UIItemMenu e = null;

        if (convertView == null) {
            convertView = (ViewGroup)mInflater.inflate(R.layout.layout_adapterfile, null);
        }
        ;

        e = getItem(position);
        {
            // Because rows are recycled, the badge and profile image start hidden here, and only
            // the matching branch below shows them again. The menu icon is not reset here, but
            // every branch sets it.
            UI.bindViewVisibility(convertView, R.id.textViewMsgCount, View.GONE);
            UI.bindViewVisibility(convertView, R.id.buttonDriverProfile, View.GONE);
            // Special handling is chosen by comparing the item's icon resource id, so any entry
            // using the thumbnail or notice drawable gets that handling.
            if ( e.getResId() == R.drawable.thumbnail ) {
                UI.bindViewVisibility(convertView, R.id.buttonDriverProfile, View.VISIBLE);
                UI.bindViewVisibility(convertView, R.id.imageViewMenuIcon, View.GONE);
                // 프로필 이미지 로드
                try {
                    // Gson returns null for a null string, so pi.getProfile() then throws. That
                    // throw, malformed JSON, or a profile without picture data ends in the catch
                    // below, which logs it and queues no request.
                    String strJsonBody = DAOUser.queryActivateUser(getContext()).getUserProfileString();
                    ItemHttpDriverInfo pi = new Gson().fromJson(strJsonBody, ItemHttpDriverInfo.class);
                    ItemProfile prof = pi.getProfile();
                    final CircleImageView buttonProfileSel = (CircleImageView)convertView.findViewById(R.id.buttonDriverProfile);
                    RequestQueue mRequestQueue = MyVolley.getRequestQueue();
                    String strUrl = prof.getPicture();
                    // Skips both a real null and the text "null" in any case, e.g. "NULL"; either
                    // way the profile view keeps whatever image it already has.
                    if (strUrl != null && !strUrl.equalsIgnoreCase("null")) {
                        // A max width and height of 0 make Volley decode at full size, so
                        // CENTER_CROP has no effect on sizing, and a null config leaves the
                        // decoder default. On error, the view falls back to the thumbnail
                        // drawable.
                        ImageRequest req = new ImageRequest(strUrl,
                                new Response.Listener<Bitmap>() {
                                    @Override
                                    public void onResponse(Bitmap bitmap) {
                                        buttonProfileSel.setImageBitmap(bitmap);
                                    }
                                }, 0, 0, ImageView.ScaleType.CENTER_CROP, null,
                                new Response.ErrorListener() {
                                    public void onErrorResponse(VolleyError error) {
                                        buttonProfileSel.setImageResource(R.drawable.thumbnail);
                                        Logging.TraceLog(getClass(), "VolleyError: " + error.getMessage());
                                    }
                                });
                        // The request runs asynchronously on the shared MyVolley queue, so getView
                        // returns before the bitmap arrives, and the listener then sets it on the
                        // captured view.
                        mRequestQueue.add(req);
                    }
                } catch (Exception e2) {
                    Logging.TraceLog(getClass(), "Except " + e2.getMessage());
                }
            } else if ( e.getResId() == R.drawable.icon_center_gongji2 ) {
                UI.bindViewVisibility(convertView, R.id.imageViewMenuIcon, View.VISIBLE);
                UI.bindImageViewResId(convertView, R.id.imageViewMenuIcon, e.getResId());

                // The count is queried on every bind from the stored last read time, so rebinding
                // a row refreshes its badge after that time changes.
                long lastNoticeDate = FragmentMsgList.getLastReadTime(this.getContext());
                long nUnreadCount = LoadSqlMsgs.getNewNoticeMsgCount(getContext(), lastNoticeDate);
                // The badge appears only for a positive count, e.g. 3 shows "3"; a zero count
                // keeps the badge hidden by the reset above.
                if ( nUnreadCount > 0 ) {
                    UI.bindViewVisibility(convertView, R.id.textViewMsgCount, View.VISIBLE);
                    UI.bindText(convertView, R.id.textViewMsgCount, "" + Long.toString(nUnreadCount));
                }
            } else {
                // Plain entries show their own icon, and hiding the profile button here repeats
                // the reset at the top.
                UI.bindViewVisibility(convertView, R.id.buttonDriverProfile, View.GONE);
                UI.bindViewVisibility(convertView, R.id.imageViewMenuIcon, View.VISIBLE);
                UI.bindImageViewResId(convertView, R.id.imageViewMenuIcon, e.getResId());
            }
            UI.bindTypePaceArray(convertView, R.id.textViewMenuText);
            // getnTitle holds a string resource id, resolved through the adapter's context each
            // time.
            UI.bindText(convertView, R.id.textViewMenuText, getContext().getString(e.getnTitle()));
        }

        return convertView;
    }

    /**
     * Runs the same binding as getView but always inflates a new row, so no earlier item's state
     * carries over. Position and parent are not used, and the row is bound from the e argument,
     * not from the adapter's list.
     */
    public View createView(int position, UIItemMenu e, ViewGroup parent) {
        ViewGroup convertView = (ViewGroup)mInflater.inflate(R.layout.layout_adapterfile, null);

        {
            UI.bindViewVisibility(convertView, R.id.textViewMsgCount, View.GONE);
            UI.bindViewVisibility(convertView, R.id.buttonDriverProfile, View.GONE);
            if ( e.getResId() == R.drawable.thumbnail ) {
                UI.bindViewVisibility(convertView, R.id.buttonDriverProfile, View.VISIBLE);
                UI.bindViewVisibility(convertView, R.id.imageViewMenuIcon, View.GONE);
                // 프로필 이미지 로드
                try {
                    String strJsonBody = DAOUser.queryActivateUser(getContext()).getUserProfileString();
                    ItemHttpDriverInfo pi = new Gson().fromJson(strJsonBody, ItemHttpDriverInfo.class);
                    ItemProfile prof = pi.getProfile();
                    final CircleImageView buttonProfileSel = (CircleImageView)convertView.findViewById(R.id.buttonDriverProfile);
                    RequestQueue mRequestQueue = MyVolley.getRequestQueue();
                    String strUrl = prof.getPicture();
                    // Same URL filter and asynchronous load as in getView; the bitmap lands in
                    // this new row's profile view.
                    if (strUrl != null && !strUrl.equalsIgnoreCase("null")) {
                        ImageRequest req = new ImageRequest(strUrl,
                                new Response.Listener<Bitmap>() {
                                    @Override
                                    public void onResponse(Bitmap bitmap) {
                                        buttonProfileSel.setImageBitmap(bitmap);
                                    }
                                }, 0, 0, ImageView.ScaleType.CENTER_CROP, null,
                                new Response.ErrorListener() {
                                    public void onErrorResponse(VolleyError error) {
                                        buttonProfileSel.setImageResource(R.drawable.thumbnail);
                                        Logging.TraceLog(getClass(), "VolleyError: " + error.getMessage());
                                    }
                                });
                        mRequestQueue.add(req);
                    }
                } catch (Exception e2) {
                    Logging.TraceLog(getClass(), "Except " + e2.getMessage());
                }
            } else if ( e.getResId() == R.drawable.icon_center_gongji2 ) {
                UI.bindViewVisibility(convertView, R.id.imageViewMenuIcon, View.VISIBLE);
                UI.bindImageViewResId(convertView, R.id.imageViewMenuIcon, e.getResId());

                long lastNoticeDate = FragmentMsgList.getLastReadTime(this.getContext());
                long nUnreadCount = LoadSqlMsgs.getNewNoticeMsgCount(getContext(), lastNoticeDate);
                if ( nUnreadCount > 0 ) {
                    UI.bindViewVisibility(convertView, R.id.textViewMsgCount, View.VISIBLE);
                    UI.bindText(convertView, R.id.textViewMsgCount, "" + Long.toString(nUnreadCount));
                }
            } else {
                UI.bindViewVisibility(convertView, R.id.buttonDriverProfile, View.GONE);
                UI.bindViewVisibility(convertView, R.id.imageViewMenuIcon, View.VISIBLE);
                UI.bindImageViewResId(convertView, R.id.imageViewMenuIcon, e.getResId());
            }
            UI.bindTypePaceArray(convertView, R.id.textViewMenuText);
            UI.bindText(convertView, R.id.textViewMenuText, getContext().getString(e.getnTitle()));
        }

        return convertView;
    }

    /**
     * Applies the getView binding to a row supplied by the caller, which needs the ids of
     * layout_adapterfile for the lookups to find their views. Position is not used, and the same
     * view is returned.
     */
    public View bindView(int position, UIItemMenu e, ViewGroup convertView) {
        {
            UI.bindViewVisibility(convertView, R.id.textViewMsgCount, View.GONE);
            UI.bindViewVisibility(convertView, R.id.buttonDriverProfile, View.GONE);
            if ( e.getResId() == R.drawable.thumbnail ) {
                UI.bindViewVisibility(convertView, R.id.buttonDriverProfile, View.VISIBLE);
                UI.bindViewVisibility(convertView, R.id.imageViewMenuIcon, View.GONE);
                // 프로필 이미지 로드
                try {
                    String strJsonBody = DAOUser.queryActivateUser(getContext()).getUserProfileString();
                    ItemHttpDriverInfo pi = new Gson().fromJson(strJsonBody, ItemHttpDriverInfo.class);
                    ItemProfile prof = pi.getProfile();
                    final CircleImageView buttonProfileSel = (CircleImageView)convertView.findViewById(R.id.buttonDriverProfile);
                    RequestQueue mRequestQueue = MyVolley.getRequestQueue();
                    String strUrl = prof.getPicture();
                    if (strUrl != null && !strUrl.equalsIgnoreCase("null")) {
                        ImageRequest req = new ImageRequest(strUrl,
                                new Response.Listener<Bitmap>() {
                                    @Override
                                    public void onResponse(Bitmap bitmap) {
                                        buttonProfileSel.setImageBitmap(bitmap);
                                    }
                                }, 0, 0, ImageView.ScaleType.CENTER_CROP, null,
                                new Response.ErrorListener() {
                                    public void onErrorResponse(VolleyError error) {
                                        buttonProfileSel.setImageResource(R.drawable.thumbnail);
                                        Logging.TraceLog(getClass(), "VolleyError: " + error.getMessage());
                                    }
                                });
                        mRequestQueue.add(req);
                    }
                } catch (Exception e2) {
                    Logging.TraceLog(getClass(), "Except " + e2.getMessage());
                }
            } else if ( e.getResId() == R.drawable.icon_center_gongji2 ) {
                UI.bindViewVisibility(convertView, R.id.imageViewMenuIcon, View.VISIBLE);
                UI.bindImageViewResId(convertView, R.id.imageViewMenuIcon, e.getResId());

                // Counted again on each call, so calling bindView on an existing row updates its
                // badge.
                long lastNoticeDate = FragmentMsgList.getLastReadTime(this.getContext());
                long nUnreadCount = LoadSqlMsgs.getNewNoticeMsgCount(getContext(), lastNoticeDate);
                if ( nUnreadCount > 0 ) {
                    UI.bindViewVisibility(convertView, R.id.textViewMsgCount, View.VISIBLE);
                    UI.bindText(convertView, R.id.textViewMsgCount, "" + Long.toString(nUnreadCount));
                }
            } else {
                UI.bindViewVisibility(convertView, R.id.buttonDriverProfile, View.GONE);
                UI.bindViewVisibility(convertView, R.id.imageViewMenuIcon, View.VISIBLE);
                UI.bindImageViewResId(convertView, R.id.imageViewMenuIcon, e.getResId());
            }
            UI.bindTypePaceArray(convertView, R.id.textViewMenuText);
            UI.bindText(convertView, R.id.textViewMenuText, getContext().getString(e.getnTitle()));
        }

        return convertView;
    }
}
