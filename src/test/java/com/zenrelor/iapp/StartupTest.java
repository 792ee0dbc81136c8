/*
 * Checks the app's start under Robolectric: each test builds SplashActivity on the manifest's
 * application, and the MmkvStore flag "app_first_launch_notice_page" picks the path, false for the
 * first-start consent dialog, true for a straight start. Screen's helpers run the looper and real
 * threads with settle, read and tap the dialog's texts, and start whatever intent the splash
 * fired. The backend replacement is started once for the whole class, so all three tests share it.
 */
package com.zenrelor.iapp;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import app.appsettings.MmkvStore;
import com.zenrelor.home.HomeFragment;
import com.zenrelor.mogo.MogoApplication;
import com.zenrelor.mogo.ui.home.replace.AppReplaceHomeFragment;
import com.zenrelor.mogo.ui.main.MainActivity;
import com.zenrelor.mogo.ui.splash.SplashActivity;
import java.util.List;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import server.Backend;

/** The program's start: the application from the manifest, the splash screen's consent on a first start, the main tabs. */
@RunWith(RobolectricTestRunner.class)
public class StartupTest {
    @BeforeClass
    public static void backend() {
        Backend.start();
    }

    @AfterClass
    public static void stopBackend() {
        Backend.stop();
    }

    @Test
    public void firstStartAsksForConsentAndAgreeingIsRemembered() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MogoApplication);
        // Each test writes the flag itself before building the splash, so its result does not hang
        // on the order tests run in.
        MmkvStore.INSTANCE.putBoolean("app_first_launch_notice_page", false, false);   // nothing agreed yet
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().visible().get();
        // The splash shows its dialog from looper tasks, so 200 ms of settling comes before the
        // dialog is read.
        Screen.settle(200);
        Dialog consent = Screen.dialog();
        assertNotNull("no consent dialog on a first start", consent);
        List<String> texts = Screen.texts(consent.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains(splash.getString(R.string.service_and_privacy_agree_title)));

        assertTrue(Screen.tap(consent.getWindow().getDecorView(), splash.getString(R.string.service_and_privacy_agree)));
        // Agreeing must store the flag as true, so that a later start skips the dialog.
        assertTrue(MmkvStore.INSTANCE.getBoolean("app_first_launch_notice_page", false, false));
        assertFalse(consent.isShowing());
        // afterPermissions waits 1500 ms, grants any permission the splash asked for, and throws
        // AssertionError if no next screen was started.
        assertTrue(Screen.afterPermissions(splash) instanceof MainActivity);   // goes on to the main tabs
    }

    @Test
    public void firstStartDisagreeingClosesTheSplash() throws Exception {
        MmkvStore.INSTANCE.putBoolean("app_first_launch_notice_page", false, false);
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().visible().get();
        Screen.settle(200);
        // Screen.dialog() gives null when no dialog is showing, so a missing dialog fails here
        // with a NullPointerException.
        assertTrue(Screen.tap(Screen.dialog().getWindow().getDecorView(), splash.getString(R.string.service_and_privacy_disagree_exit)));
        Screen.settle(1500);
        assertTrue(splash.isFinishing());
        // next gives null when the splash started no activity.
        assertNull(Screen.next(splash));                                    // nothing else opens
    }

    @Test
    public void laterStartGoesStraightToTheMainTabsWithTheHomeCards() throws Exception {
        MmkvStore.INSTANCE.putBoolean("app_first_launch_notice_page", true, false);
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().visible().get();
        Screen.settle(200);
        assertNull(Screen.dialog());
        Activity main = Screen.afterPermissions(splash);
        assertTrue(main instanceof MainActivity);
        // Time for the home tab's request to the backend to come back and for its child fragment
        // to attach.
        Screen.settle(1500);
        // the home tab asks the backend for its module config and shows the card page it names
        Fragment home = ((FragmentActivity) main).getSupportFragmentManager().getFragments().get(0);
        // The home tab is taken as the first fragment in the activity's manager.
        assertTrue(home instanceof AppReplaceHomeFragment);
        assertTrue(home.getChildFragmentManager().getFragments().get(0) instanceof HomeFragment);
    }
}
