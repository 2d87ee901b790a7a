/*
 * Runs the driver's own-info screen and uploads a new profile photo taken with the camera or
 * picked from the gallery. The photo comes back through onActivityResult, which starts an
 * UploadImage task. In the background, makeUploadFile turns the image into a resized, rotated PNG
 * file and sends it as a multipart form with the user's phone number, center code and id. If no
 * file could be made, updateFileInfo posts the image details recorded so far through Volley
 * instead. On the main thread, a reply with success 0 writes the returned picture into the stored
 * user profile, and the child FragmentMyInfo is then rebuilt. mUser is shared by all of these
 * steps, and mData, mName and mPath are written by makeUploadFile and read by updateFileInfo.
 */
package com.teltatra.javataxi.hanok.fra;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageDecoder;
import android.log.Log;
import android.media.ExifInterface;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Message;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.teltatra.javataxi.hanok.MainActivity;
import com.teltatra.javataxi.hanok.R;
import com.teltatra.javataxi.hanok.item.http.ItemHttpDriverInfo;
import com.teltatra.javataxi.hanok.item.http.ItemProfile;
import com.teltatra.javataxi.hanok.libaidlservice.crayon.dao.DAOUser;
import com.teltatra.javataxi.hanok.libaidlservice.crayon.dao.DatabaseHelper;
import com.teltatra.javataxi.hanok.util.ImageUtil;
import com.teltatra.javataxi.hanok.util.LocalEncrypter;
import com.teltatra.javataxi.hanok.util.MultipartUtility;
import com.teltatra.javataxi.hanok.util.MyVolley;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

import util.Logging;
import util.UTILString;

/**
 * Container fragment: its own view only holds the slot for FragmentMyInfo, and it handles the
 * image results and the upload.
 */
public class FragmentMyInfoRoot extends FragmentRoot implements View.OnClickListener {

    /**
     * Both request codes start the same upload task; the task tells a gallery pick from a camera
     * capture by whether the result Intent has a data Uri, not by this code.
     */
    public static final int REQUEST_CAMERA = 1001;
    public static final int REQUEST_GALLERY = 1002;

    private String TAG = "FragmentMyInfoRoot";

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    /**
     * The active user row, loaded in onCreate. The upload reads the center code and ids from it,
     * and onPostExecute writes the new picture back to it.
     */
    DAOUser mUser;
    /**
     * These hold the literal text "null" until makeUploadFile sets them. They live on the
     * fragment, not on the task, so a later upload that makes no file can still see values left by
     * an earlier run on the same fragment instance.
     */
    private String mData = "null";
    private String mName = "null";
    private String mPath = "null";

    /**
     * Builds the fragment with its two arguments stored in the Bundle, so they survive the
     * fragment being recreated and are read back in onCreate.
     */
    public static FragmentMyInfoRoot newInstance(String param1, String param2) {

        FragmentMyInfoRoot frag = new FragmentMyInfoRoot();

        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        frag.setArguments(args);

        return frag;
    }

    /**
     * Reads the arguments back and loads the active user. This must run before any upload, since
     * UploadImage and updateFileInfo both dereference mUser.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if( getArguments() != null )
        {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }

        mUser = DAOUser.queryActivateUser(getActivity());
    }

    /**
     * Inflates the layout that holds the container with id fragment_cus_root, which every child
     * transaction in this class replaces into.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_cus_root, container, false);
    }

    /**
     * The child is added only on a fresh start. After recreation, the child fragment manager
     * restores FragmentMyInfo itself, and adding it again would stack a second copy.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if( savedInstanceState == null )
        {
            getChildFragmentManager().beginTransaction().replace(R.id.fragment_cus_root, FragmentMyInfo.newInstance()).commitAllowingStateLoss();
        }
    }

    @Override
    public void APPOnReceivePacket(byte cmdCode, byte[] responseData, String jsonString) {

    }

    @Override
    public void APPOnHandlerEvent(Message msg) {

    }

    /**
     * Only the close button is handled: it goes back through the activity, as the back key would.
     */
    @Override
    public void onClick(View view) {
        switch( view.getId() )
        {
            case R.id.buttonPopClose:
                getActivity().onBackPressed();
                break;
        }
    }

