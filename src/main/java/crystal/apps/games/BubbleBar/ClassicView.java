/*
 * Runs a tap-the-falling-bubble game on a SurfaceView, with this view as both the game loop and
 * the touch handler. A background thread loops while mGameRunning is set: it calls update(), locks
 * the surface canvas, and draws one frame. Each frame moves three bubbles down by SPEED*VELOCITY.
 * A touch inside a bubble raises Score and sends that bubble back up at a new random x. A bubble
 * drawn below Display_height posts a game-over to the main thread, which stores one fewer chance,
 * stops the loop and shows the game-over dialog. Three dialogs built in the constructor (pause,
 * game over, no more chances) lead to resuming, restarting, the play screen or a rewarded ad that
 * adds chances.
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
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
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
import java.util.List;

/**
 * Implementing Runnable makes this view the body of its own game thread, and the Unity listener
 * interfaces let the rewarded ad report back to the same object.
 */
public class ClassicView extends SurfaceView implements Runnable, View.OnTouchListener, SurfaceHolder.Callback, IUnityServicesListener,IShowAdListener ,IUnityMonetizationListener, View.OnClickListener{
    /**
     * Points earned this round. A hit adds 1, or 2 once Score is 500 or more, and update()
     * compares Score against level*50.
     */
    private int Score = 0;
    SQLiteDatabase db;
    BubbleDbHelper bubbleDbHelper;
    List cursorlist;
    private final TextView ScoreVAlue;
    /**
     * The *X fields are left edges and the *Y fields are fall offsets that grow each frame. The
     * *Value fields are the drawn top edges, Canvas_height plus the offset. The Y offsets start at
     * -1000 so bubbles begin far above their later positions. x and y are added to RedBallX and
     * RedBallY each frame.
     */
    int PauseImageX,PauseImageY,GeenBallY = -1000,YellowBallX ,RedBallX ,RedBallY ,x =5,y =3,GreenBallX, BlueBallX, BlueBallY = -1000, YellowBallY = -1000,BlueBallValue,GreenBallValue,YellowBallValue;
    SurfaceHolder mSurfaceHolder;
    int level = 1;
    SoundPlayer soundPlayer;
    AlertDialog.Builder alertDialog;
    AlertDialog dialog,gameoveralert;
    View PauseandPlay,viewretry;
    Intent playScreenIntent;
    Context context;
    Thread GameThread;
    Canvas canvas;
    Button nomorechancebutton;
    /**
     * Read by run() at the top of every pass. Clearing it lets the thread finish its current frame
     * and leave the loop, which pause() and surfaceDestroyed() rely on before they join.
     */
    boolean mGameRunning = false;
    /**
     * Position in mutliple of the bitmap that all three bubbles use after the latest level-up.
     */
    int imageIndex = 0;
    Bitmap bitmap;
    Pausingclass pausingclass;
    /**
     * total_bonus is read once, in the constructor. Every game-over and main-menu exit writes
     * total_bonus - 1, so the stored count falls by one from that starting value however often it
     * is written. When chances is zero, resume() shows the no-more-chances dialog instead of
     * starting the loop.
     */
    int total_bonus,chances;
    /**
     * Score text size before scaling. At density 2.0 it becomes 160 px.
     */
    private float ScoreSize = 80f;
    TextView restartButton,highScorenewtext,ScoreText,bonusText,ChancesText;
    RelativeLayout mainmenu;
    Vibrator vibration;
    ScoreSharedPreferences scoreSharedPreferences;
    BitmapCreation bitmapCreation;
    ScoreVlues scoreValueshared;
    GameOverAlert Gameoveralert;
    GameView gameView;
    private static final int ROW = 5;
    private static final int COL = 5;
    /**
     * Taken from a Canvas created without a surface or bitmap, not from the display. Canvas_height
     * is that height minus 100 and is added to every bubble offset.
     */
    int Canvas_height,Canvas_width;
    private static final int TARGET_SCORE = 1000;
    /**
     * Scale factor for SPEED, the pause icon position, text sizes and dialog window sizes.
     */
    float density;
    int Display_height,Display_width;
    ConvertVectorintoImage convertVectorintoImage;
    NewChanceScore newChancesScore;
    LinearLayout linear;
    int MAGNETIA = R.drawable.magnetia;
    int LIGHT_BLUE = R.drawable.lightblue;
    int RED_BUBBLE = R.drawable.newredbubble ;
    int YELLOW_BUBBLE = R.drawable.newyellowbubble;
    int GREEN_BUBBLE = R.drawable.lightgreen;
    int LIGHT_YELLOW = R.drawable.lightyellow;
    ArrayList<Bitmap> arrayList = new ArrayList<>(32);
    int LIGHT_RED= R.drawable.lightred;
    /**
     * Field initializers run after super(context) and before the constructor body, so
     * getResources() already has the view's context here.
     */
    Bitmap lightred = BitmapFactory.decodeResource(getResources(), LIGHT_RED),
            darkYellow = BitmapFactory.decodeResource(getResources(), YELLOW_BUBBLE),
            redbubble = BitmapFactory.decodeResource(getResources(), RED_BUBBLE),
            magnetiabubble = BitmapFactory.decodeResource(getResources(), MAGNETIA),
            greenbubble = BitmapFactory.decodeResource(getResources(), GREEN_BUBBLE),
            blueball = BitmapFactory.decodeResource(getResources(), LIGHT_BLUE),
            yellowbubble = BitmapFactory.decodeResource(getResources(), LIGHT_YELLOW);
    /**
     * A fresh editor is taken from the preferences on every touch and applied right away.
     */
    SharedPreferences.Editor highScorenew;
    int total_score;
    Bitmap heart = BitmapFactory.decodeResource(getResources(), R.drawable.redheart);
    View nomorechanceview;

