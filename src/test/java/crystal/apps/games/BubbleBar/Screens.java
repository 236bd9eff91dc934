package crystal.apps.games.BubbleBar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.MobileAds;
import com.unity3d.services.monetization.UnityMonetization;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Test helper: starts screens as Android would, waits for the game loops in real time while the
 * main looper runs, taps the views, and stops every game loop after each test.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowGameSurface.class)
public abstract class Screens {
    static final int[] MODES = {R.id.playGameimage, R.id.classic_button};
    private final List<Activity> started = new ArrayList<>();

    Context app() {
        return RuntimeEnvironment.getApplication();
    }

    <T extends Activity> T start(Class<T> activityClass, Intent intent) {
        T activity = Robolectric.buildActivity(activityClass, intent).setup().get();
        started.add(activity);
        return activity;
    }

    Play_Screen menu() {
        return start(Play_Screen.class, null);
    }

    /** Starts the activity that from started last, as Android would, after checking its class. */
    <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return start(expected, intent);
    }

    /** Starts a game from a menu with its button, playGameimage or classic_button. */
    SurfaceView game(int button) {
        return game(menu(), button);
    }

    SurfaceView game(Play_Screen menu, int button) {
        menu.findViewById(button).performClick();
        Class<? extends Activity> mode = button == R.id.playGameimage ? MainActivity.class : ClaasicActivity.class;
        Activity game = next(menu, mode);
        return (SurfaceView) ((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(0);
    }

    /** Runs the main looper while waiting, in real time, up to 15 s for the condition. */
    static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            idle();
        }
    }

    /** Waits until the condition holds between two frames, under the lock the game loop draws under. */
    static void waitBetweenFrames(SurfaceView game, BooleanSupplier condition) {
        waitUntil(() -> {
            synchronized (game.getHolder()) {
                return condition.getAsBoolean();
            }
        });
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(30));
    }

    void setChances(int chances) {
        new ScoreSharedPreferences(app()).add(chances);
        new NewChanceScore(app()).addNewChanceScore(chances);
    }

    /** The chance count in both stores, which must agree. */
    int chances() {
        int stored = new ScoreSharedPreferences(app()).getScoreData();
        assertEquals(stored, new NewChanceScore(app()).getnewChanceValue());
        return stored;
    }

    static Object field(Object game, String name) {
        try {
            Field field = game.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return field.get(game);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    static void setField(Object game, String name, Object value) {
        try {
            Field field = game.getClass().getDeclaredField(name);
            field.setAccessible(true);
            field.set(game, value);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Once the first frame is drawn, sets the bubbles apart, clear of each other and the pause icon. */
    static void spreadBubbles(SurfaceView game) {
        waitBetweenFrames(game, () -> (int) field(game, "BlueBallValue") != 0);
        setField(game, "BlueBallX", 60);
        setField(game, "GreenBallX", 130);
        setField(game, "YellowBallX", 200);
    }

    /**
     * Waits until the blue bubble is wholly on screen and taps its middle. The finger goes down
     * under the lock that the game loop draws under, so that the bubble can't move between the
     * look and the touch, and comes up after the next frame, as a finger does.
     */
    static void tapBlueBubble(SurfaceView game) {
        spreadBubbles(game);
        waitBetweenFrames(game, () -> (int) field(game, "BlueBallValue") >= 0);
        int row;
        synchronized (game.getHolder()) {
            row = (int) field(game, "BlueBallValue");
            touch(game, MotionEvent.ACTION_DOWN, 60 + 32, row + 32);
        }
        waitUntil(() -> (int) field(game, "BlueBallValue") != row);
        touch(game, MotionEvent.ACTION_UP, 60 + 32, row + 32);
    }

    static void tap(View view, int x, int y) {
        touch(view, MotionEvent.ACTION_DOWN, x, y);
        touch(view, MotionEvent.ACTION_UP, x, y);
    }

    static void touch(View view, int action, int x, int y) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    static String shownScore(SurfaceView game) {
        return ((android.widget.TextView) field(game, "highScorenewtext")).getText().toString();
    }

    @After
    public void stopGames() throws InterruptedException {
        MobileAds.setFilled(true);
        UnityMonetization.setFilled(true);
        for (Activity activity : started) {
            View content = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
            if (content instanceof SurfaceView) {
                setField(content, "mGameRunning", false);
                Thread loop = (Thread) field(content, "GameThread");
                if (loop != null) {
                    loop.join();
                }
            }
        }
    }
}
