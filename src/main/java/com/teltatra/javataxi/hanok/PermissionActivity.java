/*
 * Runs a one-time consent step and then the runtime permission request before the intro screen. On
 * creation it reads the PhoneCheck flag from the app's private preferences. While that flag is
 * absent or "N", a non-cancelable DialogPnCheck is shown: its agree button stores "Y" and
 * schedules the check, and its close button ends the activity. Otherwise the check is scheduled
 * directly. The check runs inside PermissionHandler, which asks TedPermission for the phone,
 * location and storage permissions, then opens ActivityIntro on success or shows a notice that
 * ends the activity on denial.
 */
package com.teltatra.javataxi.hanok;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.teltatra.javataxi.hanok.view.DialogPnCheck;
import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.normal.TedPermission;

import java.util.List;

public class PermissionActivity extends Activity
{
    private Context mContext;
    private SharedPreferences preference = null;
    private SharedPreferences.Editor editor = null;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView (R.layout.activity_permission);

        mContext = PermissionActivity.this;

        // The file name is the package name plus "_preferences". SmsActivity opens the same name,
        // so both classes read and write one store; the editor taken here is reused later by the
        // agree listener.
        preference = getSharedPreferences(getPackageName() + "_preferences", Context.MODE_PRIVATE);
        editor = preference.edit();

        // 폰정보 확인 전이면 안내 다이얼로그를 띄운 뒤 권한 설정을 진행한다.
        if (OnPhoneCheck(mContext).equalsIgnoreCase("N")) {
            DialogPnCheck dlg = new DialogPnCheck(mContext);
            // Turning cancel off means back presses can't skip the choice, so the only ways out
            // are the two listener buttons.
            dlg.setCancelable(false);
            dlg.setListener (mAgreeListener, mCloseListener);
            dlg.show();
        } else {
            // Consent was already given, so the check starts after a 300 ms delay through the
            // handler, the same path the agree button takes.
            PermissionHandler.sendEmptyMessageDelayed(0, 300);
        }
    }

    /**
     * The context argument is not used. An absent key yields "N", so a first launch always takes
     * the dialog path, and the caller's equalsIgnoreCase treats "n" the same way.
     */
    private String OnPhoneCheck(Context context) {
        return preference.getString("PhoneCheck", "N");
    }

    /* 버튼 클릭 리스너 */
    private DialogPnCheck.DlgClickListener mAgreeListener = new DialogPnCheck.DlgClickListener() {
        @Override
        public void onButtonClick() {
            PermissionHandler.sendEmptyMessageDelayed(0, 300);
            // 폰정보(권한확인) 설정
            editor.putString ("PhoneCheck", "Y");
            // commit writes synchronously, so once this returns the next launch of this activity
            // skips the dialog.
            editor.commit();
        }
    };

    /* 버튼 클릭 리스너 */
    private DialogPnCheck.DlgClickListener mCloseListener = new DialogPnCheck.DlgClickListener() {
        @Override
        public void onButtonClick() {
            // Declining stores no flag, so the dialog appears again on the next launch.
            finish();
        }
    };

    /**
     * The no-argument Handler constructor ties this handler to the looper of the thread that
     * builds the activity. Any message runs one permission check, whatever its what value.
     */
    @SuppressLint("HandlerLeak")
    Handler PermissionHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            PermissionListener permissionlistener = new PermissionListener() {
                @Override
                public void onPermissionGranted() {
                    Toast.makeText(mContext, "Permission Granted", Toast.LENGTH_SHORT).show();
                    // CLEAR_TOP with SINGLE_TOP brings an existing ActivityIntro instance in the
                    // task forward instead of stacking a new one, and this screen then finishes.
                    Intent intent = new Intent(mContext, ActivityIntro.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(intent);
                    finish();
                }

                @Override
                public void onPermissionDenied(List<String> deniedPermissions) {
                    // The denied names are appended through List.toString, e.g.
                    // "[android.permission.CALL_PHONE]". The dialog's only button dismisses it and
                    // ends the activity.
                    new AlertDialog.Builder(mContext)
                            .setTitle(getString(R.string.taxicall_notice))
                            .setMessage(getString(R.string.permission_deniedfail) + deniedPermissions.toString())
                            .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    finish();
                                }
                            })
                            .show();
                }
            };

            String[] permissions;

            // From API 30, READ_PHONE_NUMBERS is requested in place of READ_PHONE_STATE; the other
            // four entries are the same on both branches.
            if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                permissions = new String[]{
                        Manifest.permission.CALL_PHONE,
                        Manifest.permission.READ_PHONE_NUMBERS,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                };
            } else {
                permissions = new String[]{
                        Manifest.permission.CALL_PHONE,
                        Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                };
            }

            // TedPermission shows the rationale before asking. After a denial it shows the denied
            // message with a button leading to the app's settings, and the outcome arrives on
            // permissionlistener.
            TedPermission.create()
                    .setPermissionListener(permissionlistener)
                    .setRationaleTitle(getString(R.string.permission_request))
                    .setRationaleMessage(getString(R.string.permission_message))
                    .setDeniedTitle(getString(R.string.permission_title))
                    .setDeniedMessage(getString(R.string.permission_deniedmessage))
                    .setGotoSettingButtonText(getString(R.string.permission_button))
                    .setPermissions(permissions)
                    .check();
        }
    };
}