    /**
     * The context is cast to Activity for display metrics, finishing and starting intents, so it
     * must be an Activity. All three dialogs and their buttons are ready before any game thread
     * runs.
     */
    public ClassicView(Context context) {
        super(context);
        this.context = context;
        ChancesText = new TextView(context);
        newChancesScore = new NewChanceScore(context);
        // Fixed for this view's lifetime. Later exits save this value minus one.
        total_bonus  = newChancesScore.getnewChanceValue();
        Cursor();
        density = getResources().getDisplayMetrics().density;
        // Pixels per frame before VELOCITY. At density 2.0, SPEED is 6, and with VELOCITY 3 a
        // bubble falls 18 px per frame.
        SPEED  = 3f*density;
        mSurfaceHolder = getHolder();
        mSurfaceHolder.addCallback(this);
        pausingclass = new Pausingclass(context);
        bonusText = new TextView(this.context);
        linear = new LinearLayout(this.context);
        bonusText.setText("Hello to bonus ");
        bonusText.setTextColor(Color.WHITE);
        playScreenIntent=new Intent(context,Play_Screen.class);
        vibration = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        Gameoveralert = new GameOverAlert(context);
        bubbleDbHelper =  new BubbleDbHelper(context);
        // Replaces the readable handle opened in Cursor(). Restartgaming() and RestartGame()
        // insert the score through this handle.
        db=bubbleDbHelper.getWritableDatabase();

        // One builder makes all three dialogs. Each create() uses the view set just before it, so
        // setView must come before each create().
        alertDialog = new AlertDialog.Builder(context);
        viewretry = LayoutInflater.from(context).inflate(R.layout.gameoverlayout,null);
        restartButton = viewretry.findViewById(R.id.restart_button);
        highScorenewtext = viewretry.findViewById(R.id.highScoretext11);
        mainmenu = viewretry.findViewById(R.id.main_menu);
        ScoreText= viewretry.findViewById(R.id.textView17);
        ScoreVAlue = viewretry.findViewById(R.id.textView16);
        // dialog shown when no chances are left
        nomorechanceview = LayoutInflater.from(context).inflate(R.layout.gobackandgetreward,null);
        nomorechancebutton = nomorechanceview.findViewById(R.id.main_menu);
        RewardedAds = nomorechanceview.findViewById(R.id.rewareded_button);
        // Removes the view from any parent it already has, because a dialog cannot take a view
        // that belongs to another parent.
        if(nomorechanceview.getParent()!=null) {
            ((ViewGroup) nomorechanceview.getParent()).removeView(nomorechanceview);
        }
        soundPlayer = new SoundPlayer(context);
        soundPlayer.Achivement();
        alertDialog.setView(nomorechanceview);
        alertDialog.setCancelable(false);
        // Built from the no-more-chances layout. resume() shows it when chances is zero.
        nomorechancedialog = alertDialog.create();
        nomorechancedialog.setCanceledOnTouchOutside(false);
        // The rewarded-ad button is handled by this view's onClick().
        RewardedAds.setOnClickListener(this);
        // Created here but not started. resume() starts a new thread when play continues.
        GameThread = new Thread(this);
        // Leaving from the no-more-chances dialog sets the loop flag, starts GameThread and opens
        // the play screen.
        nomorechancebutton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                mGameRunning = true;
                GameThread.start();
              Intent intent = new Intent(context,Play_Screen.class);
              context.startActivity(intent);

            }
        });

        if(viewretry.getParent()!=null) {
            ((ViewGroup) viewretry.getParent()).removeView(viewretry);
        }
        soundPlayer.Achivement();
        alertDialog.setView(viewretry);
        alertDialog.setCancelable(false);
        gameoveralert = alertDialog.create();
        gameoveralert.setCanceledOnTouchOutside(false);
        // The game-over main-menu button saves Score and opens the play screen, then closes the
        // dialog.
        mainmenu.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                RestartGame();
                soundPlayer.StoneClicked1();
                gameoveralert.dismiss();
            }
        });
        // The game-over restart button saves Score and relaunches this same activity for a fresh
        // round.
        restartButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                Restartgaming();
                soundPlayer.StoneClicked1();
                gameoveralert.dismiss();
            }
        });

        scoreValueshared = new ScoreVlues();
        scoreSharedPreferences = new ScoreSharedPreferences(context);
        // Chance count shown beside the small red bubble and checked by resume().
        chances = scoreSharedPreferences.getScoreData();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        Activity activity = (Activity) context;
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        Display_height = displayMetrics.heightPixels;
        Display_width = displayMetrics.widthPixels;
        // The bubble width is subtracted after scaling by the screen width. On a 1080 px screen
        // with a 150 px bubble the result runs from -150 to 929. update() moves negative results
        // to a positive x.
        BlueBallX = (int) Math.floor(Math.random() * Display_width - greenbubble.getWidth());
        GreenBallX = (int) Math.floor(Math.random() * Display_width - greenbubble.getWidth());
        YellowBallX = (int) Math.floor(Math.random() * Display_width - yellowbubble.getWidth());
        bitmapCreation = new BitmapCreation();
        bitmapCreation.setBitmap(blueball);
        this.setOnTouchListener(this);
        canvas = new Canvas();
        Canvas_width = canvas.getWidth();
        Canvas_height = canvas.getHeight() - 100;
        convertVectorintoImage = new ConvertVectorintoImage(context, canvas);
        // The game-over layout shows one fewer than the stored chances. For example, 3 shows 2.
        ScoreText.setText(String.valueOf(chances-1));

        PauseandPlay = LayoutInflater.from(context).inflate(R.layout.pauseandplay,null);
         LinearLayout layout = PauseandPlay.findViewById(R.id.linear);
        if(PauseandPlay.getParent()!=null) {
            ((ViewGroup) PauseandPlay.getParent()).removeView(viewretry);
        }
        soundPlayer.Achivement();
        alertDialog.setView(PauseandPlay);
        alertDialog.setCancelable(false);
        dialog = alertDialog.create();
        dialog.setCanceledOnTouchOutside(false);
       Button game_resume = PauseandPlay.findViewById(R.id.resume), main_menu = PauseandPlay.findViewById(R.id.main_menu);
        // Starts Unity monetization with this view as the listener, so placement readiness and ad
        // results reach this object.
        UnityMonetization.initialize(activity, unityGameId, this, false);

     // Records 1 before calling resume(), so resume() takes the branch that starts a new game
     // thread when chances remain.
     game_resume.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    pausingclass.add(1);
                    resume();
                    dialog.dismiss();
                    soundPlayer.StoneClicked1();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        });
        // Saves total_bonus - 1 as the chance count in both stores, opens the play screen and
        // finishes this activity.
        main_menu.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                total_score = total_bonus -1;
                newChancesScore.addNewChanceScore(total_score);
                scoreSharedPreferences.add(total_score);
                Intent intent = new Intent(context,Play_Screen.class);
                context.startActivity(intent);
                soundPlayer.StoneClicked1();
                pausingclass.add(1);
                ((Activity) context).finish();
            }
        });
    }
    /**
     * Saves Score as a string row, then finishes this activity and starts it again with its own
     * intent, so the new round gets a new view.
     */
    private void Restartgaming() {
        bubbleDbHelper.addValues(db, String.valueOf(Score));
        Activity activity = (Activity) context;
        Intent intent = activity.getIntent();
        activity.finish();
        context.startActivity(intent);
    }
    /**
     * Saves Score, opens the play screen, then finishes this activity.
     */
    private void RestartGame() {
       Activity activity = (Activity) context;
        bubbleDbHelper.addValues(db, String.valueOf(Score));
        Intent intent = new Intent(context,Play_Screen.class);
        context.startActivity(intent);
        activity.finish();
    }

    @Override
    public void run() {
        while (mGameRunning) {
            synchronized (mSurfaceHolder) {
                if (mSurfaceHolder.getSurface().isValid()) {
                    update();
                    // Reassigns the canvas field to the locked surface canvas. AnimatingBalls()
                    // draws through that field, not through draw()'s parameter.
                    canvas = mSurfaceHolder.lockCanvas();
                    canvas.save();
                    draw(canvas);
                    mSurfaceHolder.unlockCanvasAndPost(canvas);
            }
        }
    }
}
    /**
     * Called from run() and again inside draw(), so the level check and the game-over check run
     * twice per frame.
     */
    private void update() {
        // Each time Score passes level*50 the level goes up, which moves the next threshold 50
        // higher. For example, Score 51 makes level 2, and the next step comes after 100.
        if (Score > level*50) {
            // VELOCITY goes from 3 to 3.5 at the first level-up and stays there. With SPEED 6 the
            // step grows from 18 to 21 px per frame.
            VELOCITY = 3.5f; level++;
            imageIndex++;
            setExplotionImage();
            // imageIndex walks through mutliple and wraps to 0 once it reaches the array length
            // (11). The first level-up therefore uses index 1.
            if(imageIndex == mutliple.length){imageIndex=0;}
                // Stars grow by 0.5 per level, so level 2 gives 1.0 and level 3 gives 1.5.
                NamingClass.setStars(0.5f * level);
                SoundPlayer.rewardSound();
                // All three bubbles switch to the same bitmap. Hit tests use that bitmap's width
                // and height from then on.
                yellowbubble = mutliple[imageIndex];
                blueball = mutliple[imageIndex];
                greenbubble = mutliple[imageIndex];

        }
        GameOver();
        // A negative left edge left by the random placement is moved to a bubble width. For
        // example, -40 becomes 150 for a 150 px bubble.
        if (BlueBallX< 0) {
            BlueBallX = blueball.getWidth();
        }
        if (YellowBallX < 0) {
            YellowBallX = yellowbubble.getWidth();
        }
        if (GreenBallX < 0) {
            GreenBallX = yellowbubble.getWidth();
        }

    }

    /**
     * A bubble whose drawn top passes Display_height posts the game-over work to the main thread
     * after 25 ms. pause() joins the game thread, and a thread cannot wait for itself to finish,
     * so this work cannot run on the game thread. The dialog is also shown from the UI thread.
     */
    private void GameOver() {
        // Uses the drawn y that BallIncrement() last computed.
        if (BlueBallValue> Display_height) {
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Saves one fewer than the chance count read at construction, in both chance
                    // stores, before stopping the loop.
                    total_score = total_bonus -1;
                    newChancesScore.addNewChanceScore(total_score);
                    scoreSharedPreferences.add(total_score);
                    pause();
                   AlertCall();
                }
            }, 25);

        }
        if (YellowBallValue > Display_height) {
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    total_score = total_bonus -1;
                    newChancesScore.addNewChanceScore(total_score);
                    scoreSharedPreferences.add(total_score);
                    pause();
                    AlertCall();
                }
            }, 25);

        }
        if (GreenBallValue> Display_height) {
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    total_score = total_bonus -1;
                    newChancesScore.addNewChanceScore(total_score);
                    scoreSharedPreferences.add(total_score);
                    pause();
                     AlertCall();
                }
            }, 25);

        }
    }


    /**
     * Moves the bubbles, clears the frame to the background color and draws the pause icon 5 dp
     * from the corner. Then it runs update(), draws the bubbles and the centered score, and draws
     * a small chance counter near the top right.
     */
    public void draw(Canvas canvas) {
        super.draw(canvas);
        BallIncrement();
        canvas.drawColor(getResources().getColor(R.color.LIGHTBLACK));
        highScorenewtext.setText(String.valueOf(Score));
        BonusBall();
        PauseImageX = (int) (5 * density);
        PauseImageY = (int) (5 * density);
        // The pause bitmap is rebuilt every frame. Its size also sets the pause button's hit box
        // in onTouch().
        bitmap = convertVectorintoImage.getBitmapFromVectorDrawable(R.drawable.ic_pause_black_24dp);
        canvas.drawBitmap(bitmap, PauseImageX, PauseImageY, null);
        update();
        AnimatingBalls();
        Paint textpaint = new Paint();
        textpaint.setColor(Color.WHITE);
        // Half the canvas width, adjusted by half of descent plus ascent for the default text
        // size. Paint.Align.CENTER then centers the score on this x.
        int xPos = (int) ((canvas.getWidth() / 2) - (textpaint.descent() + textpaint.ascent()) / 2);
        textpaint.setTextAlign(Paint.Align.CENTER);
        textpaint.setTextSize(ScoreSize * density);
        // The baseline sits 75 dp down, which is 150 px at density 2.0.
        canvas.drawText(String.valueOf(Score), xPos, 75 * density, textpaint);
        // ChancesText is reused every frame, and addView rejects a child that still has a parent,
        // so it is detached from the previous frame's layout first.
        if (ChancesText.getParent() != null) {
            ((ViewGroup) ChancesText.getParent()).removeView(ChancesText);}

        // Builds a new off-screen layout each frame with the small red bubble and the chance
        // count, then draws it by hand. The steps are measure, then layout sized to the bubble
        // bitmap, then draw.
        ImageView imageView = new ImageView(context);
        LinearLayout Vertical = new LinearLayout(context);
        Vertical.setOrientation(LinearLayout.VERTICAL);
        Vertical.setGravity(Gravity.CENTER);
        Bitmap smallbubble = BitmapFactory.decodeResource(getResources(),R.drawable.smallredbubble);
        imageView.setImageBitmap(smallbubble);
        int smallBubblewidth = smallbubble.getWidth(), smallBubbleheight = smallbubble.getHeight();
        ChancesText.setTextColor(getResources().getColor(R.color.white));
        ChancesText.setTextSize(10.50f * density);
        ChancesText.setVisibility(View.VISIBLE);
        ChancesText.setText(String.valueOf(chances));
        ChancesText.setGravity(Gravity.CENTER);

        Vertical.addView(imageView);
        Vertical.addView(ChancesText);
        Vertical.measure(canvas.getWidth(), canvas.getHeight());//first measure to decide the space dimensions
//second layout to set the space to the layout
        Vertical.layout(0, 0, smallBubblewidth, smallBubbleheight);
//draw the View on Canvas

        canvas.translate(canvas.getWidth() - (density * 40), density * 36);
        // Drawn after the origin is moved 40 dp in from the right edge and 36 dp down. At density
        // 2.0 on a 1080 px canvas, that places it at (1000, 72).
        Vertical.draw(canvas);
    }

    /**
     * Adds SPEED*VELOCITY to each fall offset and truncates to int, then rebuilds each drawn y as
     * Canvas_height plus the offset. With SPEED 6 and VELOCITY 3, an offset of -1000 becomes -982
     * after one frame.
     */
    private void BallIncrement() {
        BlueBallY = (int) (BlueBallY + (SPEED * VELOCITY));
        YellowBallY = (int) (YellowBallY + (SPEED * VELOCITY));
        GeenBallY = (int) (GeenBallY + (SPEED * VELOCITY));
        RedBallX = RedBallX + x;
        RedBallY = RedBallY + y;
       BlueBallValue= Canvas_height + BlueBallY;
        YellowBallValue = Canvas_height + YellowBallY;
      GreenBallValue = Canvas_height + GeenBallY;
    }

    private void BonusBall() {



            }

    /**
     * Shows the pause dialog, then sizes its window to 250 by 280 dp. Sizing comes after show() so
     * that it applies to the dialog's window.
     */
    private void PauseAlertCall() {
        dialog.show();
        dialog.getWindow().setLayout((int)(density*250),(int)(density*280));


    }
    /**
     * A NullPointerException, for example from a null bitmap or canvas, skips the rest of the
     * bubbles for that frame instead of ending the thread.
     */
    private void AnimatingBalls() {

        try {
            canvas.drawBitmap(blueball, BlueBallX, BlueBallValue, null);
            canvas.drawBitmap(yellowbubble, YellowBallX, YellowBallValue, null);
            canvas.drawBitmap(greenbubble, GreenBallX, GreenBallValue, null);

        } catch (NullPointerException nullExecption) {
        }

    }

    /**
     * Clears the flag and waits until the game thread finishes its current pass, so no frame is
     * drawn after this returns. It must be called from a thread other than the game thread.
     */
    public void pause() {
        mGameRunning = false;
        try {
            GameThread.join();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    private void AlertCall() {
        gameoveralert.show();
    }

    /**
     * Queries the title column of the entry table and closes the result without reading it, then
     * starts cursorlist empty.
     */
    void Cursor() {
        bubbleDbHelper = new BubbleDbHelper(context);
        db = bubbleDbHelper.getReadableDatabase();
        String[] projection = {
                "title"
        };
        db.query(
                "entry",   // The table to query
                projection,             // The array of columns to return (pass null to get all)
                null,              // The columns for the WHERE clause
                null,          // The values for the WHERE clause
                null,                   // don't group the rows
                null,                   // don't filter by row groups
                null               // The sort order
        ).close();
        cursorlist = new ArrayList<>();

    }


    public void resume() throws InterruptedException {
        // A pause value of 1 means resume. With no chances left, the no-more-chances dialog opens
        // instead of the game thread. Any other value records 1 and shows the pause dialog. A round
        // that is over stays over behind its game-over dialog.
        if(gameoveralert.isShowing()) return;
        if(pausingclass.getpauseValue()==1) {

            if(chances!=0) {
            mGameRunning = true;
            // A Thread can be started only once, so play continues on a new thread.
            GameThread = new Thread(this);
            GameThread.start();}
            else{
                nomorechancedialog.show();
                nomorechancedialog.getWindow().setLayout((int)(density*250),(int)(density*340));
            }
        }
        else{
            pausingclass.add(1);
            mGameRunning = false;
            GameThread = new Thread(this);
            GameThread.join();
           PauseAlertCall();


        }

    }
    public void setExplotionImage() {

    }
    /**
     * Eleven bitmaps cycled through on level-ups. The entries are the objects the fields held at
     * initialization, so later reassigning blueball and the others does not change this array.
     */
    Bitmap mutliple[] = { redbubble,blueball,yellowbubble,greenbubble,magnetiabubble,redbubble,darkYellow,lightred,greenbubble,magnetiabubble,heart};
    private final AlertDialog nomorechancedialog;
    Button RewardedAds;

    /**
     * Stores Score in the highnewScore preferences on every touch event, before any hit test.
     * Press and release run the same tests. A hit moves the bubble to a new x and resets its
     * offset, so the release test counts it again only if the bubble is then under the finger.
     */
    @Override
    public boolean onTouch(View view, MotionEvent event) {

        int touchX = (int) event.getX();
        int touchY = (int) event.getY();
        SharedPreferences sharedPreferences = context.getSharedPreferences("highnewScore", Context.MODE_PRIVATE);
        highScorenew = sharedPreferences.edit();
        highScorenew.putInt("Scoretextnew", Score);
        highScorenew.apply();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The hit box includes the left and top edges and excludes the right and bottom. A
                // 150 px bubble at x 200 is hit for touchX 200 through 349.
                if (touchX>= GreenBallX && touchX< GreenBallX + greenbubble.getWidth() && touchY>= GreenBallValue && touchY<GreenBallValue + greenbubble.getHeight() ) {
                    if(Score>=500){
                        Score = Score + 2;
                    }
                    else{Score++;}
                    soundPlayer.hitSound();
                    GreenBallX = (int) Math.floor(Math.random() * Display_width - greenbubble.getWidth());
                    // Each bubble resets to its own offset (green -300, blue -200, yellow -100),
                    // so bubbles hit together come back at different heights.
                    GeenBallY = -300;
                    StatesClick = "Perfect";
                }
                if (touchX>= BlueBallX && touchX< BlueBallX + blueball.getWidth() && touchY>= BlueBallValue && touchY<BlueBallValue + blueball.getHeight() ) {
                    soundPlayer.hitSound();
                    BlueBallX = (int) Math.floor(Math.random() * Display_width - blueball.getWidth());
                    if(Score>=500){
                       Score = Score + 2;
                    }
                    else{Score++;}
                    BlueBallY = -200;
                    StatesClick = "Wow";
                }
                if (touchX>= YellowBallX && touchX< YellowBallX + yellowbubble.getWidth() && touchY>= YellowBallValue && touchY<YellowBallValue + yellowbubble.getHeight() ) {
                    YellowBallX = (int) Math.floor(Math.random() * Display_width - yellowbubble.getWidth());
                    if(Score>=500) {
                       Score = Score + 2;
                    }
                    else{
                        Score++;
                    }
                    soundPlayer.hitSound();
                    YellowBallY = -100;

                    StatesClick = "Excellent";

                }
                // Stopping the loop and recording 0 means a resume() not preceded by the resume
                // button shows the pause dialog instead of restarting play.
                if (touchX>= PauseImageX && touchX< PauseImageX + bitmap.getWidth() && touchY>= PauseImageY && touchY <PauseImageY + bitmap.getHeight()) {
                    pause();
                    PauseAlertCall();
                    soundPlayer.StoneClicked();
                    pausingclass.add(0);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (touchX>= PauseImageX && touchX< PauseImageX + bitmap.getWidth() && touchY>= PauseImageY && touchY <PauseImageY + bitmap.getHeight()) {
                    pause();
                    PauseAlertCall();
                    soundPlayer.StoneClicked();
                    pausingclass.add(0);

                }
                if (touchX>= GreenBallX && touchX< GreenBallX + greenbubble.getWidth() && touchY>= GreenBallValue && touchY<GreenBallValue + greenbubble.getHeight() ) {
                    soundPlayer.hitSound();
                    GreenBallX = (int) Math.floor(Math.random() * Display_width - greenbubble.getWidth());
                    if(Score>=500){
                       Score = Score + 2;
                    }
                    else{
                        Score++;
                    }
                    GeenBallY = -300;
                    StatesClick = "Perfect";
                }
                if (touchX>= BlueBallX && touchX< BlueBallX + blueball.getWidth() && touchY>= BlueBallValue && touchY<BlueBallValue + blueball.getHeight() ) {
                    soundPlayer.hitSound();
                    BlueBallX = (int) Math.floor(Math.random() * Display_width - blueball.getWidth());
                    if(Score>=500){
                      Score = Score + 2;
                    }
                    else{Score++;}
                    BlueBallY = -200;
                    StatesClick = "Wow";
                }
                if (touchX>= YellowBallX && touchX< YellowBallX + yellowbubble.getWidth() && touchY>= YellowBallValue && touchY<YellowBallValue + yellowbubble.getHeight() ) {
                    YellowBallX = (int) Math.floor(Math.random() * Display_width - yellowbubble.getWidth());
                    soundPlayer.hitSound();
                    if(Score>=500){
                       Score = Score + 2;
                    }
                    else{Score++;}
                    YellowBallY = -100;
                    StatesClick = "Excellent";
                }



        }

        return true;
    }
    private String StatesClick = null;

    private float SPEED ;
    /**
     * Multiplies SPEED. It is 3 at the start and 3.5 after the first level-up.
     */
    private float VELOCITY = 3f;

    /**
     * Creating or resizing the surface starts nothing. The loop starts only through resume() or
     * the no-more-chances button.
     */
    public void surfaceCreated(SurfaceHolder surfaceHolder) {

    }

    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    /**
     * Stops the loop and retries the join until it completes, so the thread no longer uses the
     * surface after this returns. An interrupt only repeats the wait.
     */
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        boolean retry = true;
        mGameRunning = false;
        while (retry) {
            try {
                GameThread.join();
                retry = false;
            } catch (InterruptedException e) {
            }
        }

    }

    void ondestroyed() {
    }

    /**
     * rewardedPlacementId is checked in onClick() before showing the ad and again in
     * onAdFinished() before granting the reward.
     */
    private String unityGameId = "YOUR_UNITY_GAME_ID", rewardedPlacementId = "bubblebaradmob";

    /**
     * Monetization errors are ignored. onClick() checks isReady before showing anything.
     */
    @Override
    public void onUnityServicesError(UnityServices.UnityServicesError error, String message) {

    }

    /**
     * If the placement is ready and its content type is SHOW_AD, shows the ad with this view as
     * listener and starts a game thread. Otherwise it adds 2 chances at once, so 0 stored becomes
     * 2, and restarts the classic activity with CLEAR_TOP and NEW_TASK.
     */
    @Override
    public void onClick(View view) {
        soundPlayer.StoneClicked1();
        Activity activity = (Activity) context;
        if (UnityMonetization.isReady(rewardedPlacementId)) {
        PlacementContent placementContent = UnityMonetization.getPlacementContent(rewardedPlacementId);
        if(placementContent.getType().equalsIgnoreCase("SHOW_AD")){
            ((ShowAdPlacementContent)placementContent).show(activity,this);
            GameThread = new Thread(this);
            GameThread.start();
        }}
        else{
            int new_chances = scoreSharedPreferences.getScoreData() + 2;
            newChancesScore.addNewChanceScore(new_chances);
            scoreSharedPreferences.add(new_chances);
            Intent intent = new Intent(this.context,ClaasicActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP) ;
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.finish();
            activity.startActivity(intent);
            GameThread = new Thread(this);
            GameThread.start();

        }
    }

    @Override
    public void onAdStarted(String placementId) {




    }

    /**
     * Only a completed view of this placement adds 5 chances, so 1 stored becomes 6. The count is
     * saved to both stores before the activity restarts, and other finish states give nothing.
     */
    @Override
    public void onAdFinished(String placementId, UnityAds.FinishState finishState) {
        if (finishState == UnityAds.FinishState.COMPLETED && placementId.equals(rewardedPlacementId)) {
            Activity activity = (Activity) context;
            int new_chances = scoreSharedPreferences.getScoreData() + 5;
            newChancesScore.addNewChanceScore(new_chances);
            scoreSharedPreferences.add(new_chances);
            Intent intent = new Intent(this.context, ClaasicActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP) ;
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.finish();
            context.startActivity(intent);
        }
    }

    /**
     * Readiness is checked when the button is pressed, so this event needs no handling.
     */
    @Override
    public void onPlacementContentReady(String placementId, PlacementContent placementContent) {

    }

    @Override
    public void onPlacementContentStateChange(String placementId, PlacementContent placementContent, UnityMonetization.PlacementContentState previousState, UnityMonetization.PlacementContentState newState) {

    }



}
