/*
 * Persists the chance count in the private preferences file "chances" under the key
 * "sharedchances". addNewChanceScore clears the file before writing, so the count is its only
 * entry. getnewChanceValue returns 2 when nothing has been stored.
 */
package crystal.apps.games.BubbleBar;

import android.content.Context;
import android.content.SharedPreferences;

class NewChanceScore {
    private String SharedChances="sharedchances";
    private final  String Chances="chances";
    SharedPreferences.Editor newChances;
    SharedPreferences newChanceSharedPreferences;
    Context context;
    public  NewChanceScore(Context context){
        this.context=context;
        newChances=context.getSharedPreferences(Chances,Context.MODE_PRIVATE).edit();
        newChanceSharedPreferences=context.getSharedPreferences(Chances,Context.MODE_PRIVATE);
    }
    public void addNewChanceScore(int chance){
        newChances.clear();
        newChances.putInt(SharedChances,chance);
        newChances.apply();
    }
    int getnewChanceValue(){
        return newChanceSharedPreferences.getInt(SharedChances,2);
    }
}