    /**
     * Results other than RESULT_OK, such as a cancelled camera or gallery, are ignored, and no
     * upload starts.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if( resultCode == Activity.RESULT_OK )
        {
            switch( requestCode )
            {
                case REQUEST_CAMERA:
                    new UploadImage().execute(data);
                break;
                case REQUEST_GALLERY:
                    new UploadImage().execute(data);
                break;
            }
        }
    }

    /**
     * Runs one upload per execute call; the Intent is the activity result, which may be null for a
     * camera capture.
     */
    private class UploadImage extends AsyncTask<Intent, Void, UploadResult> {
        private Gson gson;
        private File uploadFile;
        // Taken while the screen is shown: the driver may leave it before the task has run.
        private Context context;

        /**
         * Must be created while the fragment is attached, because it calls getActivity(). Only the
         * application context is kept for the background work.
         */
        public UploadImage() {
            gson = new GsonBuilder().create();
            context = getActivity().getApplicationContext();
        }

        /**
         * Returns the parsed server reply, or the default failure result when nothing could be
         * sent or parsed.
         */
        @Override
        protected UploadResult doInBackground(Intent... data) {
            Logging.TraceLog(getClass(), "UploadImage doInBackground " + data[0]);
            Intent intent = data[0];

            // The default UploadResult has success 1, so any path that never parses a server reply
            // (an IOException, no file to send, or an empty reply) ends in the failure toast in
            // onPostExecute.
            UploadResult uploadResult = new UploadResult();
            try {
                uploadFile = makeUploadFile(intent);

                Logging.TraceLog(getClass(), "uploadFile: " + uploadFile);
                Logging.TraceLog(getClass(), "getName: " + (uploadFile == null ? null : uploadFile.getName()));

                // makeUploadFile returns null when neither branch could make the file.
                if( uploadFile != null && uploadFile.getName() != null ) {
                    String phoneNumber = UTILString.getDeviceCDMANumber(context);
                    String centerCode = mUser.getCenterCode();
                    int userId = mUser.getUserId();

                    MultipartUtility multipart = new MultipartUtility("https://app-server.example/drvpic/jvregFileNewUpload_4.jsp", "EUC-KR");
                    multipart.addFormField("nUs3Lu42ZxdJCkOkQwm9Rg", phoneNumber);
                    multipart.addFormField("cenid", centerCode);
                    multipart.addFormField("memid", Integer.toString(userId));
                    multipart.addFilePart("filename", uploadFile);

                    String response = multipart.finish();
                    // A null or empty reply string makes Gson return null here: the default
                    // failure then stands.
                    UploadResult reply = gson.fromJson(response, UploadResult.class);
                    if( reply != null ) uploadResult = reply;
                }
                else{
                    updateFileInfo();
                }
            } catch ( IOException e ) {
                e.printStackTrace();
            }
            return uploadResult;
        }

        /**
         * Runs on the main thread. A success value of 0 means the upload was accepted; any other
         * value, including the default 1, shows the failure toast while the screen is shown.
         */
        @Override
        protected void onPostExecute(UploadResult result) {
            super.onPostExecute(result);
            try {
                Logging.TraceLog(getClass(), "uploadResult: " + result.fileinfo);
                Logging.TraceLog(getClass(), "onPostExecute Image Url From Upload Result ==>>> " + gson.toJson(result));
                if( result.success == 0 ) {
                    if( result.fileinfo != null && result.fileinfo.length() > 0 ) {
                        // The stored profile is a JSON string: it is parsed into
                        // ItemHttpDriverInfo, its picture is replaced with the returned fileinfo,
                        // and it is serialised back before the row is updated.
                        String prof = mUser.getUserProfileString();
                        ItemHttpDriverInfo info = gson.fromJson(prof, ItemHttpDriverInfo.class);
                        ItemProfile profile = info.getProfile();
                        profile.setPicture(result.fileinfo);
                        info.setProfile(profile);
                        mUser.setUserProfileString(gson.toJson(info));
                        try {
                            // A failed database update is only logged. The in-memory mUser already
                            // holds the new profile string, so it can differ from the stored row.
                            DatabaseHelper.getHelper(getActivity()).getDaoUser().update(mUser);
                        } catch ( SQLException e ) {
                            Logging.TraceLog(getClass(), "onPostExecute except " + e.getMessage());
                        }
                    }
                }
                else if( getActivity() != null ) {
                    Toast.makeText(getActivity(), R.string.upload_image_failure, Toast.LENGTH_SHORT).show();
                }
            } finally {
                // The PNG is a temporary copy under a fixed name; removing it here leaves nothing
                // behind whether the upload succeeded or not.
                if( uploadFile != null && uploadFile.exists() ) uploadFile.delete();

                // commitAllowingStateLoss lets this commit go through even if the fragment's state
                // was already saved while the upload ran. A driver who has left the screen has
                // nothing left to show it on.
                if( getActivity() != null ) getChildFragmentManager().beginTransaction().replace(R.id.fragment_cus_root, FragmentMyInfo.newInstance()).commitAllowingStateLoss();
            }
        }

