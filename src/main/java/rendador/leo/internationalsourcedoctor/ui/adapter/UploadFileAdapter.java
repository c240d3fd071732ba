/*
 * Lists uploaded files grouped by date. Each row shows the group's date and nests a four-column
 * grid of that group's images, run by a fresh UploadFileAdapter_Adapter. setState chooses the mode
 * handed down to every nested grid: 1 for plain viewing, and 2 for any other value, where images
 * can be picked. Picks made in any nested grid are passed up unchanged to the one listener set
 * through setOnClickChooseListenner, so callers see a single stream of image id and selected flag
 * events.
 */
package rendador.leo.internationalsourcedoctor.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import rendador.leo.internationalsourcedoctor.R;
import rendador.leo.internationalsourcedoctor.model.bean.FileListBean;

public class UploadFileAdapter extends RecyclerView.Adapter {

    private List<FileListBean.DataBean> filelist=new ArrayList<>();
    private Context context;
    /**
     * 1 means view-only and any other value makes nested grids selectable. The value is read only
     * when a row is bound, so after calling setState the caller must notify this adapter for
     * visible rows to change.
     */
    private int state;
    /**
     * Holds only the child adapter created by the most recent bind; each row keeps its own through
     * its RecyclerView.
     */
    private UploadFileAdapter_Adapter uploadFileAdapter_adapter;

    public void setState(int i){
        this.state=i;
    }

    public UploadFileAdapter(Context context, List<FileListBean.DataBean> filelist){
        this.context=context;
        this.filelist=filelist;

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_upload_file,parent,false);
        return new uploadFileViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        uploadFileViewHolder uploadFileViewHolder=(uploadFileViewHolder)holder;
        uploadFileViewHolder.tvUploadFileTime.setText(filelist.get(position).getDate());
        GridLayoutManager gridLayoutManager=new GridLayoutManager(context,4);
        // A new child adapter is built on every bind, so a rebound row starts with all of its
        // images unselected.
        uploadFileAdapter_adapter=new UploadFileAdapter_Adapter(context,filelist.get(position).getImagelist());
        if (state==1){
            uploadFileAdapter_adapter.setState(1);
            uploadFileAdapter_adapter.notifyDataSetChanged();
        }
        else {
            uploadFileAdapter_adapter.setState(2);
            uploadFileAdapter_adapter.notifyDataSetChanged();
        }
        uploadFileViewHolder.recUploadFile.setLayoutManager(gridLayoutManager);
        uploadFileViewHolder.recUploadFile.setAdapter(uploadFileAdapter_adapter);
        uploadFileAdapter_adapter.setOnClickChooseListenner(new UploadFileAdapter_Adapter.OnClickChooseListenner() {
            @Override
            public void OnClickChoose(int id, boolean isSelect) {
                // Passes the child's image id and new selected state straight to this adapter's
                // listener.
                onClickChooseListenner.OnClickChoose(id,isSelect);
            }
        });
    }

    @Override
    public int getItemCount() {
        return filelist!=null?filelist.size():0;
    }

    class uploadFileViewHolder extends RecyclerView.ViewHolder{

        private TextView tvUploadFileTime;
        private RecyclerView recUploadFile;

        public uploadFileViewHolder(@NonNull View itemView) {
            super(itemView);
            this.tvUploadFileTime=(TextView) itemView.findViewById(R.id.tv_adapter_upload_file_time);
            this.recUploadFile=(RecyclerView) itemView.findViewById(R.id.rec_adapter_upload_file);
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
