/*
 * Shows the active driver's profile screen. It first fills the views from the profile JSON cached
 * on the stored user, then asks the server for fresh driver info; when the reply holds a profile,
 * it saves the reply and fills the views again. Edit buttons push an update screen with a tagged
 * copy of the profile as JSON, and the call buttons dial the call center number from saved config.
 * Tapping the photo opens a nested dialog that starts the camera or the gallery for a result.
 * executeBindView sets mUser, so it must run before executeBindInfo and any click.
 */
package com.teltatra.javataxi.hanok.fra;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.log.Log;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageRequest;
import com.android.volley.toolbox.StringRequest;
import com.teltatra.javataxi.hanok.MainActivity;
import com.teltatra.javataxi.hanok.R;
import com.teltatra.javataxi.hanok.item.ItemCenter;
import com.teltatra.javataxi.hanok.item.http.ItemHttpDriverInfo;
import com.teltatra.javataxi.hanok.item.http.ItemProfile;
import com.teltatra.javataxi.hanok.libaidlservice.crayon.dao.DAOUser;
import com.teltatra.javataxi.hanok.libaidlservice.crayon.dao.DatabaseHelper;
import com.teltatra.javataxi.hanok.util.MyVolley;
import com.teltatra.javataxi.hanok.util.UI;
import com.google.gson.Gson;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;

import util.Logging;
import util.UTILConfig;
import util.UTILString;

public class FragmentMyInfo extends FragmentRoot implements View.OnClickListener {
    /**
     * Static so that the static nested dialog class, which holds no fragment reference, can pass
     * it to FileProvider. It is set in onActivityCreated and keeps the last fragment's context.
     */
    private static Context mContext;
    /**
     * The active user row, which holds the cached profile JSON. It is reassigned on every
     * executeBindView and stays null until the first one, which is why onClick returns early on
     * null.
     */
    DAOUser mUser;

    /**
     * The bundle is empty, so the fragment reads nothing from its arguments.
     */
    public static FragmentMyInfo newInstance() {
        FragmentMyInfo tmpCusFragmentMyprofile = new FragmentMyInfo();
        Bundle tmpBundle = new Bundle();
        tmpCusFragmentMyprofile.setArguments(tmpBundle);
        return tmpCusFragmentMyprofile;
    }

