package crystal.apps.games.BubbleBar;

import android.graphics.Bitmap;

/**
 * Holds the bitmap it is given.
 */
public class BitmapCreation {
    Bitmap bitmap;

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
