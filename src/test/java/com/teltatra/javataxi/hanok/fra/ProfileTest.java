/*
 * Drives the driver's profile screen end to end in Robolectric. setUp logs in through AppHost,
 * openProfile picks the profile item in the navigation drawer, and shown(), text() and photo()
 * re-read whatever screen FragmentMyInfoRoot hosts at that moment. Edits and photo picks go
 * through the app's own buttons, the chooser dialog and activity results. Each outcome is checked
 * on screen, in toasts and at the web API on port 18080 that the app talks to. ContentStandIn's
 * static path must be set before the app queries it, and cameraStorage must run before the camera
 * is chosen so FileProvider reads fresh roots.
 */
package com.teltatra.javataxi.hanok.fra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.teltatra.javataxi.hanok.AppHost;
import com.teltatra.javataxi.hanok.StandInTest;
import com.teltatra.javataxi.hanok.MainActivity;
import com.teltatra.javataxi.hanok.R;
import com.teltatra.javataxi.hanok.item.ENUMLeftMenu;
import com.teltatra.javataxi.hanok.libaidlservice.crayon.dao.DAOUser;
import com.teltatra.javataxi.hanok.libaidlservice.crayon.dao.DatabaseHelper;
import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest extends StandInTest {
    /**
     * Base of the web API URLs the tests call directly;
     * galleryPhotoTheServerAnswersWithNothingShowsTheFailure binds its own server to this same
     * port 18080, so the app's requests reach that server instead.
     */
    private static final String API = "http://127.0.0.1:18080/";
    /**
     * Content uri handed back as the gallery result; its authority "media" is the one
     * mediaStoreHolds registers ContentStandIn under, so the app's query for it reaches that
     * provider.
     */
    private static final String MEDIA = "content://media/external/images/media/1";

    /**
     * Reassigned by setUp before every test, so no activity carries over between tests.
     */
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        main = AppHost.loggedIn(centre);
    }

    @Test
    public void profileShowsTheDriverRefreshedWithHisPhotoAndCallsTheCentre() throws Exception {
        // changed at the centre's side after login: only the refresh from the web API brings it
        new URL(API + "jvregdriverinfomod.jsp?memidx=1001&greet=" + URLEncoder.encode("오늘도 안전운행", StandardCharsets.UTF_8)).openStream().close();
        // openProfile returns once the profile screen has a view, but the refreshed values may
        // arrive later, hence the polling below.
        openProfile();

        // Waits up to 10 s for both the greeting changed at the server and a photo 96 pixels wide;
        // photoWidth gives -1 until the ImageView holds a bitmap, so the condition stays false
        // until then.
        assertTrue(AppHost.runUntil(() -> "오늘도 안전운행".equals(text(R.id.textViewGreetEdit)) && photoWidth() == 96, 10000));
        assertEquals("홍길동 기사님", text(R.id.textDriverName));
        assertEquals("서울12가3456", text(R.id.editTextTitleNumber));
        assertEquals("쏘나타", text(R.id.editTextViewCarType));

        // The call button must start a direct ACTION_CALL, not a dial screen, with the centre's
        // number as a tel: uri.
        shown().getView().findViewById(R.id.buttonCallPhone).performClick();
        Intent call = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:0212345678", call.getDataString());
    }

    @Test
    public void profileWithNothingStoredClosedBeforeTheServerAnswersOpensAgainRefreshed() throws Exception {
        // With the stored profile string cleared, the screen has nothing local to show and depends
        // on the web refresh.
        DAOUser user = DAOUser.queryActivateUser(main);
        user.setUserProfileString(null);
        DatabaseHelper.getHelper(main).getDaoUser().update(user);
        // the stand-in answers one request at a time: while the test holds it, the refresh waits
        synchronized (web) {
            openProfile();
            // Closing the profile while its refresh request is still blocked leaves that request
            // pending after the screen is gone; the lock is held until the main screen is back.
            shown().getView().findViewById(R.id.buttonPopClose).performClick();
            assertTrue(AppHost.runUntil(() -> main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof FragmentUIMain, 5000));
        }
        // Opened again once the lock is released, the new screen must still fill in the driver's
        // name from the server's answer.
        openProfile();
        assertTrue(AppHost.runUntil(() -> "홍길동 기사님".equals(text(R.id.textDriverName)), 10000));
    }

    @Test
    public void greetingCarNumberAndCarTypeAreEditedStoredAndShown() throws Exception {
        openProfile();
        // Each edit goes through FragmentMyInfoUpdate and waits until the profile shows the new
        // value, so the three edits run strictly one after another.
        edit(R.id.buttonModGreeting, R.id.textViewGreetEdit, "반갑습니다 편하게 모실게요");
        edit(R.id.buttonModCarNum, R.id.editTextTitleNumber, "서울34나5678");
        edit(R.id.buttonModCarType, R.id.editTextViewCarType, "그랜저");

        assertEquals("반갑습니다 편하게 모실게요", text(R.id.textViewGreetEdit));
        assertEquals("서울34나5678", text(R.id.editTextTitleNumber));
        // Reads back what the server stored: the JSON answer's "profile" object carries all three
        // fields, so each edit is checked as sent and not only shown.
        JsonObject stored;
        try (InputStream in = new URL(API + "jvregdriverinfo.jsp?memidx=1001").openStream()) {
            stored = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonObject("profile");
        }
        assertEquals("반갑습니다 편하게 모실게요", stored.get("driverGreeting").getAsString());
        assertEquals("서울34나5678", stored.get("driverNumber").getAsString());
        assertEquals("그랜저", stored.get("driverType").getAsString());
    }

    @Test
    public void galleryPhotoIsResizedUploadedAndShown() throws Exception {
        // A 600 x 400 PNG is what the gallery pick resolves to.
        mediaStoreHolds(600, 400);
        openProfile();

        ShadowActivity.IntentForResult pick = choosePhotoFrom(R.string.select_dialog_gallery);
        // The gallery row must ask for a result under FragmentMyInfoRoot.REQUEST_GALLERY;
        // receiveResult below hands the picked uri back for that same request.
        assertEquals(FragmentMyInfoRoot.REQUEST_GALLERY, pick.requestCode);
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse(MEDIA)));

        // The 600-pixel-wide pick must be shown 300 wide and, by the next check, 200 high, so the
        // 3:2 ratio is kept while both sides are halved; the wait also needs web.photo to hold an
        // upload for member 1001.
        assertTrue(AppHost.runUntil(() -> web.photo("1001") != null && photoWidth() == 300, 15000));
        assertEquals(200, ((BitmapDrawable) photo()).getBitmap().getHeight());
    }

    @Test
    public void galleryPickTheResolverFindsNoRowForShowsTheFailure() {
        openProfile();
        // no provider answers for this document, so the resolver gives no cursor
        shadowOf(main).receiveResult(choosePhotoFrom(R.string.select_dialog_gallery).intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://documents/image/1")));

        assertTrue(AppHost.runUntil(() -> main.getString(R.string.upload_image_failure).equals(ShadowToast.getTextOfLatestToast()), 15000));
        // A pick that cannot be resolved must leave no photo at the server.
        assertNull(web.photo("1001"));
    }

    @Test
    public void galleryPhotoTheServerAnswersWithNothingShowsTheFailure() throws Exception {
        mediaStoreHolds(600, 400);
        openProfile();
        // The usual web server is stopped first to free port 18080; binding the replacement while
        // it still ran would fail with the port in use.
        web.stop();
        HttpServer emptyReplies = HttpServer.create(new InetSocketAddress(18080), 0);
        emptyReplies.createContext("/", exchange -> {
            // A length of -1 sends the 200 status with no body at all, so the upload gets an empty
            // answer.
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        emptyReplies.start();
        try {
            shadowOf(main).receiveResult(choosePhotoFrom(R.string.select_dialog_gallery).intent, Activity.RESULT_OK,
                    new Intent().setData(Uri.parse(MEDIA)));
            assertTrue(AppHost.runUntil(() -> main.getString(R.string.upload_image_failure).equals(ShadowToast.getTextOfLatestToast()), 15000));
        } finally {
            // Stopped in finally so a failing assertion does not leave the port bound for later
            // tests.
            emptyReplies.stop(0);
        }
    }

    @Test
    public void galleryPhotoIsUploadedAfterTheDriverLeftTheProfile() throws Exception {
        mediaStoreHolds(600, 400);
        openProfile();
        List<Runnable> upload = new ArrayList<>();
        // AsyncTask work is queued into upload instead of running, which holds the upload back
        // until the test runs it.
        ShadowPausedAsyncTask.overrideExecutor(upload::add);
        shadowOf(main).receiveResult(choosePhotoFrom(R.string.select_dialog_gallery).intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse(MEDIA)));
        // root is captured now, because after closing, the container holds FragmentUIMain and root
        // can no longer be looked up.
        Fragment root = main.getSupportFragmentManager().findFragmentById(R.id.container);
        shown().getView().findViewById(R.id.buttonPopClose).performClick();
        // getActivity turning null shows the profile root is detached before the upload gets to
        // run.
        assertTrue(AppHost.runUntil(() -> root.getActivity() == null, 5000));

        // the upload runs only now, and its result comes to the main thread
        upload.get(0).run();
        // Idling the main looper delivers the task's result there; the upload must still reach the
        // server, and the main screen must stay in place.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(web.photo("1001"));
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof FragmentUIMain);
    }

    @Test
    public void cameraPhotoGoesThroughTheFileProviderAndIsUploaded() throws Exception {
        // Must precede the camera pick so FileProvider resolves its external root afresh.
        cameraStorage();
        openProfile();
        ShadowActivity.IntentForResult camera = choosePhotoFrom(R.string.select_dialog_camera);
        assertEquals(FragmentMyInfoRoot.REQUEST_CAMERA, camera.requestCode);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The capture uri must go through the app's FileProvider authority under the external
        // Pictures root, and MainActivity.mImageUri must hold that same uri for when the result
        // arrives.
        assertEquals("content://com.teltatra.javataxi.hanok.provider/external/Pictures/driver_photo33.png", output.toString());
        assertEquals(MainActivity.mImageUri, output);

        // the camera's photo behind that uri, handed as a stream; the camera returns no data
        ByteArrayOutputStream shot = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB), "png", shot);
        // ContentStandIn answers for the capture uri's authority; because its openTypedAssetFile
        // throws, the decoder reads the stream registered next.
        Robolectric.setupContentProvider(ContentStandIn.class, output.getAuthority());
        shadowOf(main.getContentResolver()).registerInputStreamSupplier(output, () -> new ByteArrayInputStream(shot.toByteArray()));
        // Null data, as the camera returns none: the app must read the photo through the uri it
        // kept.
        shadowOf(main).receiveResult(camera.intent, Activity.RESULT_OK, null);

        // The 400 x 300 shot must end up shown 128 pixels wide once the upload is stored.
        assertTrue(AppHost.runUntil(() -> web.photo("1001") != null && photoWidth() == 128, 15000));
    }

    @Test
    public void cameraShotWithNothingBehindItsUriShowsTheFailure() throws Exception {
        cameraStorage();
        openProfile();
        // No provider or stream is registered for the capture uri here, so reading the shot fails.
        shadowOf(main).receiveResult(choosePhotoFrom(R.string.select_dialog_camera).intent, Activity.RESULT_OK, null);

        assertTrue(AppHost.runUntil(() -> main.getString(R.string.upload_image_failure).equals(ShadowToast.getTextOfLatestToast()), 15000));
        assertNull(web.photo("1001"));
    }

    /** The media store holds one picked image of that size, at MEDIA. */
    private void mediaStoreHolds(int width, int height) throws Exception {
        // Written into the cache dir so the path put in the cursor's DATA column names a real PNG
        // file.
        File picked = new File(main.getCacheDir(), "picked.png");
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", picked);
        // Static, because Robolectric creates the provider instance itself; it must be set before
        // the app queries, and every instance shares it.
        ContentStandIn.path = picked.getPath();
        Robolectric.setupContentProvider(ContentStandIn.class, "media");
    }

    /**
     * On a phone the public Pictures folder lies in the external storage the provider's external-path
     * names; FileProvider keeps the roots it read first in a static cache, which an earlier test filled.
     */
    private static void cameraStorage() throws Exception {
        // Points external storage at the parent of the public Pictures folder, so that folder lies
        // under the root FileProvider maps for external paths.
        ShadowEnvironment.setExternalStorageDirectory(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getParentFile().toPath());
        // sCache is a private static map inside FileProvider; clearing it through reflection makes
        // the next uri lookup read the roots again under the storage set above.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    private void openProfile() {
        main.onNavigationDrawerItemSelected(0, ENUMLeftMenu.MYPROFILE.getItem());
        // Returns only once FragmentMyInfo is shown with a view, so callers can look up its
        // widgets at once.
        assertTrue(AppHost.runUntil(() -> shown() instanceof FragmentMyInfo && shown().getView() != null, 5000));
    }

    /** The screen inside FragmentMyInfoRoot. */
    private Fragment shown() {
        Fragment root = main.getSupportFragmentManager().findFragmentById(R.id.container);
        // Null when the container holds anything else, such as FragmentUIMain after the profile is
        // closed.
        return root instanceof FragmentMyInfoRoot ? root.getChildFragmentManager().findFragmentById(R.id.fragment_cus_root) : null;
    }

    private String text(int id) {
        // Null when there is no screen, no view or no such id, so runUntil conditions can poll it
        // without throwing.
        View view = shown() == null || shown().getView() == null ? null : shown().getView().findViewById(id);
        return view == null ? null : ((TextView) view).getText().toString();
    }

    private Drawable photo() {
        // Null unless the profile screen itself is shown, for example while the update screen is
        // up.
        return shown() instanceof FragmentMyInfo && shown().getView() != null
                ? ((ImageView) shown().getView().findViewById(R.id.buttonDriverProfile)).getDrawable() : null;
    }

    private int photoWidth() {
        // -1 stands for no bitmap yet, so any width check stays false until one is set.
        return photo() instanceof BitmapDrawable ? ((BitmapDrawable) photo()).getBitmap().getWidth() : -1;
    }

    /** Edits one field on FragmentMyInfoUpdate: back on the profile, shownId shows the new value. */
    private void edit(int button, int shownId, String value) {
        shown().getView().findViewById(button).performClick();
        assertTrue(AppHost.runUntil(() -> shown() instanceof FragmentMyInfoUpdate && shown().getView() != null, 5000));
        ((EditText) shown().getView().findViewById(R.id.textViewTitleEdit)).setText(value);
        shown().getView().findViewById(R.id.buttonProfileUpdate).performClick();
        assertTrue(AppHost.runUntil(() -> shown() instanceof FragmentMyInfo && value.equals(text(shownId)), 5000));
        // The confirmation toast uses a custom view; its text is read from textViewMsg.
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(R.id.textViewMsg);
        assertEquals("운전자 정보를 수정완료했습니다", toast.getText().toString());
    }

    /** Taps the photo and picks the camera or the gallery in the chooser: what the app asked the system for. */
    private ShadowActivity.IntentForResult choosePhotoFrom(int label) {
        shown().getView().findViewById(R.id.buttonDriverProfile).performClick();
        Fragment root = main.getSupportFragmentManager().findFragmentById(R.id.container);
        // The chooser is added to the root's child fragment manager under this tag, so it is
        // looked up there and not in the activity's manager.
        assertTrue(AppHost.runUntil(() -> root.getChildFragmentManager().findFragmentByTag("FraDialogChooseCancel") != null, 2000));
        DialogFragment chooser = (DialogFragment) root.getChildFragmentManager().findFragmentByTag("FraDialogChooseCancel");
        ListView list = chooser.getView().findViewById(R.id.selectCameraOrGallery);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Each row is built afresh from the adapter and its button clicked directly, without
            // laying out the ListView; only the row whose text equals label is clicked.
            Button row = list.getAdapter().getView(i, null, list).findViewById(R.id.adapter_choose_text);
            if (row.getText().toString().equals(main.getString(label))) {
                row.performClick();
            }
        }
        // Null if no row matched and nothing was started for a result.
        return shadowOf(main).getNextStartedActivityForResult();
    }

    /**
     * The system's media store, which Robolectric lacks (one picked image, its file path, upright), and the
     * camera test's provider: it opens no file descriptor, as Robolectric's legacy ImageDecoder decodes none,
     * so ImageDecoder falls back to the stream registered for the uri.
     */
    public static class ContentStandIn extends ContentProvider {
        static String path;

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Answers every uri and projection with one row: the file path, id 1 and orientation
            // 0, so the image needs no rotation.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA,
                    MediaStore.Images.Media._ID, MediaStore.Images.ImageColumns.ORIENTATION});
            cursor.addRow(new Object[]{path, 1, 0});
            return cursor;
        }

        @Override
        public AssetFileDescriptor openTypedAssetFile(Uri uri, String mimeType, Bundle opts) throws FileNotFoundException {
            throw new FileNotFoundException(uri.toString());
        }

        @Override public boolean onCreate() { return true; }
        /**
         * Every uri is reported as PNG, matching the files the tests write.
         */
        @Override public String getType(Uri uri) { return "image/png"; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }
}
