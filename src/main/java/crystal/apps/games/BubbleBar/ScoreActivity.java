/*
 * Shows the saved titles from the score database as a ranked list. onCreate queries the title
 * column of the entry table in descending order and wraps each row in a BubbleData whose score is
 * its 1-based rank. It passes the list to BubblelistScore, which gives the first three ranks
 * trophies. The arrow image opens Play_Screen.
 */
package crystal.apps.games.BubbleBar;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListView;

import java.util.ArrayList;

public class ScoreActivity extends AppCompatActivity {
    ListView bubblelistview;
    BubbleDbHelper bubbleDbHelper;
    SQLiteDatabase db;
    ImageView imageView;
    RecyclerView recyclerView;
    ArrayList<BubbleData> list;
    /**
     * Rank counter, incremented once per row, so the first row gets 1.
     */
    int value=0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_score);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
         bubbleDbHelper=new BubbleDbHelper(this);
         SQLiteDatabase readableDatabase=bubbleDbHelper.getReadableDatabase();
         recyclerView=findViewById(R.id.bubbleListScore);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
         // If titles are stored as text, DESC compares them character by character; for example,
         // "9" sorts above "10".
         Cursor cursor=readableDatabase.query(BubbleFeedReaderContract.FeedEntry.TABLE_NAME,new String[]{BubbleFeedReaderContract.FeedEntry.COLUMN_NAME_TITLE},null,null,null,null,BubbleFeedReaderContract.FeedEntry.COLUMN_NAME_TITLE+" DESC");
         list=new ArrayList<>();
        imageView=findViewById(R.id.arrow);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent launcheActivity=new Intent(ScoreActivity.this,Play_Screen.class);
                startActivity(launcheActivity);
            }
        });
            // Three rows give the ranks "1", "2" and "3"; an empty table leaves the list, and the
            // RecyclerView, empty.
            while (cursor.moveToNext()){
            String name=cursor.getString(cursor.getColumnIndex(BubbleFeedReaderContract.FeedEntry.COLUMN_NAME_TITLE));
            BubbleData bubbleData=new BubbleData();
            bubbleData.setName(name);
            value+=1;
            String scoreposition=String.valueOf(value);
            bubbleData.setScore(scoreposition);
            list.add(bubbleData);
        }
        // All rows have been read into list by now, so the cursor and helper can be closed before
        // the adapter is built.
        cursor.close();
        bubbleDbHelper.close();
        BubblelistScore bubblelistScore=new BubblelistScore(this,list);
        recyclerView.setAdapter(bubblelistScore);
    }
}
