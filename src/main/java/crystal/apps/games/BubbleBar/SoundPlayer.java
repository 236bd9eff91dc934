/*
 * Loads four game sound effects into one SoundPool and plays them on demand. Each plays at full
 * volume when the stored sound flag is 1 and at zero volume otherwise. Every play method, static
 * or not, depends on the pool, sound ids and flag that the constructor sets. A SoundPlayer must
 * therefore be built before any static method is called, or soundPool is null.
 */
package crystal.apps.games.BubbleBar;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;

public class SoundPlayer {
    public static int STONE_CLICK;
    public static int hitSOund;
    public static  int reward;
    private static int ACHIVEMENT;
    public static SoundPool soundPool;
    Context context;
    static float RIGHTVOLUMEON = 1.0f;
    static  float LEFTVOLUMEON = 1.0f;
    static  float RIGHTVOLUMEOFF = 0.0f;
    static  float LEFTVOLUMEOFF = 0.0f;
    static int value;

    ScoreVlues scoreVlues;
    private final int SOUND_POOL_MAX = 2;
    float sound;
    float setSound = 0.0f;
    @SuppressWarnings("deprecation")
    public SoundPlayer(Context context) {
        this.context = context;

        // The flag is read once here into a static field. A change saved later through
        // SoundOnOffPrefrence takes effect only when another SoundPlayer is constructed.
        value = context.getSharedPreferences("soundlocked", Context.MODE_PRIVATE).getInt("soundvalue", 1);

        if (Build.VERSION.SDK_INT >= 21) {
            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_GAME)
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .build();
            // SOUND_POOL_MAX caps simultaneous streams at two, shared by all four effects.
            soundPool = new SoundPool.Builder()
                    .setAudioAttributes(audioAttributes)
                    .setMaxStreams(SOUND_POOL_MAX)
                    .build();
        } else {
            soundPool = new SoundPool(SOUND_POOL_MAX, AudioManager.STREAM_MUSIC, 0);
        }
        // load returns an id at once while decoding continues in the background, so a play call
        // right after construction may produce no sound.
        hitSOund = soundPool.load(context, R.raw.bubbleclickeffect, 1);
        reward= soundPool.load(context, R.raw.reward, 2);
        ACHIVEMENT = soundPool.load(context, R.raw.achivementsound, 3);
        STONE_CLICK = soundPool.load(context, R.raw.stoneclicksound, 1);
    }

    public void hitSound() {
        if (value == 1) {
            scoreVlues = new ScoreVlues();
            // The arguments are left and right volume, priority, loop 0 for a single play, and
            // rate 1.0 for normal speed. A muted effect still starts a stream, at volume 0.
            soundPool.play(hitSOund, LEFTVOLUMEON, RIGHTVOLUMEON, 1, 0, 1.0f);
        } else {
            soundPool.play(hitSOund, LEFTVOLUMEOFF, RIGHTVOLUMEOFF, 1, 0, 1.0f);
        }

    }public static void rewardSound(){
        if(value==1){
            soundPool.play(reward,LEFTVOLUMEON,RIGHTVOLUMEON,2,0,1.0f);
        }else {
            soundPool.play(reward,LEFTVOLUMEOFF,RIGHTVOLUMEOFF,2,0,1.0f);

        }
    }
    public static void Achivement(){
        if (value == 1) {
            soundPool.play(ACHIVEMENT, LEFTVOLUMEON, RIGHTVOLUMEON, 1, 0, 1.0f);
        } else {
            soundPool.play(ACHIVEMENT, LEFTVOLUMEOFF, RIGHTVOLUMEOFF, 1, 0, 1.0f);
        }
    }
    public static void StoneClicked() {
        if (value == 1) {
            soundPool.play(STONE_CLICK, LEFTVOLUMEON, RIGHTVOLUMEON, 1, 0, 1.0f);
        } else {
            soundPool.play(STONE_CLICK, LEFTVOLUMEOFF, RIGHTVOLUMEOFF, 1, 0, 1.0f);
        }
    }
    public void StoneClicked1() {
        if (value == 1) {
            soundPool.play(STONE_CLICK, LEFTVOLUMEON, RIGHTVOLUMEON, 1, 0, 1.0f);
        } else {
            soundPool.play(STONE_CLICK, LEFTVOLUMEOFF, RIGHTVOLUMEOFF, 1, 0, 1.0f);
        }
    }
}
