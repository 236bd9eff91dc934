/*
 * Tests what happens when the chance count runs out. From the menu, a mode button at 0 chances
 * shows a toast and an offer dialog whose positive button plays a rewarded ad and then opens the
 * chosen mode; inside a game, the no-more-chances dialog's ad button does the same and restarts
 * that game. A shown ad leaves 5 chances and an unavailable one leaves 2. The setFilled switches
 * that make an ad unavailable are put back after each test by Screens.
 */
package crystal.apps.games.BubbleBar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.MobileAds;
import com.unity3d.services.monetization.UnityMonetization;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class ChancesTest extends Screens {

    /** Clicks a mode on a menu at 0 chances, checks the offer, and says "watch". */
    private void watchFromMenu(Play_Screen menu, int mode) {
        menu.findViewById(mode).performClick();
        assertEquals("No More Chances", ShadowToast.getTextOfLatestToast());
        AlertDialog offer = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("No More Chance Watch Ad to get Reward", ((TextView) offer.findViewById(android.R.id.message)).getText().toString());
        // The positive button is the watch choice; idle then runs the main looper so the ad's
        // callbacks and the activity start it causes are delivered.
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void menuAtNoChancesShowsTheAdThenStartsTheMode() {
        setChances(0);
        Play_Screen menu = menu();
        watchFromMenu(menu, R.id.playGameimage);
        assertEquals(5, chances());
        // After the ad, the menu starts the chosen mode and then a fresh menu, and the final
        // assertNull shows nothing else was started, so the mode does not open twice.
        next(menu, MainActivity.class);
        next(menu, Play_Screen.class);
        assertNull(shadowOf(menu).getNextStartedActivity());
    }

    @Test
    public void menuAtNoChancesWithNoAdAddsTwoAndStartsTheMode() {
        // With the menu's ad unavailable, the fallback adds 2 chances instead of 5, from 0 to 2.
        MobileAds.setFilled(false);
        setChances(0);
        Play_Screen menu = menu();
        watchFromMenu(menu, R.id.classic_button);
        assertEquals(2, chances());
        next(menu, ClaasicActivity.class);
        next(menu, Play_Screen.class);
    }

    @Test
    public void rewardButtonAtNoChancesShowsTheAdAndTheMenuShowsTheReward() {
        setChances(0);
        Play_Screen menu = menu();
        View reward = menu.findViewById(R.id.button);
        assertTrue(reward.isEnabled());
        // At 0 chances the reward button is enabled and the hidebutton view is visible.
        assertEquals(View.VISIBLE, menu.findViewById(R.id.hidebutton).getVisibility());
        reward.performClick();
        idle();
        assertEquals(5, chances());
        // The menu restarts itself, so the relaunched copy reads the new count and shows it in the
        // Bonus text.
        Play_Screen relaunched = next(menu, Play_Screen.class);
        assertEquals(" x 5", ((TextView) relaunched.findViewById(R.id.Bonus)).getText().toString());
    }

    @Test
    public void rewardButtonWithChancesLeftSaysSo() {
        // With nothing saved the count starts at 2, so the reward button only shows a snackbar,
        // leaves the count at 2 and starts no activity.
        Play_Screen menu = menu();
        menu.findViewById(R.id.button).performClick();
        idle();
        TextView snackbar = menu.findViewById(android.support.design.R.id.snackbar_text);
        assertEquals("You Already have 2 Bonus no need to watch ad", snackbar.getText().toString());
        assertEquals(2, chances());
        assertNull(shadowOf(menu).getNextStartedActivity());
    }

    /** Starts each mode at 0 chances and presses the no-more-chances dialog's ad button. */
    private void adButtonInGames(int chancesAfter) {
        for (int mode : MODES) {
            // The count is 2 while the menu is built and 0 before the click, so the menu lets the
            // game open and the game itself finds no chances and shows its dialog.
            setChances(2);
            Play_Screen menu = menu();
            setChances(0);
            SurfaceView game = game(menu, mode);
            Activity activity = (Activity) game.getContext();
            ((AlertDialog) field(game, "nomorechancedialog")).findViewById(R.id.rewareded_button).performClick();
            idle();
            assertEquals(chancesAfter, chances());
            // The game activity finishes and next checks that it started a new instance of its own
            // class, so the same mode restarts.
            assertTrue(activity.isFinishing());
            next(activity, activity.getClass());
        }
    }

    @Test
    public void adReadyInAGameAddsFiveAndRestartsThatMode() {
        adButtonInGames(5);
    }

    @Test
    public void adNotReadyInAGameAddsTwoAndRestartsThatMode() {
        // The in-game dialog's ad is the Unity one, so making it unavailable gives the 2-chance
        // fallback.
        UnityMonetization.setFilled(false);
        adButtonInGames(2);
    }
}