        /**
         * Returns the written PNG or null. As a side effect, it records the picked Uri in mData
         * and the file's path and name in mPath and mName for updateFileInfo.
         */
        private File makeUploadFile(Intent data) {
            Logging.TraceLog(getClass(), "Bitmap data: " + data);
            Bitmap bitmap = null;
            File file = null;
            if( data != null && data.getData() != null ) {

                Uri imageUri = data.getData(); // Uri

                mData = imageUri.toString();
                Logging.TraceLog(getClass(),"mData: " + mData);

                Logging.TraceLog(getClass(),"selectedImageUri: " + imageUri);

                // DATA gives the image's file path, so it can be decoded directly. ORIENTATION is
                // already in degrees, so, unlike in the camera branch, no EXIF conversion is
                // needed.
                String[] projection = { MediaStore.Images.Media.DATA, MediaStore.Images.Media._ID, MediaStore.Images.ImageColumns.ORIENTATION };
                ContentResolver resolver = context.getContentResolver();
                // The query can return null; the catch then only logs it, so file stays null.
                Cursor cursor = resolver.query(imageUri, projection, null, null, null);
                try {
                    int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                    cursor.moveToFirst();
                    String imageFilePath = cursor.getString(column_index);
                    int orientationColumnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.ORIENTATION);
                    int orientation = cursor.getInt(orientationColumnIndex);
                    bitmap = BitmapFactory.decodeFile(imageFilePath);
                    // The full-size decoded image goes straight to makeFile together with the
                    // MediaStore rotation, for example 90 for a portrait shot stored sideways.
                    file = makeFile(bitmap, orientation);

                } catch( Exception except ) {
                    Logging.TraceLog(getClass(), "makeUploadFile except " + except.getMessage());
                } finally {
                    if( cursor != null ) cursor.close();
                }
            } else {
                // No picked image in the result: read the camera capture URI instead
                try {
                    Logging.TraceLog(getClass(), "Bitmap MainActivity.mImageUri: " + MainActivity.mImageUri);

                    // API 29 and up decode through ImageDecoder; older versions use
                    // MediaStore.Images.Media.getBitmap. Either way a failure is only logged and
                    // leaves bitmap null.
                    if (Build.VERSION.SDK_INT >= 29) {
                        ImageDecoder.Source sourceGallery = ImageDecoder.createSource(context.getContentResolver(), MainActivity.mImageUri);
                        try {
                            bitmap = ImageDecoder.decodeBitmap( sourceGallery );
                        } catch ( Exception e ) {
                            Logging.TraceLog(getClass(), "ImageDecoder: " + e.getMessage());
                        }
                    } else {
                        try {
                            bitmap = MediaStore.Images.Media.getBitmap(context.getContentResolver(), MainActivity.mImageUri);

                        } catch ( FileNotFoundException fnfe ) {
                            Logging.TraceLog(getClass(),"FileNotFoundException: " + fnfe.getMessage());
                        } catch ( IOException ioe ) {
                            Logging.TraceLog(getClass(),"IOException: " + ioe.getMessage());
                        }
                    }

                    Log.log(getClass(), "Bitmap bitmap: " + bitmap);
                    Log.log(getClass(), "Bitmap VERSION.SDK_INT: " + Build.VERSION.SDK_INT);
                    // Nothing could be decoded behind the uri: no file to make.
                    if( bitmap == null ) throw new FileNotFoundException("" + MainActivity.mImageUri);

                    // extractThumbnail centre-crops and scales the capture to a 128×128 square; it
                    // is this square, not the full image, that reaches makeFile.
                    Bitmap resizeBitmap = ThumbnailUtils.extractThumbnail(bitmap, 128, 128);

                    ByteArrayOutputStream byteArrayOutputstream = new ByteArrayOutputStream();

                    resizeBitmap.compress(Bitmap.CompressFormat.PNG, 75, byteArrayOutputstream);

                    Logging.TraceLog(getClass(), "Bitmap MainActivity.mImageUri.getPath(): " + MainActivity.mImageUri.getPath());

                    // EXIF is read through the resolver: the FileProvider Uri (SDK 24 and up) has no
                    // readable path.
                    ExifInterface oldexif;
                    try (InputStream in = context.getContentResolver().openInputStream(MainActivity.mImageUri)) {
                        oldexif = Build.VERSION.SDK_INT >= 24 ? new ExifInterface(in) : new ExifInterface(MainActivity.mImageUri.getPath());
                    }
                    // A missing orientation tag reads as ORIENTATION_NORMAL, which
                    // exifOrientationToDegrees turns into 0, so no rotation is applied.
                    int orientation = oldexif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

                    file = makeFile(resizeBitmap, exifOrientationToDegrees(orientation));
                    Logging.TraceLog(getClass(), "111 file: " + file);

                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // If both branches failed, file is null here: there is no file to name.
            if( file == null ) return null;
            // Recorded only when a file was made. On the null path these fields keep whatever they
            // held before.
            mPath = file.getPath();
            mName = file.getName();

            Logging.TraceLog(getClass(), "555 getName: " + file.getName());
            Logging.TraceLog(getClass(), "555 getPath: " + file.getPath());

            return file;
        }

        /**
         * Scales the bitmap through ImageUtil with 300, rotates it by the given degrees, and
         * writes it as driver_photo.png in the app's external Pictures directory. Every call
         * overwrites that same file, and write errors are only logged.
         */
        private File makeFile(Bitmap bitmap, int orientation) {
            bitmap = ImageUtil.resizeBitmapImageFn(bitmap, 300);
            bitmap = ImageUtil.rotatedBitmap(bitmap, orientation);

            ByteArrayOutputStream byteArrayOutputstream = new ByteArrayOutputStream();
            // A fixed name means a second upload replaces the first file rather than adding
            // another; onPostExecute deletes it afterwards.
            File file = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "driver_photo.png");

            try {
                if (file.exists()) {
                    file.delete();
                }
                file.createNewFile();
                // PNG is lossless, so Android ignores the quality value of 75 for this format.
                bitmap.compress(Bitmap.CompressFormat.PNG, 75, byteArrayOutputstream);
                FileOutputStream fo = new FileOutputStream(file);
                fo.write(byteArrayOutputstream.toByteArray());
                fo.close();
            } catch (FileNotFoundException e) {
                Logging.TraceLog(getClass(), "makeFile FNFexcept " + e.getMessage());
            } catch (IOException e) {
                Logging.TraceLog(getClass(), "makeFile IOexcept " + e.getMessage());
            } catch (Exception e) {
                Logging.TraceLog(getClass(), "makeFile except " + e.getMessage());
            } finally {
                byteArrayOutputstream.reset();
                // Frees the final bitmap's pixels, so that bitmap object must not be used after
                // makeFile returns.
                bitmap.recycle();
            }
            return file;
        }

