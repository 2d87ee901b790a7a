package com.teltatra.javataxi.hanok;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import standin.CentreServer;
import standin.WebApiServer;

/**
 * The start command (README): starts the stand-in centre and web API, runs the app from its
 * launcher as a driver does (notice agreed, id and password typed: -Ddriver.id, -Ddriver.password)
 * and prints the screen reached, saved as target/screen.png. Not part of the test suite.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        CentreServer centre = CentreServer.start(30030);
        WebApiServer web = WebApiServer.start(18080);
        try {
            AppHost.prepare();
            ActivityIntro intro = AppHost.launchToLogin();
            // The result is ignored; login is tried even with no link.
            AppHost.runUntil(() -> centre.links() > 0, 5000);
            FragmentActivity screen = AppHost.login(intro, System.getProperty("driver.id", "1001"),
                    System.getProperty("driver.password", "1234"));
            // A failed login leaves the intro, which is what gets reported and saved.
            if (screen == null) {
                screen = intro;
            }
            System.out.println("Screen reached: " + screen.getClass().getSimpleName() + " showing "
                    + screen.getSupportFragmentManager().findFragmentById(R.id.container).getClass().getSimpleName());
            save(screen, "target/screen.png");
            // Reached only on success; the servers are stopped either way.
            AppHost.shutdown();
        } finally {
            centre.stop();
            web.stop();
        }
    }

    private static void save(Activity activity, String file) throws Exception {
        View root = activity.getWindow().getDecorView();
        // Takes the decor view's laid-out size; a zero width or height makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        // Real pixels come only from the class's NATIVE graphics mode.
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The target directory must already exist relative to the working directory.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved " + file);
    }
}
