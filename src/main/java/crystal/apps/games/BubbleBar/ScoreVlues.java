/*
 * Holds one process-wide float in a static field, shared by every caller.
 */
package crystal.apps.games.BubbleBar;

public class ScoreVlues {
    public static float Score;

    public static final float getScore() {
        return Score;
    }

    public static void setScore(float score) {
        Score = score;
    }
}
