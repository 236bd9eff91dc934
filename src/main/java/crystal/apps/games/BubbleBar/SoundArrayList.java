/*
 * Adapter that draws one row per string, each with a label and a switch. For the row labelled
 * "Sound", it reads the stored sound flag from SoundOnOffPrefrence. It mirrors that flag into the
 * switch and into ScoreVlues, and writes 1 or 0 back when the user flips the switch. Rows with any
 * other label only show their text.
 */
package crystal.apps.games.BubbleBar;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import java.util.ArrayList;

public class  SoundArrayList extends RecyclerView.Adapter<SoundArrayList.MyViewHolder> {
    ArrayList<String> arrayList;
    Context context;
    private static final String SOUND = "Sound";
    private static final String VIBRATION = "Vibration";
    private static final int ONE=1;
    private static final int ZERO=0;
    SoundOnOffPrefrence soundOnOffPrefrence;

    public SoundArrayList(Context context, ArrayList<String> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
        soundOnOffPrefrence=new SoundOnOffPrefrence(context);


    }

    @Override
    public SoundArrayList.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.controlview, null);
        return new SoundArrayList.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SoundArrayList.MyViewHolder holder, int position) {
        // The position indexes the list passed to the constructor, so it stays below
        // getItemCount().
        String values = arrayList.get(position);
        int soundValue=soundOnOffPrefrence.getSoundValue();
        if (values.equals(SOUND)){
            // A stored value other than 1 or 0 matches neither branch, which leaves the switch and
            // ScoreVlues as they were.
            if (soundValue==ONE){
                ScoreVlues.setScore(1f);
                holder.soundSwitch.setChecked(true);
            }else if (soundValue==ZERO){
                ScoreVlues.setScore(0f);
                holder.soundSwitch.setChecked(false);

            }
        }
        holder.soundtext.setText(values);
        // The listener is attached after setChecked, so it does not see the state set just above.
        // Only later flips reach addValue.
        holder.soundSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(values.equals(SOUND)){
                    if(isChecked){
                        soundOnOffPrefrence.addValue(ONE);
                    }
                    else {
                        soundOnOffPrefrence.addValue(ZERO);
                    }

                }

            }
        });


    }

    @Override
    public int getItemCount() {
        // The list's size decides how many rows appear, one per label.
        return arrayList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView soundtext;
        Switch soundSwitch;

        public MyViewHolder(View itemView) {
            super(itemView);
            soundtext = itemView.findViewById(R.id.control_text);
            soundSwitch=itemView.findViewById(R.id.SoundSwitch);
        }
    }
}
