/*
 * Runs a tap-the-falling-bubbles game on a SurfaceView. A background thread runs run(), which
 * moves three bubbles down, checks the level, target and game-over rules and paints each frame.
 * Meanwhile onTouch on the UI thread scores hits and sends each hit bubble back above the screen.
 * Both sides share the ball coordinates, Score and level through plain fields; pausing clears
 * mGameRunning and joins the thread, and every restart of the loop creates a new Thread. A game
 * over or the main-menu button spends one stored chance, and when none are left a rewarded ad, or
 * a direct grant when no ad is ready, adds chances and reopens MainActivity.
 */
package crystal.apps.games.BubbleBar;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;
import android.support.v7.app.AlertDialog;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.unity3d.ads.UnityAds;
import com.unity3d.services.IUnityServicesListener;
import com.unity3d.services.UnityServices;
import com.unity3d.services.monetization.IUnityMonetizationListener;
import com.unity3d.services.monetization.UnityMonetization;
import com.unity3d.services.monetization.placementcontent.ads.IShowAdListener;
import com.unity3d.services.monetization.placementcontent.ads.ShowAdPlacementContent;
import com.unity3d.services.monetization.placementcontent.core.PlacementContent;

import java.util.ArrayList;

/**
 * Acts as its own surface callback, touch listener, click listener for the rewarded-ad button and
 * Unity Monetization listener, so all wiring points back at this one object.
 */
public class GameView extends SurfaceView  implements Runnable, View.OnTouchListener, SurfaceHolder.Callback, IUnityServicesListener, IShowAdListener, IUnityMonetizationListener, View.OnClickListener {

