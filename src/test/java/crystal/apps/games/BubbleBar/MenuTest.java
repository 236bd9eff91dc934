/*
 * Tests the splash screen, which fills a progress bar on its own thread and then opens the menu
 * unless it was left first, and the menu's starting chance text and its sound and score buttons.
 */
package crystal.apps.games.BubbleBar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ProgressBar;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class MenuTest extends Screens {

    @Test
    public void splashFillsItsBarThenOpensTheMenu() {
        flasshScreen splash = start(flasshScreen.class, null);
        waitUntil(splash::isFinishing);
        // waitUntil ran the main looper while the splash's thread worked; one more idle delivers
        // the last posted progress update, so the bar reads 100.
        idle();
        assertEquals(100, ((ProgressBar) splash.findViewById(R.id.progressBar_flashScreen)).getProgress());
        next(splash, Play_Screen.class);
    }

    @Test
    public void leavingTheSplashEarlyOpensNoMenu() throws InterruptedException {
        ActivityController<flasshScreen> controller = Robolectric.buildActivity(flasshScreen.class).setup();
        controller.get().finish(); // the user leaves it, as back does
        controller.pause().stop().destroy();
        // join waits at most 5000 ms, so a thread that never ends fails the next assertion instead
        // of hanging the test.
        controller.get().thread.join(5000);
        assertFalse(controller.get().thread.isAlive());
        // Leaving the splash before its bar fills starts no menu.
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }

    @Test
    public void freshMenuShowsTwoChancesAndOpensSoundAndScores() {
        Play_Screen menu = menu();
        // With nothing saved the menu shows 2 chances.
        assertEquals(" x 2", ((TextView) menu.findViewById(R.id.Bonus)).getText().toString());
        menu.findViewById(R.id.soundSwitch).performClick();
        next(menu, SoundControl.class);
        // Each click queues its screen, and next takes them off in the order they were clicked.
        menu.findViewById(R.id.Scoreofplayer).performClick();
        next(menu, ScoreActivity.class);
    }
}
