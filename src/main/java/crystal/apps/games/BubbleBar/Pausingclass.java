/*
 * Persists one pause value as an integer in a private preferences file. add clears the file and
 * stores the value, and getpauseValue reads it back, giving 1 when nothing has been stored.
 */
package crystal.apps.games.BubbleBar;

import android.content.Context;
import android.content.SharedPreferences;

public class Pausingclass {
    private final String PausingValue="pausingValue";
    SharedPreferences.Editor PausingShared;
    SharedPreferences Pausing;
    private int ONE=1;
    private String Pause="Pause";
    Pausingclass(Context context) {
        PausingShared = context.getSharedPreferences(PausingValue, Context.MODE_PRIVATE).edit();
        Pausing = context.getSharedPreferences(PausingValue, Context.MODE_PRIVATE);
    }
    public void add(int value) {
        PausingShared.clear();
        PausingShared.putInt(Pause, value);
        PausingShared.apply();
    }
    int getpauseValue(){
        return Pausing.getInt(Pause,ONE);
    }

}
