package com.zenrelor.iapp;

import android.app.Activity;
import android.app.Dialog;
import com.zenrelor.mogo.ui.splash.SplashActivity;
import java.io.File;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import server.Backend;
import server.DeviceApi;

/**
 * Not a test (no *Test name, so surefire skips it): the body of {@link AppLauncher}. Starts the backend and device
 * replacements, brings the app up from its manifest and launcher activity, agrees to the consent dialog as a person
 * would, grants the storage permission the app asks for, follows the app's own navigation to the main screen, prints
 * the texts of each screen and writes a PNG of the last one.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchApp {
    @BeforeClass
    public static void servers() {
        Backend.start();
        DeviceApi.start();
    }

    @AfterClass
    public static void stopServers() {
        Backend.stop();
        DeviceApi.stop();
    }

    @Test
    public void launch() throws Exception {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().visible().get();
        Screen.settle(300);
        show("splash", splash);
        Dialog consent = Screen.dialog();
        if (consent != null) {
            System.out.println("[app] dialog: " + String.join(" | ", Screen.texts(consent.getWindow().getDecorView())));
            Screen.tap(consent.getWindow().getDecorView(), splash.getString(R.string.service_and_privacy_agree));
        }
        Activity shown = splash;
        try {
            Activity main = Screen.afterPermissions(splash);
            Screen.settle(1500);
            show("main", main);
            shown = main;
        } catch (AssertionError e) {
            // the route to the next screen is not in the build yet (see build-excludes.txt)
            System.out.println("[app] " + e.getMessage());
        }
        String out = System.getProperty("app.screenshot", "target/screen.png");
        Screen.png(shown, out);
        System.out.println("[app] screenshot -> " + new File(out).getAbsolutePath());
    }

    private static void show(String name, Activity activity) {
        System.out.println("[app] " + name + " (" + activity.getClass().getName() + "): "
                + String.join(" | ", Screen.texts(activity.getWindow().getDecorView())));
    }
}
