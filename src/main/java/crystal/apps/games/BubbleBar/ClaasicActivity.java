/*
 * Hosts the classic game mode by showing a ClassicView full screen in portrait. Pause and resume
 * are forwarded to the view, so its work follows the activity's foreground state. The back button
 * is swallowed, so the screen can't be left that way.
 */
package crystal.apps.games.BubbleBar;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.app.AppCompatDelegate;
import android.view.WindowManager;

public class ClaasicActivity extends AppCompatActivity {

    ClassicView classicView;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        getWindow().setFlags (WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        classicView =  new ClassicView(this);

        setContentView(classicView);

        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);

    }
    @Override
    protected void onPause()
    {
        super.onPause();
         // super.onPause runs before the view is told to pause.
         classicView.pause();
    }

    @Override
    protected void onResume()
    {
        super.onResume();

        try
        {
            // resume may throw InterruptedException, which is only printed, so the activity still
            // finishes resuming.
            classicView.resume();
        }

        catch (InterruptedException e)
        {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        finish();
    }

    @Override
    public void onBackPressed() {
    }
}