    /**
     * Rebuilds the screen in place: the old children are dropped, a freshly inflated layout is
     * added inside the existing root view, and onActivityCreated(null) runs again. That rebinds
     * clicks, fonts and texts and sends a new server request.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        ViewGroup tmpView = (ViewGroup) getView();
        tmpView.removeAllViewsInLayout();
        tmpView.addView(onCreateView(getActivity().getLayoutInflater(), tmpView, null));
        onActivityCreated(null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_myprofile, container, false);
    }


    /**
     * The order matters. Click and font bindings come first, then the cached profile is shown and
     * mUser is set, and only then does executeBindInfo read mUser to build its request.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mContext = getContext();
        UI.bindIdsOnClickEvent(getView(), this,
                R.id.buttonPopClose,
                R.id.buttonModGreeting, R.id.buttonBackMod,
                R.id.buttonModCarNum, R.id.buttonModCarType,
                R.id.buttonProfileUpdate, R.id.buttonCallPhone, R.id.buttonDriverProfile
        );
        UI.bindTypePaceArray(getView(),
                R.id.textViewTitle, R.id.buttonPopClose, R.id.textDriverName,
                R.id.textViewTitleNumber, R.id.editTextTitleNumber,
                R.id.textViewCarType, R.id.editTextViewCarType,
                R.id.editTextCarKind, R.id.textViewCarKind,
                R.id.textViewGreetEdit, R.id.textViewGreetTitle,
                R.id.textTitleEtc, R.id.textTitleEtcValue,
                R.id.textTitlePoint, R.id.textTitlePointValue,
                R.id.textTitleCallcenter, R.id.textTitleCallcenterPhone,
                R.id.textViewTitleModify, R.id.textViewTitleEdit,
                R.id.buttonModGreeting, R.id.buttonBackMod,
                R.id.buttonModCarNum,
                R.id.buttonModCarType, R.id.buttonProfileUpdate,
                R.id.textTitleCallcenterGuide);
        UI.bindText(getView(), R.id.textViewTitle, getString(R.string.button_cus_myprofile));
        executeBindView();
        executeBindInfo();
        // The call center number is shown, and made tappable, only when the saved config parses to
        // an ItemCenter. A parse failure is logged and leaves that row as laid out.
        try {
            String tmpCenterInfo = UTILConfig.ONConfGetDataJsonStringByClassName(getActivity(), ItemCenter.class);
            ItemCenter tmpItemCenter = new Gson().fromJson(tmpCenterInfo, ItemCenter.class);
            if (tmpItemCenter != null) {
                UI.bindText(getView(), R.id.textTitleCallcenterPhone, tmpItemCenter.getCenterTEL()).setOnClickListener(this);
            }
        } catch (Exception e) {
            Logging.TraceLog(this.getClass(), "onActivityCreated Excect " + e.getMessage());
        }
    }

    /**
     * Reads the profile JSON stored on the active user and writes its fields into the views. It
     * runs once from onActivityCreated and again from the server callback after the database
     * update, so the second run picks up the new row.
     */
    private void executeBindView() {
        mUser = DAOUser.queryActivateUser(getActivity());
        String tmpUserInfo = mUser.getUserProfileString();
        ItemHttpDriverInfo tmpDriverInfo = new Gson().fromJson(tmpUserInfo, ItemHttpDriverInfo.class);
        // With no stored profile the texts keep what they had and no photo request is sent.
        if (tmpDriverInfo == null || tmpDriverInfo.getProfile() == null) {
            return;
        }
        ItemProfile tmpItemProfile = tmpDriverInfo.getProfile();
        UI.bindText(getView(), R.id.textDriverName, String.format("%s 기사님", tmpItemProfile.getDriverName()));
        UI.bindText(getView(), R.id.editTextViewCarType, tmpItemProfile.getDriverType());
        UI.bindText(getView(), R.id.editTextTitleNumber, tmpItemProfile.getDriverNumber());
        UI.bindText(getView(), R.id.textViewGreetEdit, cleanGreeting(tmpItemProfile.getDriverGreeting()));
        UI.bindText(getView(), R.id.textTitleEtcValue, tmpItemProfile.getDriverEtc());
        // For example, 4 stars and 12 customers give "4 점/12명".
        UI.bindText(getView(), R.id.textTitlePointValue, String.format("%d 점/%d명", tmpItemProfile.getDriverStar(), tmpItemProfile.getCustomCnt()));

        final CircleImageView buttonDriverProfile = (CircleImageView) getView().findViewById(R.id.buttonDriverProfile);
        MyVolley.init(getActivity());
        RequestQueue queue = MyVolley.getRequestQueue();
        String url = tmpItemProfile.getPicture();
        // A missing URL and the literal text "null", in any case, are both skipped, so the photo
        // view keeps its layout image.
        if (url != null && !url.equalsIgnoreCase("null")) {
            ImageRequest request = new ImageRequest(url,
                    new Response.Listener<Bitmap>() {
                        @Override
                        public void onResponse(Bitmap bitmap) {
                            buttonDriverProfile.setImageBitmap(bitmap);
                        }
                    }, 0, 0, ImageView.ScaleType.CENTER_CROP, null,
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            buttonDriverProfile.setImageResource(R.drawable.thumbnail);
                            Logging.TraceLog(getClass(), "VolleyError: " + error.getMessage());
                        }
                    });
            // A 20000 ms timeout with zero retries, so a slow server gives one attempt and then
            // the thumbnail fallback.
            request.setRetryPolicy(new DefaultRetryPolicy(20000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            queue.add(request);
        }
    }