    Thread GameThread;
    /**
     * PauseImage and Playimage hold the same 5 dp corner position, set each frame in draw; the
     * three *Value fields are each bubble's drawn Y, recomputed in BallIncrement.
     */
    int PauseImageX,PauseImageY,PlayimageX,PlayimageY,RedBallX,RedBallY,BlueBallValue,GreenBallValue,YellowBallValue;
    SharedPreferences.Editor highScorenew;
    boolean mGameRunning = false;
    int total_score;
    int MAGNETIA=R.drawable.magnetia;
    int LIGHT_BLUE=R.drawable.lightblue;
    int RED_BUBBLE=R.drawable.newredbubble;
    int YELLOW_BUBBLE=R.drawable.newyellowbubble;
    int GREEN_BUBBLE=R.drawable.lightgreen;
    int LIGHT_YELLOW=R.drawable.lightyellow;
    int LIGHT_RED=R.drawable.lightred;
    ArrayList<Bitmap> arrayList=new ArrayList<>(32);
    /**
     * Field initializers run after super(context) and before the constructor body, so
     * getResources() is usable here, and their order matters for mutliple below.
     */
    Bitmap lightred=BitmapFactory.decodeResource(getResources(),LIGHT_RED);
    Bitmap darkYellow=BitmapFactory.decodeResource(getResources(),YELLOW_BUBBLE);
    Bitmap redbubble=BitmapFactory.decodeResource(getResources(),RED_BUBBLE);
    Bitmap magnetiabubble=BitmapFactory.decodeResource(getResources(),MAGNETIA);
    Bitmap greenbubble=BitmapFactory.decodeResource(getResources(),GREEN_BUBBLE);
    Bitmap blueball=BitmapFactory.decodeResource(getResources(),LIGHT_BLUE);
    Bitmap yellowbubble=BitmapFactory.decodeResource(getResources(),LIGHT_YELLOW);
    Bitmap heart=BitmapFactory.decodeResource(getResources(),R.drawable.redheart);
    /**
     * Bubbles start 1000 px above their base line; at density 2 they fall 18 px a frame, so they
     * need 56 frames to climb back to 0.
     */
    int BlueBallY=-1000,YellowBallY=-1000,GeenBallY=-1000;
    private static final int TARGET_SCORE=1000;
    /**
     * Multiplies SPEED; the first level-up sets it to 3.5 and later ones leave it there, so the
     * fall rate changes once, from 9 dp to 10.5 dp per frame.
     */
    float VELOCITY=3; //Ball Velocity
    /**
     * Per-frame steps for RedBallX and RedBallY, which BallIncrement advances but nothing draws.
     */
    int x=5,y=3;
    private int Score=0;
    private String StatesClick=null;
    int level=1;
    int imageIndex=0;
    /**
     * Skins for level-ups, cycled by imageIndex; it reads bitmap fields declared above, already
     * decoded because fields initialize in order. Its 11 entries repeat redbubble, greenbubble and
     * magnetiabubble and end with the heart.
     */
    Bitmap[ ] mutliple={redbubble,blueball,yellowbubble,greenbubble,magnetiabubble,redbubble,darkYellow,lightred,greenbubble,magnetiabubble,heart};
    /**
     * Size in dp; draw multiplies it by density, giving 160 px at density 2.
     */
    private float ScoreSize = 80;
    private String unityGameId = "YOUR_UNITY_GAME_ID";
    /**
     * Only a completed ad on this placement grants chances in onAdFinished, and onClick looks up
     * the same placement.
     */
    private String rewardedPlacementId = "bubblebaradmob";
    Context context;
    SoundPlayer mysoundplayer;
    Activity activity;
    TextView ScoreTextView;
    /**
     * Holds the pause state: onTouch records 0 when the pause icon is hit, the resume and
     * main-menu buttons record 1, and resume() reads it back.
     */
    Pausingclass pausingclass;
    NewChanceScore newChancesScore;
    int total_bonus;
    float density;
    private float SPEED;
    SurfaceHolder mSurfaceHolder;
    TextView bonusText;
    LinearLayout linear;
    Intent playScreenIntent;
    Vibrator vibration;
    GameOverAlert Gameoveralert;
    BubbleDbHelper bubbleDbHelper;
    SQLiteDatabase db;
    AlertDialog.Builder alertDialog;
    View viewretry;
    TextView restartButton;
    TextView highScorenewtext;
    RelativeLayout mainmenu;
    /**
     * Assigned once from the game-over layout; it shows one less than the chance count read at
     * start.
     */
    private final TextView ScoreText;
    AlertDialog gameoveralert;
    ScoreVlues scoreValueshared;
    SoundPlayer soundPlayer;
    ScoreSharedPreferences scoreSharedPreferences;
    /**
     * Chance count read once in the constructor; resume() will not start the loop while it is 0.
     */
    int scoredata;
    int BlueBallX,GreenBallX,YellowBallX;
    BitmapCreation bitmapCreation;
    Canvas canvas;
    int Canvas_width,Canvas_height;
    ConvertVectorintoImage convertVectorintoImage;
    View PauseandPlay;
    LinearLayout linearLayout;
    AlertDialog dialog;
    View nomorechanceview;
    Button nomorechancebutton;
    Button RewardedAds;
    AlertDialog nomorechancedialog;
    Bitmap PauseBitmap;
    Bitmap mybitmap;
    int Display_height;
    int Display_width;



