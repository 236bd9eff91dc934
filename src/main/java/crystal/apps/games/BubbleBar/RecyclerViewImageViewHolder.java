/*
 * Holds the trophy image view and name view of a top-three leaderboard row, looked up once so
 * BubblelistScore can bind them on each reuse.
 */
package crystal.apps.games.BubbleBar;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public  class RecyclerViewImageViewHolder extends RecyclerView.ViewHolder {
     ImageView ScoreImage;
     TextView scorename;
     public RecyclerViewImageViewHolder(View itemView) {
        super(itemView);
        ScoreImage=itemView.findViewById(R.id.Scoreimageview);
        scorename=itemView.findViewById(R.id.bubbleScorename);
    }
}
