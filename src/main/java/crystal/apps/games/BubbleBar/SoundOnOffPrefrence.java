/*
 * Saves and loads the sound on/off flag as an integer under "soundvalue" in the private
 * "soundlocked" preferences file. SoundPlayer reads the same file and key directly. A value of 1
 * means on and 0 means off.
 */
package crystal.apps.games.BubbleBar;

import android.content.Context;
import android.content.SharedPreferences;

public class SoundOnOffPrefrence {
    Context context;
    SharedPreferences.Editor SoundOnoffSharedPreferences;
    SharedPreferences SoundValue;
    private final String SOUNDLOCKED = "soundlocked";
    private final String SOUNDVALUE = "soundvalue";

    SoundOnOffPrefrence(Context context) {
        this.context = context;
        SoundOnoffSharedPreferences = context.getSharedPreferences(SOUNDLOCKED, Context.MODE_PRIVATE).edit();
        SoundValue = context.getSharedPreferences(SOUNDLOCKED, Context.MODE_PRIVATE);

    }

    public void addValue(int value) {
        SoundOnoffSharedPreferences.putInt(SOUNDVALUE, value);
        SoundOnoffSharedPreferences.apply();
    }

    int getSoundValue() {
        // With nothing saved, sound counts as on (1).
        return SoundValue.getInt(SOUNDVALUE, 1);
    }
}
