/*
 * Lists a user's uploaded file images and lets the user either add new images or delete ticked
 * ones, switching between the two with the top-right toggle. The file list comes from
 * FileListPresenter and is shown through UploadFileAdapter, whose tick callbacks build the
 * comma-joined id string fileid. Uploading goes camera or gallery picker, then onActivityResult,
 * then UploadTouPresenter once per new image, then uploadTouResult, then an AllPresenter
 * "physicalimageadd" request. Deleting sends a "physicalimagedelete" request with fileid. Both
 * requests share allParam, which picks its keys from styple, and both reload the list on success.
 */
package rendador.leo.internationalsourcedoctor.ui.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.jessyan.autosize.internal.CustomAdapt;

import rendador.leo.internationalsourcedoctor.R;
import rendador.leo.internationalsourcedoctor.base.BaseActivity;
import rendador.leo.internationalsourcedoctor.model.bean.FileListBean;
import rendador.leo.internationalsourcedoctor.model.bean.UploadTouBean;
import rendador.leo.internationalsourcedoctor.presenter.AllPresenter;
import rendador.leo.internationalsourcedoctor.presenter.FileListPresenter;
import rendador.leo.internationalsourcedoctor.presenter.UploadTouPresenter;
import rendador.leo.internationalsourcedoctor.tools.SPHelper;
import rendador.leo.internationalsourcedoctor.tools.Tools;
import rendador.leo.internationalsourcedoctor.ui.adapter.UploadFileAdapter;
import rendador.leo.internationalsourcedoctor.view.AllView;
import rendador.leo.internationalsourcedoctor.view.FileListView;
import rendador.leo.internationalsourcedoctor.view.UploadTouView;

/**
 * The presenters call back through the view interfaces, so the methods overridden below supply
 * request parameters and receive results for file listing, image upload and the add or delete
 * requests.
 */
public class UploadFileActivity extends BaseActivity implements CustomAdapt, FileListView, UploadTouView, AllView {