        /**
         * Maps EXIF orientation codes to clockwise degrees: ROTATE_90 gives 90, ROTATE_180 gives
         * 180, ROTATE_270 gives 270. Every other code, including the mirrored ones, gives 0.
         */
        private int exifOrientationToDegrees(int exifOrientation) {

            if( exifOrientation == ExifInterface.ORIENTATION_ROTATE_90 ) {
                return 90;
            }
            else if( exifOrientation == ExifInterface.ORIENTATION_ROTATE_180 ) {
                return 180;
            }
            else if( exifOrientation == ExifInterface.ORIENTATION_ROTATE_270 ) {
                return 270;
            }
            return 0;
        }
    }

    /**
     * Gson fills its fields from the upload reply by field name: success, fileinfo, and message.
     */
    private class UploadResult implements Serializable{
        private static final long serialVersionUID = -6329700350113797366L;

        private int success;
        private String fileinfo;
        private String message;

        public UploadResult() {
            super();
            success = 1;
            fileinfo = "";
            message = "";
        }

        public int getSuccess() {
            return success;
        }

        public void setSuccess(int success) {
            this.success = success;
        }

        public String getFileinfo() {
            return fileinfo;
        }

        public void setFileinfo(String fileinfo) {
            this.fileinfo = fileinfo;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }

