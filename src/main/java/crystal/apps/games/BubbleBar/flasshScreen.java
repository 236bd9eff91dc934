/*
 * Full-screen splash screen that fills a progress bar from 0 to 100 on a background thread, then
 * opens Play_Screen and closes itself. The thread raises progressStatus by one every 30 ms, about
 * three seconds in all. It posts each step to the main thread to update the bar. The counter
 * progressStatus is the only state shared between the two threads.
 */
package crystal.apps.games.BubbleBar;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

public class flasshScreen extends AppCompatActivity {

    private int progressStatus = 0;
    TextView TextScore;
    ProgressBar flashProgressBar;
    NamingClass namingClass;
    EditText enter_your_name;
    AlertDialog.Builder alertname;
    Intent intent;
    TextView loading;
    Thread thread;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flassh_screen);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        flashProgressBar = findViewById(R.id.progressBar_flashScreen);
        namingClass = new NamingClass();
        alertname = new AlertDialog.Builder(this);
        alertname.setCancelable(false);
        loading = findViewById(R.id.loading);


        thread = new Thread(new Runnable() {
            @Override
            public void run() {

                while (progressStatus < 100) {
                    progressStatus += 1;
                    // Views may only be changed on the main thread, so each step is posted to a
                    // Handler on the main looper. The posted runnable reads progressStatus when it
                    // runs, which may already be a later value.
                    Handler handler = new Handler(getMainLooper());
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            flashProgressBar.setProgress(progressStatus);
                        }
                    });
                    // An interrupt, sent when the screen is destroyed, ends the countdown.
                    try {
                        Thread.sleep(30);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        return;
                    }
                    // This check comes after the sleep, so the full bar shows for 30 ms before
                    // Play_Screen is opened from this worker thread.
                    if (progressStatus == 100) {
                        Intent intent = new Intent(flasshScreen.this, Play_Screen.class);
                        startActivity(intent);
                        finish();
                    }


                }

            }
        });
        intent = new Intent();
        alertname.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });


        // Each path, including the NullPointerException catch, starts the thread once and shows
        // the loading text.
        try {
            if (enter_your_name.getText().toString().isEmpty()) {
                thread.start();
                loading.setVisibility(View.VISIBLE);
            } else {

                enter_your_name.getText().toString();
                thread.start();
                loading.setVisibility(View.VISIBLE);

            }
        } catch (NullPointerException e){
            thread.start();
            loading.setVisibility(View.VISIBLE);


        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        thread.interrupt();
    }
}