    /**
     * Dials directly with ACTION_CALL, not just opening the dialer. An empty or missing number
     * does nothing. Any exception, such as a refused call permission, is caught and logged, so the
     * click never crashes the screen.
     */
    private void doCallCenterPhone() {
        try {
            String tmpCenterInfo = UTILConfig.ONConfGetDataJsonStringByClassName(getActivity(), ItemCenter.class);
            ItemCenter tmpItemCenter = new Gson().fromJson(tmpCenterInfo, ItemCenter.class);
            if (tmpItemCenter != null && (!TextUtils.isEmpty(tmpItemCenter.getCenterTEL()))) {
                Intent intent = new Intent("android.intent.action.CALL", Uri.parse("tel:" + tmpItemCenter.getCenterTEL()));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        } catch (Exception e) {
            Logging.TraceLog(this.getClass(), "doCallCenterPhone Except " + e.getMessage());
        }
    }

    @Override
    public void onClick(View v) {
        if (mUser == null) return;
        String tmpUserInfo = mUser.getUserProfileString();
        // The profile is re-parsed on every click, so the title, type, update text and length
        // limit set below go onto a fresh copy. They are never written back to mUser. With no
        // stored profile, or none in it, the edit buttons do nothing.
        ItemHttpDriverInfo tmpDriverInfo = new Gson().fromJson(tmpUserInfo, ItemHttpDriverInfo.class);
        ItemProfile tmpItemProfile = tmpDriverInfo == null ? null : tmpDriverInfo.getProfile();
        switch (v.getId()) {
            // Both buttons leave through the activity's back handling, which pops this screen off
            // the back stack.
            case R.id.buttonBackMod:
            case R.id.buttonPopClose:
                getActivity().onBackPressed();
                break;
            case R.id.buttonModGreeting:
                if (tmpItemProfile == null) break;
                tmpItemProfile.setTitle("나의 인사말");
                tmpItemProfile.setType("cargreet");
                // The greeting edit starts from the same cleaned text the screen shows. Each edit
                // sets its own length limit (40, 10 or 15), which travels in the JSON to the
                // update screen.
                tmpItemProfile.setUpdate(cleanGreeting(tmpItemProfile.getDriverGreeting()));
                tmpItemProfile.setMaxEditLength(40);
                pushUpdateFragment(tmpItemProfile);
                break;
            case R.id.buttonModCarNum:
                if (tmpItemProfile == null) break;
                tmpItemProfile.setTitle("차량번호");
                tmpItemProfile.setType("carnumber");
                tmpItemProfile.setMaxEditLength(10);
                tmpItemProfile.setUpdate(tmpItemProfile.getDriverNumber());
                pushUpdateFragment(tmpItemProfile);
                break;

            case R.id.buttonModCarType:
                if (tmpItemProfile == null) break;
                tmpItemProfile.setTitle("차종");
                tmpItemProfile.setType("cartype");
                tmpItemProfile.setUpdate(tmpItemProfile.getDriverType());
                tmpItemProfile.setMaxEditLength(15);
                pushUpdateFragment(tmpItemProfile);
                break;
            case R.id.buttonCallPhone:
            case R.id.textTitleCallcenterPhone:
                doCallCenterPhone();
                break;

            // The chooser goes onto this fragment's own fragment manager, not the parent's.
            case R.id.buttonDriverProfile:
                showDialogProgress(getFragmentManager());
                break;
        }
    }

    /**
     * Null or empty input gives "", so the view never receives null. Each disallowed character
     * becomes one space, so the length is kept: "Hi~♥" gives "Hi" followed by two spaces.
     */
    private String cleanGreeting(String greeting) {
        if (TextUtils.isEmpty(greeting)) return "";
        // Characters outside the allowed set are replaced with a space.
        return greeting.replaceAll("[^가-힣xfe0-9a-zA-Z?!\\s]", " ");
    }

    /**
     * The profile is passed as a JSON string argument. The update screen replaces
     * fragment_cus_root in the parent fragment's child manager and is put on the back stack, so
     * back returns here. commitAllowingStateLoss lets the commit run after state is saved, at the
     * cost of losing it on restore. A missing parent throws inside the try and is only logged.
     */
    private void pushUpdateFragment(ItemProfile aProfileSelect) {
        try {
            String tmpArgument = new Gson().toJson(aProfileSelect);
            getParentFragment().getChildFragmentManager().beginTransaction()
                    .replace(R.id.fragment_cus_root, FragmentMyInfoUpdate.newInstance(tmpArgument))
                    .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                    .addToBackStack(null).commitAllowingStateLoss();
        } catch (Exception e) {
            Logging.TraceLog(this.getClass(), "pushUpdateFragment Except " + e.getMessage());
        }
    }


    /**
     * Requests the driver info for this device's phone number, driver id and center code. The
     * reply is handled on Volley's callback, after onActivityCreated has returned.
     */
    private void executeBindInfo() {
        String tmpPhoneNumber = UTILString.getDeviceCDMANumber(getActivity());
        int tmpDriverId = mUser.getDriverId();

        MyVolley.init(getActivity());
        RequestQueue queue = MyVolley.getRequestQueue();
        // Plain template, used only if encryption fails.
        String strUrl = "https://api.example/jvregdriverinfo.jsp?phone=%s&memidx=%d&cenid=%s";
        try {
            String tmpEncryptPhone = com.teltatra.javataxi.hanok.util.LocalEncrypter.returnEncryptURLCode(tmpPhoneNumber);
            String tmpEncryptMemidx = com.teltatra.javataxi.hanok.util.LocalEncrypter.returnEncryptURLCode(tmpDriverId);
            String tmpEncryptCenid = com.teltatra.javataxi.hanok.util.LocalEncrypter.returnEncryptURLCode(mUser.getCenterCode());
            // The encrypted template is set only after all three values are encrypted.
            strUrl = "https://api.example/jvregdriverinfo_4.jsp?encryption=1&phone=%s&memidx=%s&cenid=%s";
            strUrl = String.format(strUrl, tmpEncryptPhone, tmpEncryptMemidx, tmpEncryptCenid);
        } catch (Exception aE){
            // If any encryption call throws, strUrl still holds the plain template, whose %d takes
            // the int driver id as it is.
            strUrl = String.format(strUrl, tmpPhoneNumber, tmpDriverId, mUser.getCenterCode());
        }
        Log.log(getClass()," url " + strUrl);
        // On a reply, the raw response string becomes the user's stored profile JSON, the row is
        // updated in the database, and the views are bound again from it.
        StringRequest stringRequest = new StringRequest(Request.Method.GET, strUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.log(getClass(), "...response" + response);
                // The driver has left the profile before the server answered.
                if (getActivity() == null) return;
                try {
                    ItemHttpDriverInfo tmpItemHttpDriverInfo = new Gson().fromJson(response, ItemHttpDriverInfo.class);
                    // A reply without a profile changes nothing, so the cached profile stays on
                    // screen and in the database.
                    if (tmpItemHttpDriverInfo != null && tmpItemHttpDriverInfo.getProfile() != null) {
                        Log.log(getClass(), "...getProfile" + tmpItemHttpDriverInfo.getProfile());
                        mUser.setUserProfileString(response);
                        DatabaseHelper.getHelper(getActivity()).getDaoUser().update(mUser);
                        executeBindView();
                    }
                } catch (Exception e) {
                    Logging.TraceLog(this.getClass(), "executeBindInfo onResponse Except " + e.getMessage());
                    // The toast shows for parse or database failures in this callback, not for
                    // network errors.
                    UI.showToast(getActivity(), "ERR", "운전자 정보요청 오류입니다", Toast.LENGTH_SHORT);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Logging.TraceLog(this.getClass(), "executeBindInfo onErrorResponse " + error.getMessage());
            }
        });
        queue.add(stringRequest);
    }


