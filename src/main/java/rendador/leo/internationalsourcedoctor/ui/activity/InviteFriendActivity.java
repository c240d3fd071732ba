/*
 * Shows the user's invite code and a QR code for an invite link, and lets the user save the QR
 * image to external storage or share it. initView reads the token and the inviteId extra, opens a
 * loading dialog and asks the presenter for the invite data. getInviteResult stores the returned
 * link and posts setView, which draws the QR code with the app logo and closes the dialog. Saving
 * needs write permission, which is requested on demand, and succeeds at most once per activity
 * instance.
 */
package rendador.leo.internationalsourcedoctor.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;

import me.jessyan.autosize.internal.CustomAdapt;

import rendador.leo.internationalsourcedoctor.R;
import rendador.leo.internationalsourcedoctor.base.BaseActivity;
import rendador.leo.internationalsourcedoctor.model.bean.InviteFriendBean;
import rendador.leo.internationalsourcedoctor.presenter.InviteFriendPresenter;
import rendador.leo.internationalsourcedoctor.tools.ColorToast;
import rendador.leo.internationalsourcedoctor.tools.SPHelper;
import rendador.leo.internationalsourcedoctor.utils.QRcodeZXIngUtils;
import rendador.leo.internationalsourcedoctor.view.InviteFriendView;

public class InviteFriendActivity extends BaseActivity implements CustomAdapt, InviteFriendView {

