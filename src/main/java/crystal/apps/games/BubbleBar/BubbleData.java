package crystal.apps.games.BubbleBar;

/**
 * One row of the score board: name holds the saved score and score holds its rank.
 */
public class BubbleData {
    private String name;
    private String score;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }
}
