/*
 * Tests the sound switch on the SoundControl screen: it starts on, switching it off survives
 * closing and reopening the screen, and the game's hit sound then plays at volume 0. With nothing
 * saved, the hit sound plays at full volume.
 */
package crystal.apps.games.BubbleBar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.widget.Switch;

import org.junit.Test;
import org.robolectric.shadows.ShadowSoundPool;

import java.util.List;

public class SoundTest extends Screens {

    private Switch soundSwitch(SoundControl screen) {
        // The switch sits in the view holder of the first row of the screen's RecyclerView.
        RecyclerView rows = screen.findViewById(R.id.Control_recyclerview);
        return rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.SoundSwitch);
    }

    @Test
    public void switchingSoundOffSurvivesReopeningAndMutesTheGame() {
        SoundControl screen = start(SoundControl.class, null);
        assertTrue(soundSwitch(screen).isChecked());
        // ScoreVlues.getScore returns the volume as a float, 1 while sound is on and 0 once it is
        // switched off.
        assertEquals(1f, ScoreVlues.getScore(), 0f);
        soundSwitch(screen).performClick();
        screen.findViewById(R.id.soundback).performClick();
        // The back button finishes the screen, and the reopened screen still shows the switch off.
        assertTrue(screen.isFinishing());

        assertFalse(soundSwitch(start(SoundControl.class, null)).isChecked());
        assertEquals(0f, ScoreVlues.getScore(), 0f);

        tapBlueBubble(game(R.id.playGameimage));
        // One hit in normal mode plays the click effect; its first playback must be at 0 on both
        // channels.
        List<ShadowSoundPool.Playback> hits = shadowOf(SoundPlayer.soundPool).getResourcePlaybacks(R.raw.bubbleclickeffect);
        assertEquals(0f, hits.get(0).leftVolume, 0f);
        assertEquals(0f, hits.get(0).rightVolume, 0f);
    }

    @Test
    public void withNothingSavedTheHitSoundPlaysAtFullVolume() {
        // SoundPlayer is built directly with no saved setting, so hitSound plays at 1 on both
        // channels.
        new SoundPlayer(app()).hitSound();
        ShadowSoundPool.Playback hit = shadowOf(SoundPlayer.soundPool).getResourcePlaybacks(R.raw.bubbleclickeffect).get(0);
        assertEquals(1f, hit.leftVolume, 0f);
        assertEquals(1f, hit.rightVolume, 0f);
    }
}
