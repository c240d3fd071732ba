/*
 * Lets the user file a return or refund for one order: it loads the order's goods and refund
 * amount, collects a goods-status choice, a reason and up to three proof images, then submits
 * them. Loading starts in initView through ApplyReturnPresenter, and a code 100 result fills the
 * goods list and amount through setView on the handler. Submitting checks the inputs, then uploads
 * the picked images one at a time with UploadTouPresenter, using uploadSum as the cursor and
 * imgUploadNames to gather the returned paths. After the last image, uploadResult joins the paths
 * and AllPresenter sends the request; its result either opens MyReturnActivity or clears the
 * images for a retry. One paramMap is refilled for each request, and uploadTouParam and allParam
 * clear it before filling.
 */
package rendador.leo.internationalsourcedoctor.ui.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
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

import me.jessyan.autosize.AutoSize;
import me.jessyan.autosize.internal.CustomAdapt;

import rendador.leo.internationalsourcedoctor.R;
import rendador.leo.internationalsourcedoctor.base.BaseActivity;
import rendador.leo.internationalsourcedoctor.model.bean.ApplyReturnBean;
import rendador.leo.internationalsourcedoctor.model.bean.UploadTouBean;
import rendador.leo.internationalsourcedoctor.presenter.AllPresenter;
import rendador.leo.internationalsourcedoctor.presenter.ApplyReturnPresenter;
import rendador.leo.internationalsourcedoctor.presenter.UploadTouPresenter;
import rendador.leo.internationalsourcedoctor.tools.ColorToast;
import rendador.leo.internationalsourcedoctor.tools.SPHelper;
import rendador.leo.internationalsourcedoctor.tools.Tools;
import rendador.leo.internationalsourcedoctor.ui.adapter.ApplyReturnShopAdapter;
import rendador.leo.internationalsourcedoctor.ui.adapter.ApplyReturnUploadImgAdapter;
import rendador.leo.internationalsourcedoctor.view.AllView;
import rendador.leo.internationalsourcedoctor.view.ApplyReturnView;
import rendador.leo.internationalsourcedoctor.view.UploadTouView;

/**
 * Implements the three view callbacks the presenters report into, plus CustomAdapt so AutoSize
 * scales this screen against a 375 dp design width.
 */
public class ApplyReturnActivity extends BaseActivity implements CustomAdapt,ApplyReturnView,UploadTouView,AllView {

