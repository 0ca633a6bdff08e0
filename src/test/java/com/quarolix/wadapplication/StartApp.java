/*
 * The endpoint system property is set before any activity is built, so the screens use the chosen
 * server. Only one forward is followed, so a screen that the second screen opens is not shown.
 */
package com.quarolix.wadapplication;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quarolix.wadapplication.data.network.RetroWeb;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Paths;

import savesserver.SavesServer;

/**
 * The program's start under Robolectric, the host here (see README): starts the server
 * replacement on 127.0.0.1 (unless -Dsaves.endpoint names a running one), opens the manifest's
 * launcher activity as the system would, prints the texts of the screen that opened and saves a
 * picture of it to target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // Stays null when the endpoint came from outside, so the end of the run leaves that server
        // running.
        SavesServer server = null;
        if (System.getProperty(RetroWeb.ENDPOINT_SETTING) == null) {
            server = SavesServer.start(0, Paths.get("stubs/server/seed.properties"));
            System.setProperty(RetroWeb.ENDPOINT_SETTING, server.baseUrl());
        }
        System.out.println("Server: " + System.getProperty(RetroWeb.ENDPOINT_SETTING));

        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // setup takes the activity through create, start and resume and makes it visible, so its
        // views are laid out and have a size for the bitmap below.
        Activity launcher = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        // A screen the launcher forwards to (home, for a stored user) opens as the system would.
        Intent next = shadowOf(launcher).getNextStartedActivity();
        Activity shown = next == null ? launcher : Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        // About half a second of idling and 10 ms sleeps lets results arriving on other threads
        // reach the main looper and fill the screen.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }

        View root = shown.getWindow().getDecorView();
        System.out.println("Screen: " + shown.getClass().getSimpleName());
        printTexts(root);
        // createBitmap throws on a zero width or height, so this relies on the layout done during
        // setup.
        Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        // The path is relative to the working directory; the target directory must already exist
        // or the stream cannot open.
        try (OutputStream out = new FileOutputStream("target/start-screen.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: target/start-screen.png");
        if (server != null) {
            server.stop();
        }
    }

    /**
     * Depth-first, parent before children; a view that is INVISIBLE or GONE is skipped with its
     * whole subtree.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            // An empty TextView prints its hint in brackets instead, so an empty field hinted
            // "Mobile" prints "  [Mobile]"; with neither text nor hint, nothing is printed.
            if (textView.getText().length() > 0) {
                System.out.println("  " + textView.getText());
            } else if (textView.getHint() != null) {
                System.out.println("  [" + textView.getHint() + "]");
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