    /**
     * Used from doInBackground when no file was made. It posts the user's encrypted identifiers
     * together with the image details held in mName, mData, mPath and MainActivity.mImageUri. The
     * reply and any error are only logged.
     */
    private void updateFileInfo() {

        String input_encryption = "2"; //변수 고정 값
        Map<String, String> execUpdateInfoRequest = new HashMap<>();

        String executeUpdateInfoURL = "https://app-server.example/jvregdriver_fileinfo.jsp";
        // An exception while filling the map is only logged; the request below is still queued
        // with whichever entries were put before it.
        try{
            Logging.TraceLog(getClass(), "mName: " + mName);
            Logging.TraceLog(getClass(),"mImageUri: "+MainActivity.mImageUri);

            //addition params
            execUpdateInfoRequest.put("encryption", input_encryption );
            execUpdateInfoRequest.put("nUs3Lu42ZxdJCkOkQwm9Rg", LocalEncrypter.returnEncryptURLCode(UTILString.getDeviceCDMANumber(getContext())));
            execUpdateInfoRequest.put("app_name", LocalEncrypter.returnEncryptURLCode(getString(R.string.app_name)) );

            execUpdateInfoRequest.put("cenid", LocalEncrypter.returnEncryptURLCode(mUser.getCenterCode()));
            execUpdateInfoRequest.put("mem_idx", LocalEncrypter.returnEncryptURLCode(mUser.getDriverId()));

            execUpdateInfoRequest.put("fName", LocalEncrypter.returnEncryptURLCode(mName));

            // ImageUri is left out of the form entirely when there is no camera Uri, instead of
            // being sent empty.
            if( MainActivity.mImageUri != null ) {
                execUpdateInfoRequest.put("ImageUri", MainActivity.mImageUri.toString());
            }

            // Unlike the identifiers above, fData and fPath go through unencrypted. Either may
            // still be the text "null" when makeUploadFile never set it.
            execUpdateInfoRequest.put("fData",  mData);
            execUpdateInfoRequest.put("fPath", mPath);

            Logging.TraceLog(getClass(), "executeUpdateInfo URL " + executeUpdateInfoURL);
            Logging.TraceLog(getClass(), "executeUpdateInfo data ask " + new Gson().toJson(execUpdateInfoRequest));

        } catch ( Exception e ) {
            Logging.TraceLog(getClass(), "executeUpdateInfo Except.2 " + e.getMessage());
        }

        // The queue is initialised with this fragment's context right before use, since
        // getRequestQueue is read on the next line.
        MyVolley.init(getContext());

        MyVolley.getRequestQueue().add(
                new StringRequest(Request.Method.POST,
                        executeUpdateInfoURL,
                        new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                Logging.TraceLog(getClass(), "executeUpdateInfo onResponse=" + response);
                            }
                        },
                        new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                Logging.TraceLog(getClass(), "executeUpdateInfo onErrorResponse " + error.getMessage());
                            }
                        }){
                    // Volley calls this when it builds the POST body and form-encodes the returned
                    // map; the map is captured from the enclosing method, so its entries are fixed
                    // once the request is queued.
                    @Override
                    protected Map<String, String> getParams() throws AuthFailureError {
                        Log.log(getClass(), "POST params " + execUpdateInfoRequest.toString() );
                        return execUpdateInfoRequest;
                    }
                }
        );
    }
}
