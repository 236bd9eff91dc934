/*
 * Drives both game modes in real time on the shadow surface: each test opens a mode from the menu,
 * waits for frames, taps bubbles and reads or sets the game view's private fields by reflection.
 * The checks cover scoring, the game-over and pause dialogs, chance costs, the saved score, where
 * bubbles are drawn, level-up bitmaps and sounds. Tests looping over MODES check that both modes
 * share the behaviour. Fields the loop writes are read under the holder's lock, so all values come
 * from one frame.
 */
package crystal.apps.games.BubbleBar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.support.v7.app.AlertDialog;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSurfaceView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class GameTest extends Screens {

    @Test
    public void normalModePlaysThroughFromTheMenu() {
        SurfaceView game = game(R.id.playGameimage);
        playOneRound(game);
        ((View) field(game, "mainmenu")).performClick();
        // Exactly one row reading "1": the round is saved once, not on each hit and not again
        // after the pause and resume inside playOneRound.
        assertEquals(List.of("1"), savedScores());
        next((Activity) game.getContext(), Play_Screen.class);
    }

    @Test
    public void classicModePlaysThroughFromTheMenu() {
        SurfaceView game = game(R.id.classic_button);
        // Classic mode's restart button saves the score too, then opens classic mode again.
        playOneRound(game);
        ((View) field(game, "restartButton")).performClick();
        assertEquals(List.of("1"), savedScores());
        next((Activity) game.getContext(), ClaasicActivity.class);
    }

    /** Scores one hit, then lets the other bubbles fall out: game over, one chance fewer. */
    private void playOneRound(SurfaceView game) {
        tapBlueBubble(game);
        waitUntil(() -> shownScore(game).equals("1"));
        AlertDialog over = (AlertDialog) field(game, "gameoveralert");
        waitUntil(over::isShowing);
        // Starting from the default 2 chances, one game over leaves 1.
        assertEquals(1, chances());
        Thread loop = (Thread) field(game, "GameThread");
        // Game over ends the loop thread itself, not only its drawing.
        assertFalse(loop.isAlive());
        assertEquals("1", shownScore(game));
        // The user leaves and comes back: no loop starts that would draw into the dialog's views.
        new Instrumentation().callActivityOnPause((Activity) game.getContext());
        new Instrumentation().callActivityOnResume((Activity) game.getContext());
        // assertSame shows resume kept the old, dead thread rather than making and starting a new
        // one.
        assertSame(loop, field(game, "GameThread"));
    }

    @Test
    public void gameOverAlertShowsAgainAfterItIsDismissed() {
        // Gameoveralert with a capital G is the GameOverAlert wrapper, a different field from the
        // gameoveralert AlertDialog that playOneRound reads.
        GameOverAlert alert = (GameOverAlert) field(game(R.id.playGameimage), "Gameoveralert");
        alert.AlertShow();
        ShadowDialog.getLatestDialog().dismiss();
        // Showing again after a dismiss checks that the wrapper can bring its dialog back a second
        // time.
        alert.AlertShow();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    /** Android opens the game screen first in a new process when it brings the app back. */
    @Test
    public void classicModeOpensInANewProcess() {
        // Clearing the static soundPool stands for a process in which the menu never ran; the test
        // passes if ClaasicActivity still starts.
        SoundPlayer.soundPool = null;
        start(ClaasicActivity.class, null);
    }

    private List<String> savedScores() {
        List<String> scores = new ArrayList<>();
        // The query has no ORDER BY, so rows come back in insertion order; each INTEGER value is
        // read as a string, so 1 reads as "1", and try-with-resources closes the cursor.
        try (Cursor cursor = new BubbleDbHelper(app()).getReadableDatabase().query(BubbleFeedReaderContract.FeedEntry.TABLE_NAME,
                new String[]{BubbleFeedReaderContract.FeedEntry.COLUMN_NAME_TITLE}, null, null, null, null, null)) {
            while (cursor.moveToNext()) {
                scores.add(cursor.getString(0));
            }
        }
        return scores;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void eachBubbleIsDrawnWhereItIsHit() {
        for (int mode : MODES) {
            SurfaceView game = game(mode);
            spreadBubbles(game);
            waitBetweenFrames(game, () -> (int) field(game, "BlueBallValue") >= 100); // below the score's text
            // Holding the lock the loop draws under keeps the next frame from being drawn while
            // the screen and the positions are read.
            synchronized (game.getHolder()) {
                Bitmap screen = ((ShadowGameSurface.ScreenHolder) game.getHolder()).screen;
                for (String bubble : new String[]{"Blue", "Green", "Yellow"}) {
                    Bitmap drawn = (Bitmap) field(game, bubble.equals("Blue") ? "blueball" : bubble.toLowerCase() + "bubble");
                    // The bubble's bitmap pixel at (32, 32) must sit on screen at its X plus 32
                    // and its top plus 32; for a blue bubble at X 60 with its top at 150 that is
                    // screen pixel (92, 182). getPixel needs each bitmap to be more than 32 px in
                    // both directions.
                    int x = (int) field(game, bubble + "BallX") + 32;
                    int y = (int) field(game, bubble + "BallValue") + 32;
                    assertEquals(bubble, drawn.getPixel(32, 32), screen.getPixel(x, y));
                }
            }
        }
    }

    /**
     * The bubbles start at random X across the screen's width. On this wide screen chance alone
     * puts all three at one X about once in 10^5 rounds; before the width was read, it always did.
     */
    @Test
    @Config(qualifiers = "w3200dp-h470dp")
    public void eachRoundStartsWithItsBubblesApart() {
        for (int mode : MODES) {
            SurfaceView game = game(mode);
            // BlueBallValue leaving 0 marks the first drawn frame, by which time the start X
            // values are set.
            waitBetweenFrames(game, () -> (int) field(game, "BlueBallValue") != 0);
            synchronized (game.getHolder()) {
                // A HashSet compares the boxed Integers by value, so a size above 1 means at least
                // two of the three X values differ.
                Set<Object> starts = new HashSet<>(List.of(field(game, "BlueBallX"), field(game, "GreenBallX"), field(game, "YellowBallX")));
                assertTrue(starts.toString(), starts.size() > 1);
            }
        }
    }

    @Test
    public void fromFiveHundredAHitScoresTwo() {
        for (int mode : MODES) {
            SurfaceView game = game(mode);
            // Setting Score to 500 skips play; one hit then shows 502, so at 500 a hit adds 2.
            setField(game, "Score", 500);
            tapBlueBubble(game);
            waitUntil(() -> shownScore(game).equals("502"));
        }
    }

    @Test
    public void levelUpPastFiftyGivesAllBubblesTheNextBitmap() {
        for (int mode : MODES) {
            SurfaceView game = game(mode);
            // mutliple holds the level bitmaps; the one at index 1 must not already be
            // yellowbubble's, or the later assertSame would prove nothing.
            Bitmap next = ((Bitmap[]) field(game, "mutliple"))[1];
            assertNotSame(next, field(game, "yellowbubble"));
            setField(game, "Score", 50);
            tapBlueBubble(game);
            // From 50, one hit takes the score past 50; waiting for VELOCITY to reach 3.5 under
            // the lock waits for the frame in which the level changed.
            waitBetweenFrames(game, () -> (float) field(game, "VELOCITY") == 3.5f);
            for (String bubble : new String[]{"blueball", "yellowbubble", "greenbubble"}) {
                assertSame(next, field(game, bubble));
            }
            // The level-up also plays the reward sound through the shared static SoundPool.
            assertFalse(shadowOf(SoundPlayer.soundPool).getResourcePlaybacks(R.raw.reward).isEmpty());
        }
    }

    @Test
    public void pauseIconStopsTheLoopAndResumeRestartsIt() {
        for (int mode : MODES) {
            SurfaceView game = game(mode);
            spreadBubbles(game);
            // (10, 10) falls on the pause icon; spreadBubbles has moved the bubbles clear of it,
            // so the tap cannot hit a bubble.
            tap(game, 10, 10);
            AlertDialog pause = (AlertDialog) field(game, "dialog");
            assertTrue(pause.isShowing());
            // Pausing ends the loop thread, and the dialog's resume button starts a live one
            // again.
            assertFalse(((Thread) field(game, "GameThread")).isAlive());
            pause.findViewById(R.id.resume).performClick();
            assertFalse(pause.isShowing());
            assertTrue(((Thread) field(game, "GameThread")).isAlive());
        }
    }

    @Test
    public void pauseDialogsMainMenuCostsAChance() {
        for (int mode : MODES) {
            // Starting at 2 makes the lost chance read as 1.
            setChances(2);
            SurfaceView game = game(mode);
            spreadBubbles(game);
            tap(game, 10, 10);
            ((AlertDialog) field(game, "dialog")).findViewById(R.id.main_menu).performClick();
            assertEquals(1, chances());
            next((Activity) game.getContext(), Play_Screen.class);
        }
    }

    @Test
    public void atNoChancesTheGameShowsTheNoMoreChancesDialog() {
        for (int mode : MODES) {
            setChances(2);
            Play_Screen menu = menu();
            // Dropping to 0 only after the menu is built lets the game open and find no chances
            // itself.
            setChances(0);
            SurfaceView game = game(menu, mode);
            AlertDialog noMoreChances = (AlertDialog) field(game, "nomorechancedialog");
            assertTrue(noMoreChances.isShowing());
            // mGameRunning stays false while the dialog shows, so the loop draws nothing behind
            // it.
            assertFalse((boolean) field(game, "mGameRunning"));
            // The activity is paused and every registered callback is told the surface is gone
            // before main menu is pressed, checking the button still opens the menu after the view
            // lost its surface.
            new Instrumentation().callActivityOnPause((Activity) game.getContext()); // the user leaves
            for (SurfaceHolder.Callback callback : ((ShadowSurfaceView.FakeSurfaceHolder) game.getHolder()).getCallbacks()) {
                callback.surfaceDestroyed(game.getHolder());
            }
            noMoreChances.findViewById(R.id.main_menu).performClick();
            next((Activity) game.getContext(), Play_Screen.class);
        }
    }
}
