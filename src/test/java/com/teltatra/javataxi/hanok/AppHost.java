package com.teltatra.javataxi.hanok;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.KeyguardManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.Signature;
import android.location.LocationManager;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.widget.EditText;
import android.widget.ListView;

import androidx.drawerlayout.widget.DrawerLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.crayon.aidl.IRemoteService;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.teltatra.javataxi.hanok.fra.FragmentCallConfrim;
import com.teltatra.javataxi.hanok.fra.FragmentKtMap;
import com.teltatra.javataxi.hanok.fra.FragmentLogin;
import com.teltatra.javataxi.hanok.fra.FragmentUIMain;
import com.teltatra.javataxi.hanok.item.ENUMLeftMenu;
import com.teltatra.javataxi.hanok.item.http.ItemMsgView;
import com.teltatra.javataxi.hanok.libaidlservice.crayon.aidl.service.AIDLService;
import com.teltatra.javataxi.hanok.libaidlservice.crayon.dao.DatabaseHelper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import standin.CentreServer;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * The host's part for the app under Robolectric: what a phone gives it (phone number, granted
 * permissions, GPS on, a signed package, AIDLService bound), and the main looper run while the
 * app's network threads work.
 */
public class AppHost {

    public static final String PHONE = "01012345678";

    private static AIDLService service;
    private static Intent bind;
    private static final Map<Activity, ActivityController<?>> controllers = new HashMap<>();

    /**
     * The database is dropped first so the test's screens open a new one.
     */
    public static void prepare() {
        freshDatabase();
        controllers.clear();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE,
                Manifest.permission.READ_PHONE_NUMBERS, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Already in local digits-only form, so getDeviceCDMANumber returns it unchanged.
        shadowOf(app.getSystemService(TelephonyManager.class)).setLine1Number(PHONE);
        LocationManager locationManager = app.getSystemService(LocationManager.class);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // ActivityRoot asks to dismiss the keyguard with no callback, which Robolectric takes only while it is locked
        shadowOf(app.getSystemService(KeyguardManager.class)).setKeyguardLocked(true);
        // ActivityRoot logs the signing key's hash
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
                new Signature[]{new Signature("00")};
        bind = new Intent().setComponent(new ComponentName(app, AIDLService.class))
                .setAction(IRemoteService.class.getName());
        // One service per prepare; link and shutdown act on this instance.
        service = Robolectric.setupService(AIDLService.class);
        // A bindService with an intent equal to bind, with the same component and action, gets
        // this service's binder.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, bind.getComponent(), service.onBind(bind));
    }

    /** Drops the app's database helper of an earlier test: each test's application has its own database. */
    public static void freshDatabase() {
        try {
            Field helper = DatabaseHelper.class.getDeclaredField("helper");
            helper.setAccessible(true);
            // The field is static, so the receiver is null.
            helper.set(null, null);
            // some screens take theirs through ORMLite's OpenHelperManager, which keeps one too
            OpenHelperManager.setHelper(null);
        } catch (ReflectiveOperationException e) {
            // Fails at once if DatabaseHelper no longer has a static "helper" field.
            throw new IllegalStateException(e);
        }
    }

    /** The service's binder, as a client that binds to it gets it. */
    public static IRemoteService link() {
        return IRemoteService.Stub.asInterface(service.onBind(bind));
    }

    /** Closes the service's link to the centre, as the system does when the app goes. */
    public static void shutdown() {
        service.onUnbind(bind);
    }

    /** From the launcher, the notice agreed, to the login screen. */
    public static ActivityIntro launchToLogin() {
        PermissionActivity launcher = Robolectric.setupActivity(PermissionActivity.class);
        ShadowDialog.getLatestDialog().findViewById(R.id.Dlg_btn_Agree).performClick();
        // Waits up to 2 s for the launcher to start its next activity.
        runUntil(() -> shadowOf(launcher).peekNextStartedActivity() != null, 2000);
        ActivityIntro intro = follow(launcher, ActivityIntro.class);
        // The intro reaches FragmentLogin only after work on other threads, hence the longer wait.
        runUntil(() -> intro.getSupportFragmentManager().findFragmentById(R.id.container) instanceof FragmentLogin, 10000);
        return intro;
    }

    /** Types the id and password into FragmentLogin, presses login and follows to MainActivity (null if not reached). */
    public static MainActivity login(ActivityIntro intro, String id, String password) {
        ((EditText) intro.findViewById(R.id.editTextId)).setText(id);
        ((EditText) intro.findViewById(R.id.editTextPassWd)).setText(password);
        intro.findViewById(R.id.buttonLogin).performClick();
        runUntil(() -> shadowOf(intro).peekNextStartedActivity() != null, 10000);
        MainActivity main = follow(intro, MainActivity.class);
        // main is null when login did not start MainActivity; the caller gets null.
        if (main != null) {
            runUntil(() -> main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof FragmentUIMain, 5000);
        }
        return main;
    }