    /**
     * Photo source chooser. It lists camera and gallery and closes after either choice or on
     * cancel.
     */
    public static class dialogChooseCancelD extends DialogFragment {
        private AdapterChooseImage adapterChooseImage;
        private ListView listView;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // The dialog is not retained, so it is recreated rather than kept across configuration
            // changes.
            setRetainInstance(false);
            setStyle(STYLE_NO_TITLE, android.R.style.Theme_Translucent_NoTitleBar);
            setCancelable(true);
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.fragment_dialog_select_image, container);
            listView = (ListView) view.findViewById(R.id.selectCameraOrGallery);
            listView.setAdapter(defaultListViewItems());
            // Cancel button closes the dialog
            view.findViewById(R.id.buttonSelectCancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            return view;
        }

        /**
         * Items are string resource IDs. The same IDs serve as the button labels and as the switch
         * keys in the click handler.
         */
        private AdapterChooseImage defaultListViewItems() {
            adapterChooseImage = new AdapterChooseImage();
            adapterChooseImage.append(R.string.select_dialog_camera);
            adapterChooseImage.append(R.string.select_dialog_gallery);
            return adapterChooseImage;
        }

        /**
         * A list adapter over string resource IDs. Item ids are simply positions.
         */
        class AdapterChooseImage extends BaseAdapter {
            private ArrayList<Integer> items = new ArrayList<>();

