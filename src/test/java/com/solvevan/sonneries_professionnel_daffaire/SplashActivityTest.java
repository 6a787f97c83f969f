/*
 * Robolectric tests that start SplashActivity from the package's launcher intent and drive it only
 * through view clicks and the back key. Each test gets a fresh activity from launch. The click
 * helper reports which activity, if any, a click started. Together the tests check the rotating
 * logo, the two-press path to MainActivity, the help and other-apps links with and without a
 * browser, and the share chooser.
 */
package com.solvevan.sonneries_professionnel_daffaire;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.ViewGroup;
import android.view.animation.RotateAnimation;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private SplashActivity activity;

    @Before
    public void launch() {
        // Resolving the launcher intent first makes every test fail if the manifest stops naming
        // SplashActivity as the launcher.
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.solvevan.sonneries_professionnel_daffaire");
        assertEquals(SplashActivity.class.getName(), intent.getComponent().getClassName());
        activity = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
    }

    /**
     * Returns null when the click started nothing; each call takes one entry off the shadow's
     * queue of started activities.
     */
    private Intent click(int id) {
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void launchShowsRotatingLogoAndBackFinishes() {
        assertTrue(activity.findViewById(R.id.iv_logo).getAnimation() instanceof RotateAnimation);
        activity.onBackPressed();
        // Running the main looper's queued work lets a finish that was posted rather than run at
        // once show up in isFinishing.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void firstLogoPressStopsAnimationThenSecondOpensMainActivity() {
        // The order counts: the first press only stops the rotation and starts nothing, and only
        // the second press opens MainActivity.
        assertNull(click(R.id.iv_logo));
        assertNull(activity.findViewById(R.id.iv_logo).getAnimation());
        Intent next = click(R.id.iv_logo);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        ViewGroup content = main.findViewById(android.R.id.content);
        // Expects the main_activity layout's root view to be a TextView that shows app_name.
        assertEquals(main.getString(R.string.app_name), ((TextView) content.getChildAt(0)).getText());
    }

    @Test
    public void helpAndOtherAppsToastErrorWithoutBrowser() {
        // With nothing able to handle the links, each click shows one error toast, so two clicks
        // give a count of 2.
        assertNull(click(R.id.ib_help));
        assertNull(click(R.id.ib_other_apps));
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals(activity.getString(R.string.error), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void helpAndOtherAppsOpenTheirLinksWithBrowser() {
        // A fake activity with a VIEW filter for https lets the package manager resolve both
        // links.
        ComponentName browser = new ComponentName("browser", "browser.View");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addDataScheme("https");
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(browser, filter);
        // Each pair holds a button id and the string resource its VIEW intent's data must equal.
        for (int[] job : new int[][] {{R.id.ib_help, R.string.package_app}, {R.id.ib_other_apps, R.string.other_app}}) {
            Intent view = click(job[0]);
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals(activity.getString(job[1]), view.getDataString());
        }
    }

    @Test
    public void shareStartsChooserWithAppLink() {
        // The text/plain share intent sits inside a chooser, so the title and the inner intent are
        // read from the chooser's extras.
        Intent chooser = click(R.id.ib_share);
        assertEquals(activity.getString(R.string.share_chooser_title), chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", share.getType());
        assertEquals("Découvrez l'application Sonneries Professionnel d'Affaire : "
                + activity.getString(R.string.package_app), share.getStringExtra(Intent.EXTRA_TEXT));
    }
}
