/*
 * Full-screen settings screen that lists a single "Sound" row through SoundArrayList inside a
 * RecyclerView. Tapping the back image closes it. The row's switch saves the sound flag that
 * SoundPlayer reads when it is next constructed.
 */
package crystal.apps.games.BubbleBar;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import java.util.ArrayList;

public class SoundControl extends AppCompatActivity {
    ImageView soundimage;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sound_control);
        soundimage=findViewById(R.id.soundback);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        arrayList = new ArrayList<>();
        // Only the "Sound" entry is added, so the adapter shows one switch row.
        arrayList.add(SOUND);
        recyclerView = findViewById(R.id.Control_recyclerview);
        SoundArrayList soundArrayList = new SoundArrayList(this, arrayList);
        soundimage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The RecyclerView needs a layout manager before it lays out any rows; this one stacks
        // them vertically.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(soundArrayList);

    }

    ArrayList<String> arrayList;
    private String SOUND = "Sound";
    private String VIBRATION = "Vibration";
    RecyclerView recyclerView;


}