    //Initialize GameView
    public GameView(Context context){
        super(context);
        this.context=context;
        mysoundplayer=new SoundPlayer(context);
        // The cast requires an Activity context; dialogs, display metrics, startActivity and
        // finish() all go through it.
        activity=(Activity)context;
        // Registers this view as the monetization listener; the last argument is the test-mode
        // flag, here off.
        UnityMonetization.initialize(activity, unityGameId, this,false);
        setExplotionImage();
        ScoreTextView=new TextView(context);
        pausingclass=new Pausingclass(context);
        newChancesScore=new NewChanceScore(context);
        // Chances left when the view was built; a game over or the main-menu button stores
        // total_bonus - 1, so a stored 3 becomes 2.
        total_bonus=newChancesScore.getnewChanceValue();
        density = getResources().getDisplayMetrics().density;
        // A base speed of 3 dp in pixels, 6 px at density 2, later multiplied by VELOCITY.
        SPEED=3*density;
        mSurfaceHolder=getHolder();
        mSurfaceHolder.addCallback(this);
        bonusText=new TextView(context);
        linear=new LinearLayout(context);
        bonusText.setText("Hello to bonus ");
        bonusText.setTextColor(Color.WHITE);
        playScreenIntent=new Intent(context,Play_Screen.class);
        vibration=(Vibrator)context.getSystemService(Context.VIBRATOR_SERVICE);
        Gameoveralert=new GameOverAlert(context);
        bubbleDbHelper=new BubbleDbHelper(context);
        // Opened once and kept for the view's life; both restart paths write the final score
        // through it.
        db=bubbleDbHelper.getWritableDatabase();
        alertDialog=new AlertDialog.Builder(context);
        viewretry=LayoutInflater.from(context).inflate(R.layout.gameoverlayout,null);
        restartButton=viewretry.findViewById(R.id.restart_button);
        highScorenewtext=viewretry.findViewById(R.id.highScoretext11);
        mainmenu=viewretry.findViewById(R.id.main_menu);
        ScoreText=viewretry.findViewById(R.id.textView17);
        if (viewretry.getParent() != null) {
            ((ViewGroup)viewretry.getParent()).removeView(viewretry);
        }
        // One builder makes all three dialogs, so each setView and setCancelable must come right
        // before its own create(); the later setView calls replace the view only for the dialogs
        // made after them.
        alertDialog.setView(viewretry);
        alertDialog.setCancelable(false);
        gameoveralert = alertDialog.create();
        gameoveralert.setCanceledOnTouchOutside(false);
        // Game-over main menu: saves the score, returns to Play_Screen and finishes this activity.
        mainmenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RestartGame();
                mysoundplayer.StoneClicked1();
                gameoveralert.dismiss();
            }
        });

        // Game-over restart: saves the score and recreates this activity, which builds a fresh
        // GameView.
        restartButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Restartgaming();
                mysoundplayer.StoneClicked1();
                gameoveralert.dismiss();

            }
        });
        scoreValueshared=new ScoreVlues();
        soundPlayer=new SoundPlayer(context);
        scoreSharedPreferences=new ScoreSharedPreferences(context);
        scoredata=scoreSharedPreferences.getScoreData();
        ScoreTextView.setText(" "+scoredata);
        // Shows one less than the stored chance count, the same value a game over will write.
        ScoreText.setText(String.valueOf(scoredata-1));
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        Display_height=metrics.heightPixels;
        Display_width = metrics.widthPixels;
        // Math.random() times the width minus the bubble width can be negative, for example 0.01 *
        // 1080 - 150 = -139; update() then replaces a negative X with the bubble width.
        BlueBallX=(int)Math.floor(Math.random() * Display_width - greenbubble.getWidth());
        GreenBallX=(int)Math.floor(Math.random() * Display_width - greenbubble.getWidth());
        YellowBallX=(int)Math.floor(Math.random() * Display_width - yellowbubble.getWidth());
        bitmapCreation=new BitmapCreation();
        bitmapCreation.setBitmap(blueball);
        setOnTouchListener(this);
        // A Canvas with no bitmap; its height feeds Canvas_height, and run() later replaces this
        // field with each locked surface canvas.
        canvas =new Canvas();
        Canvas_width=canvas.getWidth();
        // Canvas_height is added to each bubble's Y in BallIncrement, so it shifts where all three
        // are drawn and hit-tested.
        Canvas_height=canvas.getHeight()-100;
        convertVectorintoImage=new ConvertVectorintoImage(context,canvas);
        PauseandPlay=activity.getLayoutInflater().inflate(R.layout.pauseandplay,null);
        linearLayout=PauseandPlay.findViewById(R.id.linear);
        if(PauseandPlay.getParent()!=null){
            ((ViewGroup)PauseandPlay.getParent()).removeView(PauseandPlay);
        }
        SoundPlayer.Achivement();
        // Second dialog from the shared builder, the pause dialog: the back key may close it, a
        // touch outside may not.
        alertDialog.setView(PauseandPlay);
        alertDialog.setCancelable(true);
        dialog= alertDialog.create();
        dialog.setCanceledOnTouchOutside(false);
        Button resumeButton=PauseandPlay.findViewById(R.id.resume);
        Button mainMenuButton=PauseandPlay.findViewById(R.id.main_menu);
        //Dialog shown when no more chances are left
        nomorechanceview= LayoutInflater.from(context).inflate(R.layout.gobackandgetreward,null);
        nomorechancebutton=nomorechanceview.findViewById(R.id.main_menu);
        RewardedAds=nomorechanceview.findViewById(R.id.rewareded_button);
        if(nomorechanceview.getParent()!=null){
            ((ViewGroup)nomorechanceview.getParent()).removeView(nomorechanceview);
        }
        SoundPlayer.Achivement();
        // Third dialog, for no chances left; with both cancel routes off, only its buttons close
        // it.
        alertDialog.setView(nomorechanceview);
        alertDialog.setCancelable(false);
        nomorechancedialog=alertDialog.create();
        nomorechancedialog.setCanceledOnTouchOutside(false);
        // The rewarded-ads button is handled by this view's own onClick.
        RewardedAds.setOnClickListener(this);
        // Created here so pause() and surfaceDestroyed() have a thread to join even before the
        // first start; joining an unstarted thread returns at once.
        GameThread=new Thread(this);
        nomorechancebutton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is set before starting because run() loops only while it is true.
                mGameRunning = true;
                GameThread=new Thread(GameView.this);
                GameThread.start();
                Intent intent = new Intent(context,Play_Screen.class);
                context.startActivity(intent);

            }
        });
        resumeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                try {
                    // Records the play state before resume(), whose play branch starts the loop or
                    // shows the no-more-chances dialog.
                    pausingclass.add(1);
                    resume();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                mysoundplayer.StoneClicked1();
            }
        });
        //Main menu clicked
        mainMenuButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaving for the menu costs a chance, the same as a game over.
                total_score=total_bonus-1;
                newChancesScore.addNewChanceScore(total_score);
                scoreSharedPreferences.add(total_score);
                Intent intent = new Intent(context, Play_Screen.class);
                context.startActivity(intent);
                mysoundplayer.StoneClicked1();
                pausingclass.add(1);
                activity.finish();
            }
        });
        //Convert Drawable into Bitmap
        PauseBitmap=convertVectorintoImage.getBitmapFromVectorDrawable(R.drawable.ic_pause_black_24dp);
        mybitmap=PauseBitmap;
    }


    /**
     * Saves the score as a row through BubbleDbHelper, then recreates the activity so a new
     * GameView starts from Score 0.
     */
    private void Restartgaming() {
        bubbleDbHelper.addValues(db,String.valueOf(Score));
        ((Activity)context).recreate();
    }

    /**
     * Saves the score, opens Play_Screen and finishes this activity so the ended game is removed.
     */
    private void RestartGame() {
        //Add Values to the Database
        bubbleDbHelper.addValues(db,String.valueOf(Score));
        Intent intent=new Intent(context,Play_Screen.class);
        context.startActivity(intent);
        activity.finish();
    }


    /**
     * Game loop on GameThread; it keeps going until pause() or surfaceDestroyed() clears
     * mGameRunning.
     */
    @Override
    public void run() {
        // called looply
        // locking the canvas -> do calculation + draw
        while (mGameRunning) {
            // Holding the holder's lock keeps one frame's update, lock, draw and post together.
            synchronized (mSurfaceHolder) {
                // asking if surface is ready for writing
                if (mSurfaceHolder.getSurface().isValid()) {
                    update();
                    // Stored in the field so AnimatingBalls, called from draw, paints on this same
                    // locked canvas.
                    canvas = mSurfaceHolder.lockCanvas();
                    canvas.save();
                    draw(canvas);
                    mSurfaceHolder.unlockCanvasAndPost(canvas);
                }
            }

        }
    }
    //Update function
    private void update() {
        /*The target score is checked here
         *If the target score has been reached
         *the balls are moved back and the game is paused
         */

        if(Score==TARGET_SCORE){
            BlueBallY=-400;
            GeenBallY=-400;
            YellowBallY=-400;
            //The Game is paused on the main thread
            //after a short delay
            final Handler handler=new Handler(Looper.getMainLooper());
            // pause() joins the game thread, so it cannot run on that thread, which would wait on
            // itself; posting to the main looper runs it there 25 ms later.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    pause();
                }
            },25);
        }
        //Every 50 points the level rises and the ball image changes
        if(Score > (50*level))
        {
            VELOCITY=3.5f;
            level++;
            imageIndex++;
            if(imageIndex==mutliple.length){
                imageIndex=0;
            }
            // Half a star per level, so 1.0 at level 2.
            NamingClass.setStars(0.5f*level);
            SoundPlayer.rewardSound();
            // From here on all three bubbles share the same skin.
            yellowbubble=mutliple[imageIndex];
            blueball=mutliple[imageIndex];
            greenbubble=mutliple[imageIndex];

        }
        GameOver();
        // A negative X left by the random spawn is replaced with a bubble width, so the bubble's
        // left edge stays on screen.
        if(BlueBallX<0){
            BlueBallX=blueball.getWidth();
        }
        if(YellowBallX<0){
            YellowBallX=yellowbubble.getWidth();
        }
        if(GreenBallX<0){
            GreenBallX=yellowbubble.getWidth();
        }
    }

    //GameOver Function
    private void GameOver() {
        // A drawn Y past the display height means the bubble fell off the bottom; the post spends
        // a chance, stops the loop, then shows the game-over dialog on the main thread.
        if(BlueBallValue>Display_height){
            //when the GameOver then the Thread is also stoped
            canvas.drawColor(Color.RED);
            final Handler handler=new Handler(Looper.getMainLooper());
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Both stores get the same reduced count, and pause() comes before AlertCall
                    // so the loop has stopped when the dialog shows.
                    total_score=total_bonus-1;
                    newChancesScore.addNewChanceScore(total_score);
                    scoreSharedPreferences.add(total_score);
                    pause();
                    AlertCall();
                }
            }, 25);
        }
        // Same game-over path for the yellow bubble.
        if(YellowBallValue>Display_height){
            canvas.drawColor(Color.RED);
            final Handler handler=new Handler(Looper.getMainLooper());
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    total_score=total_bonus-1;
                    newChancesScore.addNewChanceScore(total_score);
                    scoreSharedPreferences.add(total_score);
                    pause();
                    AlertCall();
                }
            }, 25);
        }
        // Same game-over path for the green bubble.
        if(GreenBallValue>Display_height){
            //when the GameOver then the Thread is also stoped
            canvas.drawColor(Color.RED);
            final Handler handler=new Handler(Looper.getMainLooper());
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    total_score=total_bonus-1;
                    newChancesScore.addNewChanceScore(total_score);
                    scoreSharedPreferences.add(total_score);
                    pause();
                    AlertCall();
                }
            }, 25);
        }
    }


    //Draw the Canvas
    @Override
    public void draw(Canvas canvas) {
        // Called by run() with the locked canvas; it advances the bubbles, runs update() a second
        // time in the frame, then paints background, bubbles, score, target text and pause icon in
        // that order.
        super.draw(canvas);
        BallIncrement();
        // The pause hit box and the pause icon share this 5 dp origin, 10 px at density 2.
        PauseImageX=(int)(5*density);
        PauseImageY=(int)(5*density);
        PlayimageX=(int)(5*density);
        PlayimageY=(int)(5*density);
        // Start X of the target text, 65 dp in from the right edge: 130 px at density 2.
        int targetX=canvas.getWidth()-(int)(65*density);
        canvas.drawColor(getResources().getColor(R.color.LIGHTBLACK));
        highScorenewtext.setText(String.valueOf(Score));
        BonusBall();
        update();
        AnimatingBalls();
        // Set the color for paint
        Paint paint=new Paint();
        paint.setColor(Color.WHITE);
        //Specify The X and Y co-ordinates
        //Centered AT  the TextX,TextY
        int TextX =(int)((canvas.getWidth()/2)-(paint.descent()+paint.ascent())/2);
        int TextY=75;
        // Set the align for the score
        paint.setTextAlign(Paint.Align.CENTER);
        //set the Score Size of the Screen
        paint.setTextSize(ScoreSize*density);
        //Draw the Score on the X and Y cordinates
        canvas.drawText(String.valueOf(Score), TextX, TextY*density, paint);
        /*
         * The target label and the target score
         * are drawn at the top right
         */
        float TargetLabelY=30*density;
        float TargetScoreY=50*density;
        Paint ScoreProps=new Paint();
        ScoreProps.setTextSize(getResources().getDimensionPixelSize(R.dimen.targetSize));
        ScoreProps.setColor(getResources().getColor(R.color.white));
        // The label's baseline is 30 dp down and the value's 50 dp, both drawn at targetX.
        canvas.drawText(getResources().getString(R.string.target),targetX,TargetLabelY,ScoreProps);
        canvas.drawText(getResources().getString(R.string.target_Score),targetX,TargetScoreY,ScoreProps);
        // Drawn at the same origin onTouch tests, so the icon and its hit box line up.
        canvas.drawBitmap(mybitmap,PlayimageX,PlayimageY,null);

    }

    /**
     * Moves each bubble down by SPEED*VELOCITY; += on an int truncates, so at density 2.4 with
     * VELOCITY 3, -1000 + 21.6 = -978.4 becomes -978.
     */
    private void BallIncrement() {
        //ITs called for the Increment of the Ball
        BlueBallY+=SPEED*VELOCITY;
        YellowBallY+=SPEED*VELOCITY;
        GeenBallY+=SPEED*VELOCITY;
        RedBallX+=x;
        RedBallY+=y;
        // Draw and hit testing use these values: the base Y plus Canvas_height.
        BlueBallValue=Canvas_height+BlueBallY;
        YellowBallValue=Canvas_height+YellowBallY;
        GreenBallValue=Canvas_height+GeenBallY;
    }
    private void BonusBall() {
    }

    void ondestroyed(){
    }

    /**
     * Draws on the canvas field, which run() set to the locked canvas; a NullPointerException here
     * skips the bubbles for that frame.
     */
    private void AnimatingBalls() {
        try{
            canvas.drawBitmap(blueball,BlueBallX,BlueBallValue,null);
            canvas.drawBitmap(yellowbubble,YellowBallX,YellowBallValue,null);
            canvas.drawBitmap(greenbubble,GreenBallX,GreenBallValue,null);
        }catch (NullPointerException ne){}
    }

    /**
     * Stops the loop and waits for GameThread to leave run(); its callers are a main-looper post
     * and the touch handler, never the game thread.
     */
    public void pause(){
        mGameRunning=false;
        try{
            GameThread.join();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }


    /**
     * Plays the sound and shows the non-cancelable game-over dialog, whose two buttons are the
     * only way out.
     */
    private void AlertCall() {
        SoundPlayer.Achivement();
        gameoveralert.show();
    }

    /**
     * A recorded value of 1 means play. A new loop thread starts only while scoredata is non-zero.
     * With none left, the no-more-chances dialog shows instead at 250 x 340 dp, which is 500 x 680
     * px at density 2. Any other value records 1, stops the loop and shows the pause dialog. A
     * round that is over stays over behind its game-over dialog.
     */
    public void resume() throws InterruptedException {
        if(gameoveralert.isShowing()) return;
        if(pausingclass.getpauseValue()==1){
            if(scoredata!=0){
                mGameRunning=true;
                GameThread=new Thread(this);
                GameThread.start();
            }else{
                nomorechancedialog.show();
                nomorechancedialog.getWindow().setLayout((int)(250*density),(int)(340*density));
            }
        }
        else
        {
            // Records 1 so the next resume() takes the play branch.
            pausingclass.add(1);
            mGameRunning=false;
            GameThread=new Thread(this);
            GameThread.join();
            PauseAlertCall();
        }
    }

    //TouchListener Function Here
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Truncated to int pixels to match the int hit boxes.
        int touchX=(int)event.getX();
        int touchY=(int)event.getY();
        // Every touch event, moves included, writes the current Score to the highnewScore
        // preferences under Scoretextnew.
        SharedPreferences highScoreSharedpreferencesnew=context.getSharedPreferences("highnewScore",Context.MODE_PRIVATE);
        highScorenew=highScoreSharedpreferencesnew.edit();
        highScorenew.putInt("Scoretextnew",Score);
        highScorenew.apply();
        //Handle touch down and touch up
        switch(event.getAction()){
            case MotionEvent.ACTION_DOWN:{
                // The hit box is half-open: x in [GreenBallX, GreenBallX + width) and y in
                // [GreenBallValue, GreenBallValue + height).
                if(touchX >= GreenBallX && touchX < GreenBallX + greenbubble.getWidth() &&touchY>=GreenBallValue && touchY<(GreenBallValue+greenbubble.getHeight())){
                    // One point per bubble below 500 and two from 500 up.
                    if(Score>=500){
                        Score+=2;
                    }
                    else
                    {
                        Score+=1;
                    }
                    soundPlayer.hitSound();
                    GreenBallX=(int)Math.floor(Math.random() * Display_width - greenbubble.getWidth());
                    // Each color restarts at its own height, green -300, blue -200, yellow -100,
                    // so bubbles that are hit come back at staggered heights.
                    GeenBallY=-300;
                    StatesClick="Perfect";
                }
                if(touchX >= BlueBallX && touchX < (BlueBallX + blueball.getWidth()) &&touchY>=BlueBallValue && touchY < (BlueBallValue+blueball.getHeight()))
                {
                    soundPlayer.hitSound();
                    BlueBallX=(int)Math.floor(Math.random() * Display_width - blueball.getWidth());
                    if(Score>=500){
                        Score+=2;
                    }
                    else
                    {
                        Score+=1;
                    }
                    BlueBallY=-200;
                    StatesClick="Wow";
                }
                if(touchX >= YellowBallX && touchX < (YellowBallX + yellowbubble.getWidth()) &&touchY>=YellowBallValue && touchY < (YellowBallValue+yellowbubble.getHeight())){
                    YellowBallX=(int)Math.floor(Math.random() * Display_width - yellowbubble.getWidth());
                    if(Score>=500){
                        Score+=2;
                    }
                    else
                    {
                        Score+=1;
                    }
                    soundPlayer.hitSound();
                    YellowBallY=-100;
                    StatesClick="Excellent";
                }
                // The pause icon uses the same half-open box at the 5 dp origin; recording 0 marks
                // the game paused for resume().
                if(touchX>=PauseImageX&&touchX<(PauseImageX+mybitmap.getWidth())&&touchY>=PauseImageY&&touchY<(PauseImageY+mybitmap.getHeight())){
                    pause();
                    PauseAlertCall();
                    mysoundplayer.StoneClicked1();
                    pausingclass.add(0);
                }
                break;
            }
            case MotionEvent.ACTION_UP:{
                // Checked on release as well, with the same effect as on press.
                if(touchX>=PauseImageX&&touchX<(PauseImageX+mybitmap.getWidth())&&touchY>=PauseImageY&&touchY<(PauseImageY+mybitmap.getHeight())){
                    pause();
                    PauseAlertCall();
                    mysoundplayer.StoneClicked1();
                    pausingclass.add(0);
                }
                if(touchX >= GreenBallX && touchX < GreenBallX + greenbubble.getWidth() &&touchY>=GreenBallValue && touchY<(GreenBallValue+greenbubble.getHeight())){
                    soundPlayer.hitSound();
                    GreenBallX=(int)Math.floor(Math.random() * Display_width - greenbubble.getWidth());
                    if(Score>=500){
                        Score+=2;
                    }
                    else
                    {
                        Score+=1;
                    }
                    GeenBallY=-300;
                    StatesClick="Perfect";
                }
                if(touchX >= BlueBallX && touchX < (BlueBallX + blueball.getWidth()) &&touchY>=BlueBallValue && touchY < (BlueBallValue+blueball.getHeight()))
                {
                    soundPlayer.hitSound();
                    BlueBallX=(int)Math.floor(Math.random() * Display_width - blueball.getWidth());
                    if(Score>=500){
                        Score+=2;
                    }
                    else
                    {
                        Score+=1;
                    }
                    BlueBallY=-200;
                    StatesClick="Wow";
                }
                if(touchX >= YellowBallX && touchX < (YellowBallX + yellowbubble.getWidth()) &&touchY>=YellowBallValue && touchY < (YellowBallValue+yellowbubble.getHeight())){
                    YellowBallX=(int)Math.floor(Math.random() * Display_width - yellowbubble.getWidth());
                    soundPlayer.hitSound();
                    if(Score>=500){
                        Score+=2;
                    }
                    else
                    {
                        Score+=1;
                    }
                    YellowBallY=-100;
                    StatesClick="Excellent";
                }
                break;
            }
        }
        // Returning true consumes the event; without it the view would not receive the ACTION_UP
        // that follows ACTION_DOWN.
        return true;
    }
    //This is the PauseAlertCall After Touching to the Screen
    private void PauseAlertCall() {
        // It show when was Paused
        // Set the Density Of the Measure of 250Dp
        dialog.getWindow().setLayout((int)(250*density),(int)(280*density));
        // Show the pause dialog
        dialog.show();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {

    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Clearing the flag first lets run() leave its loop, so the join ends before the surface
        // it locks goes away.
        mGameRunning=false;
        // retry until the game thread has finished
        boolean shouldContinue=true;
        while (shouldContinue){
            try{
                GameThread.join();
                shouldContinue=false;
            } catch (InterruptedException e) {
                //retry
            }
        }
    }

    @Override
    public void onUnityServicesError(UnityServices.UnityServicesError error, String message) {

    }

    @Override
    public void onAdStarted(String placementId) {

    }

    @Override
    public void onAdFinished(String placementId, UnityAds.FinishState finishState) {
        // Only a fully watched ad on the rewarded placement pays out; any other finish state
        // changes nothing.
        if(finishState == UnityAds.FinishState.COMPLETED && placementId.equals(rewardedPlacementId)){
            // This local shadows the field scoredata; five chances are added, so 0 becomes 5, and
            // both stores get the new count.
            int scoredata=scoreSharedPreferences.getScoreData()+5;
            newChancesScore.addNewChanceScore(scoredata);
            scoreSharedPreferences.add(scoredata);
            // CLEAR_TOP with NEW_TASK reopens MainActivity, and the finish() before it closes this
            // game screen.
            Intent intent=new Intent(context, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.finish();
            activity.startActivity(intent);
        }
    }

    public void setExplotionImage() {

    }

    @Override
    public void onPlacementContentReady(String placementId, PlacementContent placementContent) {

    }

    @Override
    public void onPlacementContentStateChange(String placementId, PlacementContent placementContent, UnityMonetization.PlacementContentState previousState, UnityMonetization.PlacementContentState newState) {

    }

    @Override
    public void onClick(View view) {
        soundPlayer.StoneClicked1();
        // The ad is shown only when the placement is ready and its content type is SHOW_AD;
        // onAdFinished then grants the reward.
        if(UnityMonetization.isReady(rewardedPlacementId)){
            PlacementContent placementContent = UnityMonetization.getPlacementContent(rewardedPlacementId);
            if(placementContent.getType().equalsIgnoreCase("SHOW_AD")){
                ((ShowAdPlacementContent)placementContent).show(activity,this);
                // A new thread is started here; run() loops only if mGameRunning is already true.
                GameThread=new Thread(this);
                GameThread.start();
            }
        }else{
            // With no ad ready, two chances are granted at once, so 0 becomes 2, and MainActivity
            // reopens the same way as after an ad.
            int scoredata=scoreSharedPreferences.getScoreData()+2;
            newChancesScore.addNewChanceScore(scoredata);
            scoreSharedPreferences.add(scoredata);
            Intent intent=new Intent(context, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.finish();
            activity.startActivity(intent);
            GameThread=new Thread(this);
            GameThread.start();
        }
    }
}
