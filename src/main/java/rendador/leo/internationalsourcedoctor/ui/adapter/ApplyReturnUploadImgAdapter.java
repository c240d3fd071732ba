/*
 * Shows the images picked for a return request, followed by an "add" tile, in a RecyclerView.
 * getItemCount adds one slot to the image count except when exactly 3 images are held.
 * getItemViewType marks the slot at index imgList.size() as type 2, the add tile, and every other
 * slot as type 1, an image. onCreateViewHolder chooses the layout and holder class by that type,
 * and onBindViewHolder either shows the image or forwards add-tile taps to OnAddImgClickListener.
 * setImgList only swaps the reference, so the caller must notify the adapter afterwards.
 */
package rendador.leo.internationalsourcedoctor.ui.adapter;

import android.app.Activity;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.List;

import me.jessyan.autosize.AutoSize;

import rendador.leo.internationalsourcedoctor.R;

public class ApplyReturnUploadImgAdapter extends RecyclerView.Adapter {

    private Activity activity;
    /**
     * Must be non-null, because getItemCount and getItemViewType call size() on it without a
     * check.
     */
    private List<LocalMedia> imgList;

    private OnAddImgClickListener onAddImgClickListener;

    public void setOnAddImgClickListener(OnAddImgClickListener onAddImgClickListener) {
        this.onAddImgClickListener = onAddImgClickListener;
    }

    /**
     * Replaces the list without notifying, so the caller triggers the redraw.
     */
    public void setImgList( List<LocalMedia> imgList) {
        this.imgList = imgList;
    }

    //构造函数
    public ApplyReturnUploadImgAdapter(Activity activity, List<LocalMedia> imgList) {
        this.activity = activity;
        this.imgList = imgList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AutoSize.autoConvertDensity(activity,375,true);
        RecyclerView.ViewHolder holder;
        View view;
        // Type 2 is the add tile, which uses viewHolder1; any other type gets an image row backed
        // by viewHolder.
        if (viewType == 2) {
            view= LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_apply_return_upload_add_img,parent,false);
            holder = new viewHolder1(view);
        }else {
            view= LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_apply_return_upload_img,parent,false);
            holder = new viewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // Only image rows are viewHolder instances, so the else branch always handles the add
        // tile.
        if(holder instanceof viewHolder){
            ((viewHolder) holder).imageView.setImageURI(Uri.fromFile(new File(imgList.get(position).getPath())));
        }else {
            viewHolder1 holder1 = (viewHolder1) holder;
            if(position==3){
                holder1.itemView.setVisibility(View.GONE);
            }
            holder1.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // setOnAddImgClickListener has to be called before the user can tap the add
                    // tile, because the listener is used here with no null check.
                    onAddImgClickListener.AddImgClick(v);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Worked cases: 0 images gives 1 slot (only the add tile), 2 images give 3 slots (two
        // images plus the add tile), and 3 images give 3 slots with no add tile.
        return imgList.size()==3 ? imgList.size() : imgList.size()+1 ;
    }

    @Override
    public int getItemViewType(int position) {

        // With 2 images, positions 0 and 1 return 1 and position 2 returns 2. The empty check
        // makes position 0 the add tile when no images exist.
        if(position==imgList.size() || imgList.size() == 0 ){
            return 2;
        }else {
            return 1;
        }

    }

    class viewHolder extends RecyclerView.ViewHolder{
        ImageView imageView;

        public viewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.img_apply_return_upload_img);
        }
    }

    class viewHolder1 extends RecyclerView.ViewHolder{

        public viewHolder1(@NonNull View itemView) {
            super(itemView);

        }
    }

    /**
     * Lets the screen decide what happens when the add tile is tapped, for example opening an
     * image picker. The tapped view is passed through.
     */
    public interface OnAddImgClickListener{

        void AddImgClick(View view);
    }

}
