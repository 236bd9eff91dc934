package crystal.apps.games.BubbleBar;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v7.content.res.AppCompatResources;

/**
 * Turns a drawable, vectors included, into a bitmap of its intrinsic size, drawn through the
 * canvas it was given.
 */
public class ConvertVectorintoImage {
    private Context context;
    private Canvas canvas;

    public ConvertVectorintoImage(Context context, Canvas canvas) {
        this.context = context;
        this.canvas = canvas;
    }

    public Bitmap getBitmapFromVectorDrawable(int drawableId) {
        Drawable drawable = AppCompatResources.getDrawable(context, drawableId);
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        canvas.setBitmap(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }
}
