package crystal.apps.games.BubbleBar;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.SurfaceTexture;
import android.util.DisplayMetrics;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSurfaceView;

/**
 * Test helper: Robolectric's SurfaceView has no surface, so the games' loops could not draw. This
 * gives each SurfaceView a valid surface whose canvas is a screen-sized bitmap, and paces the loop
 * like a display, one frame about every 16 ms of real time.
 */
@Implements(SurfaceView.class)
public class ShadowGameSurface extends ShadowSurfaceView {
    private final SurfaceHolder holder = new ScreenHolder();

    @Implementation
    @Override
    protected SurfaceHolder getHolder() {
        return holder;
    }

    static class ScreenHolder extends ShadowSurfaceView.FakeSurfaceHolder {
        private final Surface surface = new Surface(new SurfaceTexture(0)) {
            @Override
            public boolean isValid() {
                return true;
            }
        };
        private final DisplayMetrics metrics = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics();
        final Bitmap screen = Bitmap.createBitmap(metrics.widthPixels, metrics.heightPixels, Bitmap.Config.ARGB_8888);

        @Override
        public Surface getSurface() {
            return surface;
        }

        @Override
        public Canvas lockCanvas() {
            try {
                Thread.sleep(16);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            return new Canvas(screen);
        }
    }
}
