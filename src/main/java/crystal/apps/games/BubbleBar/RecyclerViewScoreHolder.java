/*
 * Holds the two text views of a lower leaderboard row: Scorename binds the ScoreView id and
 * scorenumber binds bubbleScorename.
 */
package crystal.apps.games.BubbleBar;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

public class RecyclerViewScoreHolder extends RecyclerView.ViewHolder {
    TextView Scorename;
    TextView scorenumber;
    public RecyclerViewScoreHolder(View itemView) {
        super(itemView);
        Scorename=itemView.findViewById(R.id.ScoreView);
        scorenumber=itemView.findViewById(R.id.bubbleScorename);
    }
}
