/*
 * Keeps the score board in a one-table SQLite database that SQLiteOpenHelper creates on first
 * open. addValues appends one row per saved score, and GameTest and ScoreBoardTest read the rows
 * back through this same helper and contract.
 */
package crystal.apps.games.BubbleBar;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The score board's database. The title column holds the scores as integers, so sorting it
 * "title DESC" ranks 10 above 9.
 */
public class BubbleDbHelper extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "BubbleBar.db";
    private static final int DATABASE_VERSION = 1;
    private static final String SQL_CREATE_ENTRIES = "CREATE TABLE " + BubbleFeedReaderContract.FeedEntry.TABLE_NAME + " ("
            + BubbleFeedReaderContract.FeedEntry._ID + " INTEGER PRIMARY KEY,"
            + BubbleFeedReaderContract.FeedEntry.COLUMN_NAME_TITLE + " INTEGER)";

    public BubbleDbHelper(Context context) {
        // A null cursor factory means the default cursors are used; onUpgrade only runs once
        // DATABASE_VERSION is raised above the version stored on disk.
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(SQL_CREATE_ENTRIES);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * The caller passes in an open, writable database, as ScoreBoardTest does with
     * getWritableDatabase. No _ID is put, so SQLite assigns the next row id, and rows come back in
     * insertion order unless a query sorts them.
     */
    public void addValues(SQLiteDatabase db, String score) {
        ContentValues values = new ContentValues();
        values.put(BubbleFeedReaderContract.FeedEntry.COLUMN_NAME_TITLE, score);
        db.insert(BubbleFeedReaderContract.FeedEntry.TABLE_NAME, null, values);
    }
}