            public void append(Integer item) {
                items.add(item);
            }

            @Override
            public int getCount() {
                return items.size();
            }

            @Override
            public Object getItem(int position) {
                return items.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            /**
             * Text and click listener are set only when a new row is inflated. With two items in a
             * short list, each row is created once.
             */
            @Override
            public View getView(final int pos, View view, ViewGroup parent) {
                final Context context = parent.getContext();
                if (view == null) {
                    LayoutInflater inflater = (LayoutInflater)
                            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    view = inflater.inflate(R.layout.adapter_layout_image, parent, false);
                    Button textView = (Button) view.findViewById(R.id.adapter_choose_text);
                    // Passing an int selects the setText(int) overload, which looks the ID up as a
                    // string resource.
                    textView.setText(items.get(pos));
                    textView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                switch (items.get(pos)) {
                                    case R.string.select_dialog_camera: {
                                        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                        // The camera writes to a fixed file name in the public
                                        // Pictures directory, so each capture overwrites the last
                                        // one.
                                        File tmpPhotoFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "driver_photo33.png");
                                        if (Build.VERSION.SDK_INT >= 24) {
                                            // The URI is kept in the static
                                            // MainActivity.mImageUri, where it outlives this
                                            // dialog while the result is awaited.
                                            MainActivity.mImageUri =  FileProvider.getUriForFile(
                                                    mContext,
                                                    "com.teltatra.javataxi.hanok.provider",
                                                    tmpPhotoFile);
                                        } else {
                                            MainActivity.mImageUri =  Uri.fromFile(tmpPhotoFile);
                                        }
                                        Logging.TraceLog(getClass(),"mImageUri: "+MainActivity.mImageUri);
                                        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, MainActivity.mImageUri);
                                        cameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                        // Started on the activity, so the result arrives in the
                                        // activity's onActivityResult under the REQUEST_CAMERA
                                        // code.
                                        getActivity().startActivityForResult(cameraIntent, FragmentMyInfoRoot.REQUEST_CAMERA);
                                        break;
                                    }
                                    case R.string.select_dialog_gallery: {
                                        // ACTION_PICK on external image content, restricted to
                                        // image MIME types, and returned under REQUEST_GALLERY.
                                        Intent galleryIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                                        galleryIntent.setType("image/*");
                                        getActivity().startActivityForResult(galleryIntent, FragmentMyInfoRoot.REQUEST_GALLERY);
                                        break;
                                    }
                                }
                            } finally {
                                dismiss();
                            }
                        }
                    });
                }
                return view;
            }
        }
    }

    /**
     * Both FragmentRoot callbacks have empty bodies, so handler messages and received packets
     * leave this screen unchanged.
     */
    @Override
    public void APPOnHandlerEvent(Message message) {

    }

    @Override
    public void APPOnReceivePacket(byte cmdCode, byte[] responseData, String jsonString) {

    }

    /**
     * Removes an earlier chooser found under the same tag, so that two copies are not stacked.
     * show() adds the new dialog under that tag in the same transaction and commits it.
     */
    public void showDialogProgress(FragmentManager fragmentManager) {
        FragmentTransaction viewDialog = fragmentManager.beginTransaction();
        String viewDialogName = "FraDialogChooseCancel";
        Fragment prev = fragmentManager.findFragmentByTag(viewDialogName);
        if (prev != null) {
            viewDialog.remove(prev);
        }
        // Putting the transaction on the back stack lets the back key pop the dialog rather than
        // leave the screen.
        viewDialog.addToBackStack(null);

        FragmentMyInfo.dialogChooseCancelD newDialog = new FragmentMyInfo.dialogChooseCancelD();
        newDialog.show(viewDialog, viewDialogName);
    }
}
