/*
 * Holds the table and column names that the score database queries use; the private constructor
 * prevents instances.
 */
package crystal.apps.games.BubbleBar;

import android.provider.BaseColumns;

public class BubbleFeedReaderContract {
    private BubbleFeedReaderContract(){
    }

    public static class FeedEntry implements BaseColumns {
        public static final String TABLE_NAME = "entry";
        public static final String COLUMN_NAME_TITLE = "title";
    }
}