    @BindView(R.id.img_top_back)
    ImageView imgTopBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.rel_apply_return_choice)
    RelativeLayout relApplyReturnChoice;
    @BindView(R.id.edi_apply_return_reason)
    EditText ediApplyReturnReason;
    @BindView(R.id.tv_apply_return_money)
    TextView tvApplyReturnMoney;
    @BindView(R.id.rec_apply_return)
    RecyclerView recApplyReturn;
    @BindView(R.id.btn_apply_return_commit)
    Button btnApplyReturnCommit;
    @BindView(R.id.tv_apply_return_choice)
    TextView tvApplyReturnChoice;
    @BindView(R.id.rec_apply_return_shops)
    RecyclerView recApplyReturnShops;
    /**
     * Read once from the SPHelper store "all" and put into the parameters of all three requests.
     */
    private String token;
    /**
     * Trimmed return reason, captured when commit is tapped and sent later as the center parameter
     * by allParam.
     */
    private String text;
    /**
     * Images picked through PictureSelector; a new pick replaces the whole list, and a failed
     * submit empties it.
     */
    private List<LocalMedia> imgList;
    /**
     * Holds whichever dialog was built last, status chooser or picture source; every click
     * listener dismisses through this field.
     */
    private Dialog dialog;
    private ApplyReturnUploadImgAdapter applyReturnUploadImgAdapter;
    /**
     * Index into imgList of the image being uploaded now. A failed submit or a new pick resets it to 0.
     */
    private int uploadSum = 0;
    private boolean isUploadFinish = false;
    /**
     * Stays null until getApplyReturnResult gets code 100, which is why commit refuses to start
     * without it.
     */
    private ApplyReturnBean.DataBean applyReturnBean;
    /**
     * Each returned upload path is followed by a comma, e.g. "a,b," after two images.
     */
    private StringBuilder imgUploadNames;
    private String orderNumber;
    private String goodStatus;
    /**
     * The joined upload paths without the trailing comma, sent as the image parameter.
     */
    private String images;
    /**
     * Created on the main thread in initView; results that touch views are posted through it.
     */
    private Handler handler;
    private String goodId;
    private String id;
    private UploadTouPresenter uploadTouPresenter;
    private ApplyReturnPresenter applyReturnPresenter;
    private AllPresenter allPresenter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_return);
        // Binding must follow setContentView, because the views it looks up exist only once the
        // layout is inflated.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not compared, so any OK result is read as the picker's media list.
        if (resultCode == RESULT_OK) {
            imgList = PictureSelector.obtainMultipleResult(data);
            // Resetting the cursor and the collected names keeps paths from an earlier,
            // interrupted upload out of the next submit.
            uploadSum = 0;
            imgUploadNames.setLength(0);
            applyReturnUploadImgAdapter.setImgList(imgList);
            applyReturnUploadImgAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Reads the token and the orderNumber intent extra, creates paramMap and the three presenters,
     * then starts the order load.
     */
    private void initView() {
        tvTopTitle.setText("申请退换");
        imgList = new ArrayList<>();
        token = SPHelper.getString("all","token");
        orderNumber = getIntent().getStringExtra("orderNumber");
        handler = new Handler();
        imgUploadNames = new StringBuilder();
        paramMap = new HashMap<>();
        uploadTouPresenter = new UploadTouPresenter(this);
        applyReturnPresenter = new ApplyReturnPresenter(this);
        allPresenter = new AllPresenter(this);
        // Needs token, orderNumber and paramMap already set, since getApplyReturnParam reads them.
        applyReturnPresenter.getApplyReturn();
        setRecycler();
    }

    /**
     * Lays the picked images out three per row; the adapter is built with imgList, and its
     * add-image click opens pictureDialog.
     */
    private void setRecycler() {
        applyReturnUploadImgAdapter = new ApplyReturnUploadImgAdapter(this, imgList);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        gridLayoutManager.setAutoMeasureEnabled(true);
        recApplyReturn.setLayoutManager(gridLayoutManager);
        recApplyReturn.setAdapter(applyReturnUploadImgAdapter);
        recApplyReturn.setHasFixedSize(true);
        recApplyReturn.setNestedScrollingEnabled(false);
        recApplyReturn.setFocusable(false);
        //设置添加图片的点击事件
        setOnAddImgClick(applyReturnUploadImgAdapter);
    }

    /**
     * 上传凭证的点击事件监听
     */
    private void setOnAddImgClick(ApplyReturnUploadImgAdapter uploadCertificatesAdapter) {
        uploadCertificatesAdapter.setOnAddImgClickListener(new ApplyReturnUploadImgAdapter.OnAddImgClickListener() {
            @Override
            public void AddImgClick(View v) {
                pictureDialog();
            }
        });
    }


    @OnClick({R.id.img_top_back, R.id.rel_apply_return_choice, R.id.btn_apply_return_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_top_back:
                onBackPressed();
                break;
            case R.id.rel_apply_return_choice:
                //选择货物状态
                showCustomStatusDialog();
                break;
            case R.id.btn_apply_return_commit:
                // The reason is read before the checks and kept in text, which allParam sends
                // later.
                text = ediApplyReturnReason.getText().toString().trim();
                // The label still showing the placeholder "请选择" means no status was picked and
                // goodStatus is still null.
                if (tvApplyReturnChoice.getText().equals("请选择")){
                    ColorToast.showErrorShortToast("请选择货物状态！",null);
                    return;
                }
                if (text.equals("")){
                    ColorToast.showErrorShortToast("请输入退款原因！",null);
                    return;
                }
                if (imgList.size()==0){
                    ColorToast.showErrorShortToast("请上传凭证图片！",null);
                    return;
                }
                // allParam reads the order id from applyReturnBean, so commit waits until the
                // order load has succeeded.
                if (applyReturnBean == null){
                    ColorToast.showErrorShortToast("订单信息加载失败！",null);
                    return;
                }
                // The progress dialog stays up until the last upload is done or one fails; the
                // first upload uses the image at uploadSum.
                showCustomDialog("图片正在上传，请稍后......");
                uploadTouPresenter.uploadTou();
                break;
        }
    }


    /**
     * 显示自定义Dialog
     */
    private void showCustomStatusDialog() {
        // Re-applies AutoSize's width-based 375 density before inflating, so the dialog layout is
        // sized like the screen.
        AutoSize.autoConvertDensity(this, 375, true);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.custom_dialog_order_status, null);
        TextView tvDialogStatus1 = dialogView.findViewById(R.id.tv_order_status_dialog_1);
        TextView tvDialogStatus2 = dialogView.findViewById(R.id.tv_order_status_dialog_2);

        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.custom2);
        builder.setView(dialogView).setCancelable(true);
        dialog = builder.create();
        dialog.show();

        Window window = dialog.getWindow();

        //设置Dialog居中
        window.setGravity(Gravity.CENTER);
        //设置window背景为透明色
        window.getDecorView().setBackgroundColor(Color.TRANSPARENT);
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();

        dialog.getWindow().setAttributes(layoutParams);

        tvDialogStatus1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The two choices map to status codes: "2" for not received, "1" for received,
                // later sent as goods_status.
                goodStatus = "2";
                tvApplyReturnChoice.setText("未收到货");
                dialog.dismiss();
            }
        });

        tvDialogStatus2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goodStatus = "1";
                tvApplyReturnChoice.setText("已收到货");
                dialog.dismiss();
            }
        });
    }

    public void pictureDialog() {
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_camera, null);
        TextView camera_camrea = inflate.findViewById(R.id.camera_camrea);
        TextView camera_picture = inflate.findViewById(R.id.camera_picture);
        TextView camera_cancel = inflate.findViewById(R.id.camera_cancel);
        // Overwrites the dialog field, so it now refers to this picture-source dialog rather than
        // the status chooser.
        dialog = new AlertDialog.Builder(this)
                .setView(inflate)
                .setCancelable(true)
                .create();
        // Bottom gravity and a transparent window background leave only the inflated layout
        // visible, anchored at the foot of the screen.
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        dialog.show();

        camera_camrea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                takePhoto();
                dialog.dismiss();
            }
        });

        camera_picture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectPhoto();
                dialog.dismiss();
            }
        });

        camera_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Gallery picker for one to three images; the picked list comes back through onActivityResult,
     * which replaces imgList with it.
     */
    public void selectPhoto() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .theme(R.style.picture_default_style)//主题样式
                .maxSelectNum(3)// 最大选择数量 int
                .minSelectNum(1)// 最小选择数量 int
                .imageSpanCount(3)// 每行显示个数 int
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选 PictureConfig.MULTIPLE : PictureConfig.SINGLE
                .previewImage(true)// 是否可预览图片 true or false
                .compress(true)// 是否压缩 true or false
                .minimumCompressSize(60)// 小于60kb的图片不压缩
                .cropCompressQuality(90)// 裁剪压缩质量 int
                .synOrAsy(true)//同步true或异步false 压缩
                .isCamera(true)// 是否显示拍照按钮 true or false
                .forResult(334);//结果回调 onActivityResult code
    }

    /**
     * Same limits as selectPhoto but opens the camera directly; its result takes the same
     * onActivityResult path.
     */
    public void takePhoto() {
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .theme(R.style.picture_default_style)//主题样式
                .maxSelectNum(3)// 最大选择数量 int
                .minSelectNum(1)// 最小选择数量 int
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选 PictureConfig.MULTIPLE : PictureConfig.SINGLE
                .previewImage(true)// 是否可预览图片 true or false
                .compress(true)// 是否压缩 true or false
                .minimumCompressSize(60)// 小于60kb的图片不压缩
                .cropCompressQuality(90)// 裁剪压缩质量 int
                .synOrAsy(true)//同步true或异步false 压缩
                .forResult(334);//结果回调 onActivityResult code
    }

    /**
     * Unlike the other parameter methods it does not clear paramMap, so it relies on the map still
     * being empty when the load starts from initView.
     */
    @Override
    public HashMap<String, String> getApplyReturnParam() {
        paramMap.put("token",token);
        paramMap.put("ordernumber",orderNumber);
        return paramMap;
    }

    @Override
    public void getApplyReturnResult(ApplyReturnBean result, int code, String message) {
        // Only code 100 stores the order data; any other code leaves applyReturnBean null and
        // shows the message, so commit stays blocked.
        if (code == 100){
            applyReturnBean = result.getData();
            // setView changes views, so it is posted to the main-thread handler.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    setView();
                }
            });
        }else {
            ColorToast.showErrorShortToast(message,null);
        }
    }

    /**
     * Fills the goods list and the refund amount from applyReturnBean, so it must run only after
     * that field is set.
     */
    public void setView() {
        recApplyReturnShops.setLayoutManager(new LinearLayoutManager(this));
        recApplyReturnShops.setAdapter(new ApplyReturnShopAdapter(this, applyReturnBean.getList().getGoodslist()));
        tvApplyReturnMoney.setText("退款金额：￥"+applyReturnBean.getList().getActualamount());
    }

    @Override
    public File uploadTouFile() {
        Log.e("666666", "uploadTouFile: "+uploadSum);
        return new File(imgList.get(uploadSum).getPath());
    }

    @Override
    public HashMap uploadTouParam() {
        // Clears keys left by the order load or an earlier submit, so only the token goes with an
        // image upload.
        paramMap.clear();
        paramMap.put("token", token);
        return paramMap;
    }

    @Override
    public void uploadTouResult(UploadTouBean result, int code, String message) {
        // With three images, uploadSum 0 and 1 advance and upload again; at 2, equal to size minus
        // 1, the batch is complete and uploadResult runs.
        if (code == 100) {
            Log.e("666666", "uploadTouResult: "+imgUploadNames);
            imgUploadNames.append(result.getData().getSrc()).append(",");
            //判断是否上传完成
            if (uploadSum == imgList.size()-1) {
                uploadResult();
            } else {
                uploadSum++;
                uploadTouPresenter.uploadTou();
            }
        } else {
            // On failure the cursor and collected names are kept, so a new commit resumes at the
            // image that failed and keeps the earlier paths, unless new images are picked.
            cancelCustomDialog();
            ColorToast.showErrorShortToast(message, null);
        }
    }

    public void uploadResult() {
        Log.e("666666", "uploadResult:2" + imgUploadNames);
        cancelCustomDialog();
        // Drops the trailing comma: "a,b," has its last comma at index 3, so subSequence(0,3)
        // gives "a,b". Every upload appends a comma, so one is always present here.
        images = ((String) imgUploadNames.subSequence(0,imgUploadNames.lastIndexOf(",")));
        allPresenter.getResult("applyReturn");
    }

    @Override
    public HashMap<String, String> allParam() {
        // Rebuilds paramMap from values gathered on commit; the order id comes from the loaded
        // order, which commit required to be non-null.
        paramMap.clear();
        paramMap.put("token", token);
        paramMap.put("center",text);
        paramMap.put("image",images);
        paramMap.put("id",String.valueOf(applyReturnBean.getList().getId()));
        paramMap.put("goods_status",goodStatus);
        return paramMap;
    }

    @Override
    public void getAllResult(int code, String message) {
        // Success opens MyReturnActivity and closes this screen.
        if (code == 100) {
            ColorToast.showSuccessShortToast(message, null);
            Tools.jumpActivityAnimation(this, MyReturnActivity.class, null);
            finish();
        }else {
            // Failure empties the picked images, the cursor and the collected names, so the user
            // must pick again and the next commit uploads every image afresh.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    imgList.clear();
                    applyReturnUploadImgAdapter.setImgList(imgList);
                    applyReturnUploadImgAdapter.notifyDataSetChanged();
                    uploadSum = 0;
                    imgUploadNames.delete(0,imgUploadNames.length());
                    isUploadFinish = false;
                }
            });
            ColorToast.showErrorShortToast(message,null);
        }
    }

    /**
     * Together with isBaseOnWidth, tells AutoSize to scale this activity against a 375 dp design
     * width, the same value used for the status dialog.
     */
    @Override
    public float getSizeInDp() {
        return 375;
    }

    @Override
    public boolean isBaseOnWidth() {
        return true;
    }
}
