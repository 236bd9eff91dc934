package crystal.apps.games.BubbleBar;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Holds one int under "Pause" in the "pausingValue" file, and reads default to 1. add clears the
 * file before writing.
 */
public class Pausingclass {
    private final String PlayerChances="pausingValue";
    SharedPreferences.Editor PausingShared;
    SharedPreferences Pausing;
    private int ONE=1;
    private String Pause="Pause";
    Pausingclass(Context context) {
        PausingShared = context.getSharedPreferences(PlayerChances, Context.MODE_PRIVATE).edit();
        Pausing = context.getSharedPreferences(PlayerChances, Context.MODE_PRIVATE);
    }
    public void add(int score) {
        PausingShared.clear();
        PausingShared.putInt(Pause, score);
        PausingShared.apply();
    }
    int getpauseValue(){
        return Pausing.getInt(Pause,ONE);
    }

}
