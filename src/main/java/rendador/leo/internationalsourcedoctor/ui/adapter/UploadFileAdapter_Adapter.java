/*
 * Shows one date group's images in a grid and tracks which are picked, keeping one Boolean flag
 * per image in booleanList at the same index as the image list. In state 1 the pick icons are
 * hidden and every flag is reset to false on each bind. Otherwise the icons show, and tapping one
 * flips that image's flag, redraws the whole grid and reports the image id and new flag to the
 * listener. The flag decides whether the checked or unchecked icon is drawn.
 */
package rendador.leo.internationalsourcedoctor.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import rendador.leo.internationalsourcedoctor.R;
import rendador.leo.internationalsourcedoctor.model.bean.FileListBean;

public class UploadFileAdapter_Adapter extends RecyclerView.Adapter {

    private List<FileListBean.DataBean.ImagelistBean> filelist=new ArrayList<>();
    /**
     * Starts with one false entry per image and must keep the same size as filelist, because
     * onBindViewHolder reads and writes it by the same position.
     */
    private List<Boolean> booleanList=new ArrayList<>();
    private Context context;
    private int state;

    public void setState(int i){
        this.state=i;
    }

    public UploadFileAdapter_Adapter(Context context, List<FileListBean.DataBean.ImagelistBean> filelist){
        this.context=context;
        this.filelist=filelist;
        for (int i=0;i<filelist.size();i++){
            booleanList.add(false);
        }
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_upload_file_item, parent, false);
        return new UploadFileImgViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final UploadFileImgViewHolder uploadFileImgViewHolder = (UploadFileImgViewHolder) holder;

        if (state==1){
            uploadFileImgViewHolder.imgUploadFileSelect.setVisibility(View.INVISIBLE);
            uploadFileImgViewHolder.imgUploadFileIsSelect.setVisibility(View.INVISIBLE);
            // In this mode the flags are rebuilt on every bind, so any earlier picks are dropped
            // and all images draw as unselected.
            booleanList.clear();
            for (int i=0;i<filelist.size();i++){
                booleanList.add(false);
            }
        }
        else {
            uploadFileImgViewHolder.imgUploadFileSelect.setVisibility(View.VISIBLE);
            uploadFileImgViewHolder.imgUploadFileIsSelect.setVisibility(View.VISIBLE);
        }

        Glide.with(context).load("http://www.clinic-server.example"+filelist.get(position).getImage()).into(uploadFileImgViewHolder.imgUploadFile);
        // The handler captures the bind-time position; because every toggle rebinds all cells,
        // each handler's position is refreshed along with the icons.
        uploadFileImgViewHolder.imgUploadFileSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (booleanList.get(position)){
                    booleanList.set(position,false);
                    // notifyDataSetChanged rebinds every cell, so the check icon below is redrawn
                    // from the stored flag. The listener is told only after the flag has been
                    // updated.
                    notifyDataSetChanged();
                    onClickChooseListenner.OnClickChoose(filelist.get(position).getId(),false);
                }
                else {
                    booleanList.set(position,true);
                    notifyDataSetChanged();
                    onClickChooseListenner.OnClickChoose(filelist.get(position).getId(),true);
                }
            }
        });
        // This runs after any state-1 reset above, so in that mode it always picks the unchecked
        // icon.
        if (booleanList.get(position)){
            uploadFileImgViewHolder.imgUploadFileIsSelect.setBackgroundResource(R.mipmap.file_icon_choose_sel);
        }
        else {
            uploadFileImgViewHolder.imgUploadFileIsSelect.setBackgroundResource(R.mipmap.file_icon_choose_nor);
        }
    }

    @Override
    public int getItemCount() {
        return filelist!=null?filelist.size():0;
    }

    class UploadFileImgViewHolder extends RecyclerView.ViewHolder{

        private ImageView imgUploadFile,imgUploadFileSelect,imgUploadFileIsSelect;

        public UploadFileImgViewHolder(@NonNull View itemView) {
            super(itemView);
            this.imgUploadFile=(ImageView) itemView.findViewById(R.id.img_upload_file);
            this.imgUploadFileSelect=(ImageView) itemView.findViewById(R.id.img_upload_file_select);
            this.imgUploadFileIsSelect=(ImageView) itemView.findViewById(R.id.img_upload_file_is_select);
        }
    }

    private OnClickChooseListenner onClickChooseListenner;

    public void setOnClickChooseListenner(OnClickChooseListenner onClickChooseListenner) {
        this.onClickChooseListenner = onClickChooseListenner;
    }

    //监听选择的状态
    public interface OnClickChooseListenner{
        public void OnClickChoose(int id,boolean isSelect);
    }
}
