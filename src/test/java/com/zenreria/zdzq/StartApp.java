/*
 * Ties a local weather server, the launcher's button row and one screenshot per button together in
 * a single run, with the button at index i ending up in file i.png.
 */
package com.zenreria.zdzq;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import com.sun.net.httpserver.HttpServer;
import com.zenreria.zdzq.activty.AddActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import server.WeatherServer;

/**
 * The start command's host (not a test): runs the app as Android would, App and then MainActivity, against the
 * weather stand-in on this machine, taps each launcher button in turn and writes a PNG of each screen to
 * target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    @Test
    public void run() throws Exception {
        // Port 0 lets the system choose a free port, which is then read back from the server's
        // address.
        HttpServer server = WeatherServer.start(0);
        System.setProperty("weather.url", "http://127.0.0.1:" + server.getAddress().getPort());
        MainActivity launcher = Robolectric.buildActivity(MainActivity.class).setup().get();
        LinearLayout buttons = launcher.findViewById(R.id.buttons);
        new File("target/screens").mkdirs();
        for (int i = 0; i < buttons.getChildCount(); i++) {
            buttons.getChildAt(i).performClick();
            // Add screens start an activity instead of swapping a view, so that activity is built
            // from the captured intent and drawn in place of the launcher.
            Intent started = shadowOf(launcher).getNextStartedActivity();
            Activity shown = started == null ? launcher : Robolectric.buildActivity(AddActivity.class, started).setup().get();
            // Thirty rounds of idling and 50 ms sleeps give about 1.5 s for replies from the
            // server to reach the main looper.
            for (int wait = 0; wait < 30; wait++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(50);
            }
            View screen = shown.getWindow().getDecorView();
            // The bitmap takes the decor view's laid-out size, which the screen qualifiers in
            // @Config set.
            Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(picture));
            try (FileOutputStream out = new FileOutputStream("target/screens/" + i + ".png")) {
                // PNG is lossless, so the quality value of 100 has no effect.
                picture.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        server.stop(0);
    }
}
