/*
 * Runs the start menu: it shows the stored chance count, opens the sound, score, normal and
 * classic game screens, and trades rewarded video ads for extra chances. chance is read from
 * ScoreSharedPreferences only in onCreate, so each change is followed by finish and
 * startActivity(getIntent()) to rebuild the screen with the new count. When chance is 0, the play
 * buttons offer an ad, and the ad's user id records which button asked. onRewarded uses that id to
 * decide whether to launch a game after crediting the reward. If no ad is loaded, 2 chances are
 * granted directly.
 */
package crystal.apps.games.BubbleBar;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

public class Play_Screen extends AppCompatActivity implements RewardedVideoAdListener{

    ImageView SoundSwitch;
    Button playGame;
    Button classic_play;
    Button RewardButton;
    Button hideButton;
    TextView TextScore;
    TextView HighScore1;
    TextView bonus;
    ImageView ScoreOfPlayer;
    /**
     * Chance count read at creation; a value of 0 sends both game buttons into the ad offer
     * instead of starting a game.
     */
    int chance;
    int anotherchance;
    SoundPlayer soundPlayer;
    ScoreVlues scoreVlues;
    ScoreSharedPreferences scoreSharedPreferences;
    NewChanceScore newChanceScore;
    AdsSafetyLogic adsSafetyLogic;
    private String  NO_MORE_CHANCES="No More Chances";
    /**
     * One builder shared by both game buttons; each click replaces its message and positive button
     * before showing a new dialog.
     */
    AlertDialog.Builder alertdialog;
    private int FIVE=10;
    private String GETREWARD="No More Chance Watch Ad to get Reward";
    private String YES="watch";
    private static final int ZERO=0;
    /**
     * The single rewarded ad instance; its user id carries the requesting button from show to
     * onRewarded.
     */
    private RewardedVideoAd mRewardedVideoAd;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_play__screen);

        playGame = findViewById(R.id.playGameimage);

        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");

        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);

        // The listener is set before the first load, so onRewardedVideoAdLoaded can enable the
        // reward button.
        mRewardedVideoAd.setRewardedVideoAdListener(this);

        alertdialog=new AlertDialog.Builder(this);

        adsSafetyLogic=new AdsSafetyLogic(this);

        hideButton=findViewById(R.id.hidebutton);

        loadRewardedVideoAd();

        RewardButton=findViewById(R.id.button);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        scoreSharedPreferences=new ScoreSharedPreferences(this);

        chance=scoreSharedPreferences.getScoreData();

        newChanceScore=new NewChanceScore(this);

        anotherchance=newChanceScore.getnewChanceValue();

        soundPlayer=new SoundPlayer(this);

        bonus=findViewById(R.id.Bonus);

        // For example, 3 stored chances display " x 3".
        bonus.setText(" x "+String.valueOf(chance));

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        SoundSwitch = findViewById(R.id.soundSwitch);

        scoreVlues=new ScoreVlues();

        SoundSwitch.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                soundPlayer.StoneClicked1();

                Intent launchIntent = new Intent(Play_Screen.this, SoundControl.class);

                startActivity(launchIntent);
            }
        });
        ScoreOfPlayer=findViewById(R.id.Scoreofplayer);

        ScoreOfPlayer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ScoresOfPlayers();
            }
        });
        playGame.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // With no chances left, a dialog offers an ad; otherwise the game starts at once.
                if(chance ==ZERO) {
                    if(alertdialog!=null){
                        alertdialog.setMessage(GETREWARD);
                        alertdialog.setPositiveButton(YES, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                soundPlayer.StoneClicked1();
                                // A ready ad is shown and tagged "play", so onRewarded starts this
                                // mode after crediting.
                                if(mRewardedVideoAd.isLoaded()) {
                                    mRewardedVideoAd.show();
                                    mRewardedVideoAd.setUserId("play");
                                }  else {
                                    // Without a loaded ad, 2 chances are granted anyway: 0 stored
                                    // becomes 2, written to both stores, then the menu is rebuilt
                                    // and the game opened.
                                    soundPlayer.StoneClicked1();
                                    int newChances=scoreSharedPreferences.getScoreData() + 2;
                                    newChanceScore.addNewChanceScore(newChances);
                                    scoreSharedPreferences.add(newChances);
                                    // The game activity is started last, so it lands above the
                                    // rebuilt menu.
                                    finish();
                                    startActivity(getIntent());
                                    startGame();

                                }

                            }
                        }).show();
                    }
                            // The toast appears on every click with no chances, together with the
                            // dialog.
                            Toast.makeText(Play_Screen.this, NO_MORE_CHANCES, Toast.LENGTH_SHORT).show();
                } else {
                    startGame();
                    soundPlayer.StoneClicked1();
                }

            }
        });
        classic_play=findViewById(R.id.classic_button);
        classic_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same flow as the play button, but the ad is tagged "classic" and the classic
                // mode is launched.
                if(chance ==ZERO) {
                    if(alertdialog!=null){
                        alertdialog.setMessage(GETREWARD);
                        alertdialog.setPositiveButton(YES, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                soundPlayer.StoneClicked1();
                                if(mRewardedVideoAd.isLoaded()) {
                                    mRewardedVideoAd.show();
                                    mRewardedVideoAd.setUserId("classic");
                                }  else {
                                    soundPlayer.StoneClicked1();
                                    int newChances=scoreSharedPreferences.getScoreData() + 2;
                                    newChanceScore.addNewChanceScore(newChances);
                                    scoreSharedPreferences.add(newChances);
                                    finish();
                                    startActivity(getIntent());
                                    ClassicGame();

                                }

                            }
                        }).show();
                    }
                    Toast.makeText(Play_Screen.this, NO_MORE_CHANCES, Toast.LENGTH_SHORT).show();
                } else {
                    ClassicGame();
                    soundPlayer.StoneClicked1();
                }
            }
        });
        RewardButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Here an ad only adds chances: the tag "show" makes onRewarded credit the reward
                // without starting a game.
                if(chance ==ZERO) {
                    if(mRewardedVideoAd.isLoaded()) {
                        mRewardedVideoAd.show();
                        mRewardedVideoAd.setUserId("show");
                    } else {
                        // Without a loaded ad, the 2-chance grant is applied and the menu rebuilt,
                        // but no game starts.
                        soundPlayer.StoneClicked1();
                        int newChances=scoreSharedPreferences.getScoreData() + 2;
                        newChanceScore.addNewChanceScore(newChances);
                        scoreSharedPreferences.add(newChances);
                        finish();
                        startActivity(getIntent());
                    }
                } else {
                    // For example, with 4 chances this reads "You Already have 4 Bonus no need to
                    // watch ad".
                    Snackbar.make(v,"You Already have "+chance+" Bonus no need to watch ad",Snackbar.LENGTH_LONG).show();
                }
            }
        });
    }
    private void ScoresOfPlayers(){
        soundPlayer.StoneClicked1();
        Intent launcherIntent=new Intent(this,ScoreActivity.class);
        startActivity(launcherIntent);
    }
    private void startGame(){
        Intent launcherIntent = new Intent(this, MainActivity.class);
        startActivity(launcherIntent);
    }
    public void ClassicGame(){
        Intent launcherIntent = new Intent(this, ClaasicActivity.class);
        startActivity(launcherIntent);
    }

    @Override
    public void onResume() {
        // The ad is resumed, paused and destroyed together with the activity's own lifecycle.
        mRewardedVideoAd.resume(this);
        super.onResume();
    }

    @Override
    public void onPause() {
        mRewardedVideoAd.pause(this);
        super.onPause();
    }

    @Override
    public void onDestroy() {
        mRewardedVideoAd.destroy(this);
        super.onDestroy();
        finish();
    }
    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode) {
    }
    @Override
    public void onRewardedVideoAdLeftApplication() {
    }
    @Override
    public void onRewardedVideoAdLoaded() {
        // An ad is ready: the reward button is enabled and hideButton shown until the ad closes.
        RewardButton.setEnabled(true);
        hideButton.setVisibility(View.VISIBLE);
    }
    @Override
    public void onRewardedVideoAdOpened() {
    }
    @Override
    public void onRewardedVideoCompleted() {
    }
    @Override
    public void onRewardedVideoStarted() {
    }
    @Override
    public void onBackPressed() {
        // Back sends the whole task to the background and finishes this screen instead of
        // returning to an earlier one.
        moveTaskToBack(true);
        finish();
    }
    @Override
    public void onRewardedVideoAdClosed() {
        // Restarting re-reads the stored chances so the bonus text reflects any reward. A fresh ad
        // is then requested for the next show. A reward that started a game has already done so.
        if(!isFinishing()) {
            finish();
            startActivity(getIntent());
        }
        // hideButton stays hidden until the next ad reports that it has loaded.
        hideButton.setVisibility(View.INVISIBLE);
        loadRewardedVideoAd();
    }

    @Override
    public void onRewarded(RewardItem rewardItem) {
        // The ad's amount is added to the stored count; for example, 1 stored and an amount of 3
        // gives 4.
        int newChances=scoreSharedPreferences.getScoreData() + rewardItem.getAmount();
        // The user id set when the ad was shown picks what follows the credit.
        String rewardSource=mRewardedVideoAd.getUserId();
        switch (rewardSource) {
            case "classic":
                // Every case writes the new total to both stores; only "classic" and "play" also
                // rebuild the menu and launch a game.
                newChanceScore.addNewChanceScore(newChances);
                scoreSharedPreferences.add(newChances);
                finish();
                startActivity(getIntent());
                ClassicGame();
                break;
            case "play":
                newChanceScore.addNewChanceScore(newChances);
                scoreSharedPreferences.add(newChances);
                finish();
                startActivity(getIntent());
                startGame();
                break;
            // For "show", the rebuild happens later in onRewardedVideoAdClosed, which finds the
            // activity still running.
            case "show":
                newChanceScore.addNewChanceScore(newChances);
                scoreSharedPreferences.add(newChances);
                break;
            // Any other id is credited the same way as "show".
            default:
                newChanceScore.addNewChanceScore(newChances);
                scoreSharedPreferences.add(newChances);
        }
    }
    /**
     * A new ad is requested at creation and again after each ad closes.
     */
    private void loadRewardedVideoAd() {
        mRewardedVideoAd.loadAd("ca-app-pub-0000000000000000/0000000000",new AdRequest.Builder().build());
    }
}
