/*
 * Tests the score board screen against rows written straight into the database: scores listed
 * highest first, trophy rows for the top three, trophy bitmaps sized by screen density, and an
 * empty board whose arrow still leads back to the menu.
 */
package crystal.apps.games.BubbleBar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.annotation.Config;

public class ScoreBoardTest extends Screens {

    @Test
    public void savedScoresAreListedHighestFirstWithTrophiesForTheTopThree() {
        BubbleDbHelper helper = new BubbleDbHelper(app());
        SQLiteDatabase db = helper.getWritableDatabase();
        // The scores go in unordered, with 9 before 100, so a text sort would put "9" first; the
        // expected 100, 35, 20, 9, 7 needs a numeric sort.
        for (String score : new String[]{"9", "100", "20", "35", "7"}) {
            helper.addValues(db, score);
        }
        RecyclerView list = start(ScoreActivity.class, null).findViewById(R.id.bubbleListScore);
        String[] expected = {"100", "35", "20"};
        for (int row = 0; row < 3; row++) {
            // Rows 0 to 2 use the trophy holder, which shows the score and a trophy drawable.
            RecyclerViewImageViewHolder trophyRow = (RecyclerViewImageViewHolder) list.findViewHolderForAdapterPosition(row);
            assertEquals(expected[row], trophyRow.scorename.getText().toString());
            assertNotNull(trophyRow.ScoreImage.getDrawable());
        }
        // From row 3 on, the plain holder shows the 1-based rank, here 4, in Scorename and the
        // score, here 9, in scorenumber.
        RecyclerViewScoreHolder fourth = (RecyclerViewScoreHolder) list.findViewHolderForAdapterPosition(3);
        assertEquals("4", fourth.Scorename.getText().toString());
        assertEquals("9", fourth.scorenumber.getText().toString());
        // The fifth and last row holds the lowest score, 7.
        assertEquals("7", ((RecyclerViewScoreHolder) list.findViewHolderForAdapterPosition(4)).scorenumber.getText().toString());
    }

    @Test
    @Config(qualifiers = "ldpi")
    public void trophiesScaleWithTheScreenDensity() {
        RecyclerView list = start(ScoreActivity.class, null).findViewById(R.id.bubbleListScore);
        // image_data is the adapter's trophy bitmap array, read by reflection; at ldpi its first
        // two bitmaps are 22 and 26 px wide.
        Bitmap[] trophies = (Bitmap[]) field(list.getAdapter(), "image_data");
        assertEquals(22, trophies[0].getWidth());
        assertEquals(26, trophies[1].getWidth());
    }

    @Test
    public void emptyBoardShowsNoRowsAndItsArrowOpensTheMenu() {
        ScoreActivity board = start(ScoreActivity.class, null);
        // With no rows the adapter counts 0 items, and the arrow still opens the menu.
        assertEquals(0, ((RecyclerView) board.findViewById(R.id.bubbleListScore)).getAdapter().getItemCount());
        board.findViewById(R.id.arrow).performClick();
        next(board, Play_Screen.class);
    }
}
