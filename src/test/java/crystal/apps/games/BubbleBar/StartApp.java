/*
 * Follows the path a user's launch takes, reading the launcher activity from the package manager
 * instead of naming a class, so each screen shown is the one the manifest and the splash's intent
 * pick.
 */
package crystal.apps.games.BubbleBar;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The app's start with Robolectric as its host: `mvn -B -ntp test -Dtest=StartApp`. It starts the
 * manifest's launcher activity, lets the splash open the menu, and starts the menu from the
 * splash's intent. Each screen's texts are printed and its picture written to target/screens/.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends Screens {

    @Test
    public void start() throws Exception {
        // getLaunchIntentForPackage resolves the activity that the manifest marks as the launcher.
        Intent launch = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        // Class.forName with asSubclass turns the intent's class name into an Activity class that
        // start can build, and the launch intent is handed over so the activity sees it as Android
        // would.
        Activity splash = start(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch);
        show(splash);
        // Waits in real time for the splash to finish before taking the intent it started.
        waitUntil(splash::isFinishing);
        Intent menuIntent = shadowOf(splash).getNextStartedActivity();
        show(start(Class.forName(menuIntent.getComponent().getClassName()).asSubclass(Activity.class), menuIntent));
    }

    /**
     * Prints the visible texts, draws the decor view into a bitmap of its size and writes it as a
     * PNG named after the activity; mkdirs creates target/screens on first use.
     */
    private static void show(Activity activity) throws IOException {
        String name = activity.getClass().getSimpleName();
        System.out.println("== " + name);
        printTexts(activity.getWindow().getDecorView());
        View screen = activity.getWindow().getDecorView();
        // NATIVE graphics mode makes draw put real pixels into the bitmap, and setup has already
        // laid the decor view out, so it has a size.
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        File file = new File("target/screens", name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality of 100 has no effect.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("picture: " + file);
    }

    private static void printTexts(View view) {
        // A view that is not visible skips its whole subtree, children included.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are left out, and disabled views are marked as such.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText() + (view.isEnabled() ? "" : " (disabled)"));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
