/*
 * Adapts a list of BubbleData to a RecyclerView as a leaderboard. The constructor renders three
 * trophy vector drawables to bitmaps once and scales them. getItemViewType marks rows 0 to 2 as
 * image rows and later rows as text rows, and onCreateViewHolder inflates the matching layout and
 * holder for each type. onBindViewHolder then casts the holder using the same position rule, so
 * both switches must stay in step or the cast fails.
 */
package crystal.apps.games.BubbleBar;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

public class BubblelistScore extends RecyclerView.Adapter{
   Bitmap tropy_yellow,tropy_red,tropy_blue;
   /**
    * Trophies in rank order; each index matches the row position that onBindViewHolder gives it
    * to.
    */
   Bitmap[] image_data;
   ArrayList<BubbleData> arrayList;
   RelativeLayout relativeLayout;
   Context context;
   View view;
    ConvertVectorintoImage convertVectorintoImage;
    Canvas canvas;
    float density;
   TextView textView;
    ViewGroup viewGroup;
   ImageView imageView;
    ViewGroup imageViewGroup;
    View imageCardView;
    final int HOLDER_TYPE=0;
    final int HOLDER_IMAGE=1;

    /**
     * The list is kept by reference, so its size at each call decides getItemCount.
     */
    public BubblelistScore(Context context,ArrayList<BubbleData> arrayList){
        density=context.getResources().getDisplayMetrics().density;
        this.context=context;
        this.arrayList=arrayList;
        canvas=new Canvas();
      convertVectorintoImage=new ConvertVectorintoImage(context,canvas);

        tropy_yellow=convertVectorintoImage.getBitmapFromVectorDrawable(R.drawable.firstaward);
        tropy_red=convertVectorintoImage.getBitmapFromVectorDrawable(R.drawable.secondaward);
        tropy_blue=convertVectorintoImage.getBitmapFromVectorDrawable(R.drawable.thirdaward);
        // The first trophy is 30 dp and the other two 35 dp, e.g. 82 px on a 2.75 density screen.
        Bitmap tropy_yellow_scaled=Bitmap.createScaledBitmap(tropy_yellow,(int)(density*30),(int)(density*30),true);
        Bitmap tropy_red_scaled=Bitmap.createScaledBitmap(tropy_red,(int)(density*35),(int)(density*35),true);
        Bitmap tropy_blue_scaled=Bitmap.createScaledBitmap(tropy_blue,(int)(density*35),(int)(density*35),true);
        image_data=new Bitmap[]{tropy_yellow_scaled,tropy_red_scaled,tropy_blue_scaled};
    }
    @Override
    public  RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Null is returned only for a viewType other than the two constants, and getItemViewType
        // produces nothing else.
        RecyclerView.ViewHolder holder=null;
        switch (viewType) {
            case HOLDER_TYPE:
                // With a null parent, the layout_* attributes on the row's root view in the XML
                // are not applied.
                view = LayoutInflater.from(context).inflate(R.layout.bubblecardview, null);
                holder=new RecyclerViewScoreHolder(view);
                break;
            case HOLDER_IMAGE:
                imageCardView=LayoutInflater.from(context).inflate(R.layout.bubblecardviewimage,null);
                holder=new RecyclerViewImageViewHolder(imageCardView);
                break;
        }
        return holder;
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // getScore must hold decimal digits, or Integer.valueOf throws NumberFormatException
        // before anything is bound.
        BubbleData bubbleData=arrayList.get(position);
        int score=Integer.valueOf(bubbleData.getScore());
       // Positions 0 to 2 show only the name and that rank's trophy; for example, position 1 gets
       // image_data[1].
       switch (position){
           case 0:
               final  RecyclerViewImageViewHolder imageViewHolder=(RecyclerViewImageViewHolder)holder;
               imageViewHolder.scorename.setText(bubbleData.getName());
               imageViewHolder.ScoreImage.setImageBitmap(image_data[0]);
           break;
           case 1:
               final RecyclerViewImageViewHolder imageViewHolder1=(RecyclerViewImageViewHolder)holder;
               imageViewHolder1.scorename.setText(bubbleData.getName());
               imageViewHolder1.ScoreImage.setImageBitmap(image_data[1]);
           break;
           case 2:
               final RecyclerViewImageViewHolder imageViewHolder2=(RecyclerViewImageViewHolder)holder;
               imageViewHolder2.scorename.setText(bubbleData.getName());
               imageViewHolder2.ScoreImage.setImageBitmap(image_data[2]);
           break;
           default:
                // From position 3 on, the rank text goes to the ScoreView view and the name to the
                // bubbleScorename view, matching the ids the holder binds them to.
                final RecyclerViewScoreHolder holder1=(RecyclerViewScoreHolder)holder;
              holder1.Scorename.setText(String.valueOf(bubbleData.getScore()));
              holder1.scorenumber.setText(bubbleData.getName());
           break;
       }
    }
    @Override
    public int getItemCount() {
        return arrayList.size();
    }
   @Override
    public int getItemViewType(int position) {
        switch (position){
            case 0:
                return HOLDER_IMAGE;
            case 1:
                return HOLDER_IMAGE;
            case 2:
                return HOLDER_IMAGE;
            default:
                return HOLDER_TYPE;
        }
    }
}