    /**
     * Request code shared by verifyStoragePermissions and onRequestPermissionsResult; the two must
     * match for the save to resume after the grant.
     */
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    private static String[] PERMISSIONS_STORAGE = {
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE" };
    //判断图片是否保存的变量
    private boolean isSave = false;
    @BindView(R.id.img_top_back)
    ImageView imgTopBack;
    private InviteFriendPresenter inviteFriendPresenter;
    private String token;
    private String inviteCode;
    private Handler handler;
    private InviteFriendBean.DataBean inviteFriendBean;
    private String QRImgPath;
    /**
     * The QR bitmap stays null until setView has run, and while it is null both saving and sharing
     * do nothing.
     */
    private Bitmap logoBitmap;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.img_invite_friend_code)
    ImageView imgInviteFriendCode;
    @BindView(R.id.btn_invite_friend_save_code)
    Button btnInviteFriendSaveCode;
    @BindView(R.id.tv_invite_friend_invite_code)
    TextView tvInviteFriendInviteCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_friend);
        ButterKnife.bind(this);

        initView();

    }

    private void initView() {
        tvTopTitle.setText("邀请好友");
        token = SPHelper.getString("all", "token");
        inviteCode = getIntent().getStringExtra("inviteId");
        // Created on the main thread during onCreate, so setView posted to it later runs on the
        // main thread, where the views may be changed.
        handler = new Handler();
        tvInviteFriendInviteCode.setText("邀请码："+inviteCode);

        inviteFriendPresenter = new InviteFriendPresenter(this);
        showCustomDialog("二维码加载中...");
        inviteFriendPresenter.getInvite();
    }

    @OnClick({R.id.img_top_back, R.id.btn_invite_friend_save_code, R.id.img_invite_friend_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_top_back:
                onBackPressed();
                break;
            case R.id.btn_invite_friend_save_code:
//                打开权限
                if (ActivityCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                    verifyStoragePermissions(this);
                    return;
                }
                // Without write permission the request above is made and the save runs again once
                // it is granted. isSave is per activity instance, so after one success
                // repeats are blocked until the screen is reopened.
                if (isSave){
                    ColorToast.showWarningShortToast("已经保存成功，请勿重复保存！",null);
                    return;
                }else {
                    // If the bitmap is missing or the file write fails, no toast appears and
                    // isSave stays false, so the user can try again.
                    if (logoBitmap != null && saveImageToGallery(this, logoBitmap, "qrCode.jpg")) {
                        isSave = true;
                        ColorToast.showSuccessShortToast("保存成功！", null);
                    }
                }
                break;
            case R.id.img_invite_friend_code:
                shareImg(logoBitmap);
                break;
            default:
        }
    }

    @Override
    public HashMap<String, String> inviteParam() {
        // Each call builds a new map holding only the token and also stores it in paramMap.
        paramMap = new HashMap<>();
        paramMap.put("token", token);
        return paramMap;
    }

    @Override
    public void getInviteResult(InviteFriendBean o, int code, String message) {
        // Only code 100 counts as success. On success the loading dialog stays open until setView
        // has drawn the QR code; otherwise it is closed here and the server message is shown.
        if (code == 100) {
            inviteFriendBean = o.getData();
            QRImgPath = o.getData().getUrl();
            handler.post(setView);
        } else {
            cancelCustomDialog();
            ColorToast.showErrorShortToast(message, null);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Checks the write permission directly rather than reading grantResults, then replays the
        // save button click.
        if (requestCode == REQUEST_EXTERNAL_STORAGE
                && ActivityCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
            onViewClicked(btnInviteFriendSaveCode);
        }
    }

    Runnable setView = new Runnable() {
        @Override
        public void run() {
            // Encodes the returned URL with size argument 400 and the app logo, then closes the
            // dialog opened in initView once the image is set.
            Bitmap logo = BitmapFactory.decodeResource(getResources(), R.mipmap.logo, null);
            logoBitmap = QRcodeZXIngUtils.createQRCodeWithLogo(QRImgPath, 400, logo);
            imgInviteFriendCode.setImageBitmap(logoBitmap);
            cancelCustomDialog();
        }
    };



    /***
     * 给出一个分享图片到其他应用程序的方法
     *
     * @param b
     */
    private void shareImg(Bitmap b) {
        // Inserting into the media store yields a URI string or null. With no bitmap or a failed
        // insert nothing is shared; otherwise each tap adds a new copy to the store and opens a
        // send chooser.
        String path = b == null ? null : MediaStore.Images.Media.insertImage(getContentResolver(), b, null, null);
        if (path == null) {
            return;
        }
        Uri uri = Uri.parse(path);
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        startActivity(Intent.createChooser(intent, "分享"));
    }


    /**
     * 保存图片到本地，返回是否保存成功
     */
    public static boolean saveImageToGallery(Context context, Bitmap bmp, String fileName) {
        // 首先保存图片
        String storePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/AllFamilyHealth";
        // mkdir creates one level and its result is ignored; if the folder still does not exist,
        // opening the stream throws and the method returns false.
        File appDir = new File(storePath);
        if (!appDir.exists()) {
            appDir.mkdir();
        }

        // A fixed name such as qrCode.jpg overwrites any earlier file instead of adding a second
        // copy.
        File file = new File(appDir, fileName);
        boolean isSuccess = false;
        try {
            FileOutputStream fos = new FileOutputStream(file);
            try {
                //通过io流的方式来压缩保存图片
                isSuccess = bmp.compress(Bitmap.CompressFormat.JPEG, 80, fos);
                fos.flush();
            } finally {
                fos.close();
            }

            //保存图片后发送广播通知更新数据库
            Uri uri = Uri.fromFile(file);
            // The scan broadcast is sent even when compress returned false; only the compress
            // result decides the return value.
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
            if (isSuccess) {
                return true;
            } else {
                return false;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    private void openPerssion(){
        verifyStoragePermissions(this);
    }

    public void verifyStoragePermissions(Activity activity) {
        try {
            //检测是否有写的权限
            int permission = ActivityCompat.checkSelfPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE");
            // Read and write storage are requested together, and the answer arrives in
            // onRequestPermissionsResult with code 1.
            if (permission != PackageManager.PERMISSION_GRANTED) {
                // 没有写的权限，去申请写的权限，会弹出对话框
                ActivityCompat.requestPermissions(activity, PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public float getSizeInDp() {
        // With isBaseOnWidth returning true, AutoSize scales this screen to a width of 375 dp.
        return 375;
    }

    @Override
    public boolean isBaseOnWidth() {
        return true;
    }
}