    /** Launches the app and logs driver 1001 in against the stand-in centre: the main screen. */
    public static MainActivity loggedIn(CentreServer centre) {
        ActivityIntro intro = launchToLogin();
        // Login is tried only once the service has a link to the centre.
        runUntil(() -> centre.links() > 0, 5000);
        return login(intro, "1001", "1234");
    }

    /** Runs the main looper until done holds; false when it does not within the time. */
    public static boolean runUntil(BooleanSupplier done, long millis) {
        // Wall-clock limit. Each round advances the main looper 50 ms and sleeps 20 ms, so 2000 ms
        // allows at most 100 rounds: up to 5 s of looper time.
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            // Checked after idling, so even a condition already true costs one 50 ms round.
            if (done.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt ends the wait as not reached.
                return false;
            }
        }
        return false;
    }

    /** Starts the activity the given one started last, and then stops and destroys the given one if it finished, as the system does. */
    public static <T extends Activity> T follow(Activity from, Class<T> cls) {
        // getNextStartedActivity takes the intent off the queue, so a second call sees the next
        // one or null.
        Intent next = shadowOf(from).getNextStartedActivity();
        // On a class mismatch the intent is already consumed.
        if (next == null || !cls.getName().equals(next.getComponent().getClassName())) {
            return null;
        }
        ActivityController<T> controller = Robolectric.buildActivity(cls, next).setup();
        // Only activities built here have controllers. The launcher from setupActivity is never
        // destroyed by this.
        if (from.isFinishing() && controllers.containsKey(from)) {
            controllers.remove(from).pause().stop().destroy();
        }
        // Kept so rotate and a later follow can drive this activity's lifecycle.
        controllers.put(controller.get(), controller);
        return controller.get();
    }

    /** The centre offers a call and the driver accepts it: the call's map screen (null if not reached). */
    public static FragmentKtMap acceptOffer(MainActivity main, CentreServer centre) {
        centre.offer();
        runUntil(() -> main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof FragmentCallConfrim, 5000);
        main.findViewById(R.id.sectionButtonAccept).performClick();
        runUntil(() -> main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof FragmentKtMap, 5000);
        Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.container);
        return shown instanceof FragmentKtMap ? (FragmentKtMap) shown : null;
    }

    /** A request frame read from the end of its common part (driverId, phone, GPS fix, report time) on. */
    public static ByteBuffer afterCommon(byte[] frame) {
        ByteBuffer in = ByteBuffer.wrap(frame).order(ByteOrder.LITTLE_ENDIAN);
        // The driverId length is the little-endian short at bytes 10–11, and the id starts at 12.
        // With length 4, reading starts at 12+4+1+17+6 = 40.
        in.position(12 + in.getShort(10) + 1 + 17 + 6);
        return in;
    }

    /** The message text of the first row of a list shown through AdapterRecycleMsgList. */
    public static String firstRow(RecyclerView list) {
        // Builds and binds a holder for position 0 directly, so it works whether or not the row is
        // laid out.
        ItemMsgView row = (ItemMsgView) list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(row, 0);
        return row.getAnswer().getText().toString();
    }

    /** Turns the phone to landscape: MainActivity's screens rebuild their views (android:configChanges). */
    public static void rotate(Activity activity) {
        // The qualifier stays for the rest of the test. Only activities reached through follow
        // have a controller to turn.
        RuntimeEnvironment.setQualifiers("+land");
        controllers.get(activity).configurationChange();
    }

    /** Clicks a view as a driver does: FragmentUIMain takes one click in 2 s. */
    public static void press(Activity activity, int id) {
        // 2100 ms of looper time, just over the 2 s window, so the click is not dropped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        activity.findViewById(id).performClick();
    }

    /** Opens the side menu from the main screen; its list, laid out. */
    public static ListView openMenu(MainActivity main) {
        press(main, R.id.textViewMenuLeft);
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        // Robolectric draws nothing, and DrawerLayout slides its drawer in from draw (computeScroll)
        runUntil(() -> {
            // Called on every round to let the drawer slide in step by step.
            drawer.computeScroll();
            return drawer.isDrawerOpen(main.findViewById(R.id.navigation_drawer_right));
        }, 3000);
        return main.findViewById(R.id.navigation_drawer).findViewById(R.id.listView);
    }

    /** Picks a side menu entry from the main screen and waits for its screen. */
    public static void chooseMenu(MainActivity main, ENUMLeftMenu entry) {
        ListView menu = openMenu(main);
        // getChildAt counts from the first visible row, so the entry must be on screen or the view
        // is null.
        int row = entry.ordinal() - menu.getFirstVisiblePosition();
        // Position and id are both the ordinal: the menu rows follow ENUMLeftMenu's order.
        menu.performItemClick(menu.getChildAt(row), entry.ordinal(), entry.ordinal());
        runUntil(() -> entry.getItem().getCls().isInstance(main.getSupportFragmentManager().findFragmentById(R.id.container)), 3000);
    }
}
