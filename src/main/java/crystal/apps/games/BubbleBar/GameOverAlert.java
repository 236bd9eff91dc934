/*
 * Builds a game-over dialog from gameoverlayout and shows it on demand. Its restart button
 * dismisses the dialog and recreates the hosting Activity, which restarts the game. AlertShow can
 * be called more than once because it detaches the reused views from their previous parents before
 * building a new dialog.
 */
package crystal.apps.games.BubbleBar;

import android.app.Activity;
import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class GameOverAlert {
     AlertDialog.Builder Gameoveralert;
     AlertDialog GameOverDialog;
     TextView Restart_Button;
     View GameOverRelativeLayout;
    RelativeLayout relativeLayout_over;
     Context context;

    /**
     * context must be an Activity, because RestartGame casts it in order to recreate it.
     */
    public GameOverAlert(final Context context) {
        this.context = context;
        Gameoveralert = new AlertDialog.Builder(context);
        GameOverRelativeLayout= LayoutInflater.from(context).inflate(R.layout.gameoverlayout,null);
        relativeLayout_over=GameOverRelativeLayout.findViewById(R.id.relativelayout_over);
        Gameoveralert.setView(GameOverRelativeLayout);
        Restart_Button=GameOverRelativeLayout.findViewById(R.id.restart_button);
        Restart_Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RestartGame();

            }
        });
    }
    /**
     * GameOverDialog is set by AlertShow, and the button can only be clicked inside a shown
     * dialog.
     */
    private void RestartGame(){
        GameOverDialog.dismiss();
        ((Activity)context).recreate();
    }
    public  void  AlertShow(){
        // Adding a view that still has a parent throws IllegalStateException, so the button is
        // detached before being re-added.
        if(Restart_Button.getParent()!=null){
            ((ViewGroup)Restart_Button.getParent()).removeView(Restart_Button);
        }
        relativeLayout_over.addView(Restart_Button);
        // The layout also keeps the parent of the last dialog that showed it.
        if(GameOverRelativeLayout.getParent()!=null){
            ((ViewGroup)GameOverRelativeLayout.getParent()).removeView(GameOverRelativeLayout);
        }
        GameOverDialog=Gameoveralert.show();
    }
}
