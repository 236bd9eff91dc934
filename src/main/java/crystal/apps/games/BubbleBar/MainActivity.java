/*
 * Builds the activity's only view in code rather than from a layout, after locking portrait and
 * hiding the status bar, and forwards pause and resume to that view.
 */
package crystal.apps.games.BubbleBar;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;

/**
 * Hosts a GameView, the normal mode, full screen in fixed portrait. Pausing and resuming the view
 * follow the activity's lifecycle.
 */
public class MainActivity extends AppCompatActivity {

    GameView gameView;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        getWindow().setFlags (WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        gameView = new GameView(this);

        setContentView(gameView);
    }
    @Override
    protected void onPause()
    {
        super.onPause();
        // GameTest shows that once game over has stopped the loop, a pause and then a resume do
        // not start a new loop thread.
        gameView.pause();
    }

    @Override
    protected void onResume()
    {
        super.onResume();

        // resume throws the checked InterruptedException, which onResume cannot declare, so it is
        // caught here and only printed; the activity stays resumed either way.
        try
        {
            gameView.resume();
        }

        catch (InterruptedException e)
        {
            e.printStackTrace();
        }
    }
}
