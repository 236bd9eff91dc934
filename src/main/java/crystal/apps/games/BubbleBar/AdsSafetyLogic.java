/*
 * Persists one integer in a private preferences file. The constructor opens an editor and a reader
 * on the same file, setlimitValue stores the value, and getLimitValue reads it back, giving 0 when
 * nothing has been stored.
 */
package crystal.apps.games.BubbleBar;

import android.content.Context;
import android.content.SharedPreferences;

public class AdsSafetyLogic {
    private Context context;
    private String LIMITSTART="Limit_start";
    SharedPreferences.Editor limitesharedPreferences;
    SharedPreferences limitedsharedPreference;
    String Limit_value="value";
    private int ZERO=0;

    public AdsSafetyLogic(Context context) {
        this.context=context;
        limitesharedPreferences=context.getSharedPreferences(LIMITSTART,Context.MODE_PRIVATE).edit();
        limitedsharedPreference=context.getSharedPreferences(LIMITSTART,Context.MODE_PRIVATE);
    }
    public void setlimitValue(int value) {
        // Clearing first removes any other keys, so this value is the file's only entry.
        limitesharedPreferences.clear();
        limitesharedPreferences.putInt(Limit_value, value);
        limitesharedPreferences.apply();
    }
    public int getLimitValue() {
        return limitedsharedPreference.getInt(Limit_value, ZERO);
    }

}