    @BindView(R.id.img_top_back)
    ImageView imgTopBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_top_right)
    TextView tvTopRight;
    @BindView(R.id.rec_upload_file)
    RecyclerView recUploadFile;
    @BindView(R.id.btn_upload_file_upload)
    Button btnUploadFileUpload;
    /**
     * Picker theme passed to both the camera and the gallery selectors.
     */
    private int themeId;
    private Handler handler;
    private String token;
    /**
     * Mode handed to the adapter: 1 while the button reads upload ("上传"), 2 in edit mode while it
     * reads delete ("删除").
     */
    private int state;
    private FileListPresenter fileListPresenter;
    private UploadFileAdapter uploadFileAdapter;
    /**
     * Ticked file ids, each followed by a comma, such as "5,8,"; an empty string means nothing is
     * ticked.
     */
    private String fileid = "";
    private UploadTouPresenter uploadTouPresenter;
    /**
     * Server path of the last uploaded image, set in uploadTouResult and sent by allParam as
     * "image".
     */
    private String imgsrc = "";
    private AllPresenter allPresenter;
    /**
     * 1 makes allParam send a delete by id, and 2 makes it send an add by image; it is set on each
     * button press, before the request.
     */
    private int styple;
    private List<FileListBean.DataBean> filelist = new ArrayList<>();
    private Dialog dialog;
    /**
     * Images from the latest picker result; they are also passed back to the picker as preselected
     * media.
     */
    private List<LocalMedia> picturelist = new ArrayList<>();
    /**
     * Index into picturelist that uploadTouFile reads, so it must be set before each uploadTou
     * call.
     */
    private int position;
    private String[] tempUrl = null;
    /**
     * fileid split into separate ids; used to rebuild fileid when a box is unticked.
     */
    private List<String> fileidlist = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_file);
        // Binding must come before initView, which writes to the bound views.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        tvTopTitle.setText("档案上传");
        tvTopRight.setText("编辑");
        themeId=R.style.picture_default_style;
        tvTopRight.setVisibility(View.VISIBLE);
        token= SPHelper.getString("all","token");
        handler=new Handler();
        state=1;
        // Starts with an empty list; setData swaps in a fresh adapter once the server list
        // arrives.
        uploadFileAdapter=new UploadFileAdapter(this,filelist);
        uploadFileAdapter.setState(state);
        recUploadFile.setLayoutManager(new LinearLayoutManager(this));
        recUploadFile.setAdapter(uploadFileAdapter);
        uploadTouPresenter=new UploadTouPresenter(this);
        allPresenter=new AllPresenter(this);
        fileListPresenter=new FileListPresenter(this);
        // Starts the file list load with the token from fileistmap; the reply is handled in
        // getFileListResult.
        fileListPresenter.getBankCarSelectData();
    }

    @OnClick({R.id.img_top_back, R.id.tv_top_right,R.id.btn_upload_file_upload})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_top_back:
                onBackPressed();
                break;
            // The button text is the mode flag: in delete mode it needs a non-empty fileid,
            // otherwise it opens the camera or gallery dialog.
            case R.id.btn_upload_file_upload:
                if(btnUploadFileUpload.getText().toString().trim().equals("删除")){
                    styple=1;
                    if(fileid.equals("")){
                        Tools.ToastTextThread(this,"请选择删除的文件~");
                    }else {
                        allPresenter.getResult("physicalimagedelete");
                    }
                }else{
                    styple=2;
                    prictureDialog();
                }
                break;
            case R.id.tv_top_right:
                // Flips between edit ("编辑") and done ("完成"), keeps the button text and state in
                // step, and redraws every row so the adapter can show or hide its tick boxes.
                if(tvTopRight.getText().toString().trim().equals("编辑")){
                    tvTopRight.setText("完成");
                    btnUploadFileUpload.setText("删除");
                    state=2;
                    uploadFileAdapter.setState(state);
                    uploadFileAdapter.notifyDataSetChanged();
                }else {
                    tvTopRight.setText("编辑");
                    btnUploadFileUpload.setText("上传");
                    state=1;
                    uploadFileAdapter.setState(state);
                    uploadFileAdapter.notifyDataSetChanged();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public HashMap<String, String> fileistmap() {
        HashMap<String,String> map=new HashMap<>();
        map.put("token",token);
        return map;
    }

    @Override
    public void getFileListResult(FileListBean ResultBean, int resultCode, String msg) {
        // 100 is treated as success; the list is applied through the handler, which was created on
        // the main thread, so setData touches views on the UI thread whichever thread calls back.
        if(resultCode==100){
            filelist=ResultBean.getData();
            handler.post(new Runnable() {
                @Override
                public void run() {
                    setData();
                }
            });
        }else {
            Tools.ToastTextThread(this,msg);
        }
    }

    /**
     * Rebuilds the adapter around the newly assigned filelist and keeps the current mode, then
     * listens for ticks.
     */
    public void setData(){
        uploadFileAdapter=new UploadFileAdapter(this,filelist);
        uploadFileAdapter.setState(state);
        recUploadFile.setLayoutManager(new LinearLayoutManager(this));
        recUploadFile.setAdapter(uploadFileAdapter);
        uploadFileAdapter.setOnClickChooseListenner(new UploadFileAdapter.OnClickChooseListenner() {
            @Override
            public void OnClickChoose(int ster, boolean ckb) {
                // A tick appends the id and re-splits it: "" gives "5,", then ticking 8 gives
                // "5,8,", and fileidlist becomes ["5","8"].
                if(ckb==true){
                    fileid=fileid+ster+",";
                    initfileid(fileid);
                }else {
                    // An untick rebuilds fileid from the remaining list entries; i-- keeps the
                    // loop from skipping the entry that shifts into the removed slot. Example:
                    // ["5","8"] with 5 unticked leaves ["8"] and fileid "8,".
                    fileid="";
                    for (int i = 0; i < fileidlist.size(); i++) {
                        if(String.valueOf(ster).equals(fileidlist.get(i))){
                            fileidlist.remove(i);
                            i--;
                        }else {
                            fileid=fileid+fileidlist.get(i)+",";
                        }
                    }
                }
            }
        });
    }

    /**
     * Bottom sheet with camera, gallery and cancel choices; each choice dismisses the dialog held
     * in the dialog field.
     */
    public void prictureDialog(){
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_camera, null, false);
        TextView camrea = inflate.findViewById(R.id.camera_camrea);
        TextView picture = inflate.findViewById(R.id.camera_picture);
        TextView cancel = inflate.findViewById(R.id.camera_cancel);

        AlertDialog.Builder build = new AlertDialog.Builder(this)
                .setView(inflate)
                .setCancelable(true);
        dialog = build.create();

        Window window = dialog.getWindow();
//弹窗位置
        window.setGravity(Gravity.BOTTOM);
        window.setBackgroundDrawableResource(R.color.transparent);
        dialog.show();

        camrea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                takePhoto();
                dialog.dismiss();
            }
        });

        picture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectPhoto();
                dialog.dismiss();
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });


    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply to request code 2 is acted on, and that code is used by both
        // takePhoto and selectPhoto.
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    // 图片选择
                    case 2:
                        // 图片选择结果回调
                        // The earlier picks come back ticked and were uploaded then.
                        List<String> uploaded = new ArrayList<>();
                        for (LocalMedia media : picturelist) {
                            uploaded.add(media.getPath());
                        }
                        picturelist = PictureSelector.obtainMultipleResult(data);
                        Log.e("123",""+picturelist.get(0).getPath());
                        // One upload per newly picked image. Each server result then triggers a
                        // separate add request.
                        for (int i = 0; i <picturelist.size() ; i++) {
                            if (uploaded.contains(picturelist.get(i).getPath())) {
                                continue;
                            }
                            position=i;
                            uploadTouPresenter.uploadTou();
                        }
                        break;
                    default:
                        break;
                }
                break;
        }

    }

    /**
     * Opens the camera with up to 6 images, compressing those of 60 KB or more; the result arrives
     * in onActivityResult under request code 2.
     */
    public void takePhoto(){
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())
                .theme(themeId)
                .maxSelectNum(6)
                .minSelectNum(1)
                .selectionMode(PictureConfig.MULTIPLE )// 多选 or 单选
                .previewImage(true)// 是否可预览图片
                .compress(true)// 是否压缩
                .minimumCompressSize(60)// 小于60kb 的图片不进行压缩
                .cropCompressQuality(90)// 裁剪压缩质量
                .synOrAsy(true)//同步true或异步false 压缩
                .selectionMedia(picturelist)// 是否传入已选图片
                .forResult(2);
    }

    /**
     * Same options as takePhoto, but opens the gallery in a three-column grid that also includes a
     * camera entry.
     */
    public void selectPhoto(){
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .theme(themeId)
                .maxSelectNum(6)
                .minSelectNum(1)
                .imageSpanCount(3)
                .selectionMode(PictureConfig.MULTIPLE )//多选 or 单选
                .previewImage(true)// 是否可预览图片
                .compress(true)// 是否压缩
                .minimumCompressSize(60)// 小于60kb 的图片不进行压缩
                .cropCompressQuality(90)// 裁剪压缩质量
                .synOrAsy(true)//同步true或异步false 压缩
                .isCamera(true)
                .selectionMedia(picturelist)// 是否传入已选图片
                .forResult(2);
    }

    /**
     * Replaces fileidlist with the parts of stringValue. String.split drops trailing empty
     * strings, so "5,8," yields two ids, not three.
     */
    public void initfileid(String stringValue){

        tempUrl = stringToArray(stringValue, ",");

        fileidlist.clear();
        for(int i =0 ;i< tempUrl.length;i++){
            fileidlist.add(tempUrl[i]);
        }
    }

    /**
     * The separator is treated as a regular expression, which a plain comma matches literally.
     */
    private static String[] stringToArray(String str, String separator){
        String[] strArray = str.split(separator);
        return strArray;
    }

    @Override
    public float getSizeInDp() {
        return 375;
    }
    @Override
    public boolean isBaseOnWidth() {
        return true;
    }

    @Override
    public HashMap<String, String> allParam() {
        HashMap<String,String> map=new HashMap<>();
        map.put("token",token);
        // The same callback serves both requests, so styple decides the second key: "id" carries
        // the ticked ids for a delete, and "image" carries the uploaded path for an add.
        if(styple==1){
            map.put("id",fileid);
        }else {
            map.put("image",imgsrc);
        }
        return map;
    }

    @Override
    public void getAllResult(int resultCode, String msg) {
        if(resultCode==100){
            // On success the tick state is cleared before the list reloads, so stale ids are not
            // carried into the new adapter.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    fileid="";
                    fileidlist.clear();
                    fileListPresenter.getBankCarSelectData();
                }
            });
            Tools.ToastTextThread(this,msg);
        }else{
            Tools.ToastTextThread(this,msg);
        }
    }

    @Override
    public File uploadTouFile() {
        return new File(picturelist.get(position).getPath());
    }

    @Override
    public HashMap uploadTouParam() {
        HashMap<String,String> map=new HashMap<>();
        map.put("token",token);
        return map;
    }

    @Override
    public void uploadTouResult(UploadTouBean ResultBean, int resultCode, String msg) {
        // A successful upload stores the returned path and then sends the add request, so each
        // uploaded image leads to its own "physicalimageadd" call.
        if(resultCode==100){
            imgsrc=ResultBean.getData().getSrc();
            allPresenter.getResult("physicalimageadd");
        }else {
            Tools.ToastTextThread(this,msg);
        }
    }
}
