/*
 * Stores one integer count of chances in the private "PlayerChances" preferences file and reads it
 * back. If nothing has been saved yet, the read falls back to 2.
 */
package crystal.apps.games.BubbleBar;

import android.content.Context;
import android.content.SharedPreferences;

public class ScoreSharedPreferences {
    Context context;
    SharedPreferences.Editor ScoreSharedPreference;
    SharedPreferences scoresharedPreferences;
    private final String PlayerChances = "PlayerChances";
    private String Chances = "chances";
    private int DEFAULT_VALUE = 2;


    public ScoreSharedPreferences(Context context) {
        this.context = context;
        ScoreSharedPreference = context.getSharedPreferences(PlayerChances, Context.MODE_PRIVATE).edit();
        scoresharedPreferences = context.getSharedPreferences(PlayerChances, Context.MODE_PRIVATE);

    }

    /**
     * Clears every entry in the file before writing, so only the chances key remains afterwards.
     * apply() writes asynchronously.
     */
    public void add(int cgances) {
        ScoreSharedPreference.clear();
        ScoreSharedPreference.putInt(Chances, cgances);
        ScoreSharedPreference.apply();
    }

    int getScoreData() {
        return scoresharedPreferences.getInt(Chances, DEFAULT_VALUE);
    }


}
