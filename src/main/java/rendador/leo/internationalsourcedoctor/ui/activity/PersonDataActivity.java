/*
 * Shows and edits the user's profile: id, nickname, phone, sex, avatar and whether a WeChat
 * account is bound. Four presenters do the requests. Each reads its parameters from one of this
 * activity's param methods and reports through a matching result callback, and all of them refill
 * the one shared paramMap. Changing the avatar chains three steps: a picture pick, an upload, then
 * a profile change. Binding WeChat sends an auth request and then waits for a "weChat.success"
 * broadcast carrying the code, while a new phone number arrives over the Otto bus.
 */
package rendador.leo.internationalsourcedoctor.ui.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.wildma.pictureselector.PictureSelector;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.HashMap;

import me.jessyan.autosize.AutoSize;
import me.jessyan.autosize.internal.CustomAdapt;

import rendador.leo.internationalsourcedoctor.R;
import rendador.leo.internationalsourcedoctor.base.BaseActivity;
import rendador.leo.internationalsourcedoctor.model.Constant;
import rendador.leo.internationalsourcedoctor.model.bean.OttoPhoneBean;
import rendador.leo.internationalsourcedoctor.model.bean.PersonDataBean;
import rendador.leo.internationalsourcedoctor.model.bean.UploadTouBean;
import rendador.leo.internationalsourcedoctor.presenter.AllPresenter;
import rendador.leo.internationalsourcedoctor.presenter.ChangePerDataPresenter;
import rendador.leo.internationalsourcedoctor.presenter.PersonDataPresenter;
import rendador.leo.internationalsourcedoctor.presenter.UploadTouPresenter;
import rendador.leo.internationalsourcedoctor.tools.ColorToast;
import rendador.leo.internationalsourcedoctor.tools.SPHelper;
import rendador.leo.internationalsourcedoctor.tools.Tools;
import rendador.leo.internationalsourcedoctor.utils.BusProvider;
import rendador.leo.internationalsourcedoctor.view.AllView;
import rendador.leo.internationalsourcedoctor.view.ChangePerDataView;
import rendador.leo.internationalsourcedoctor.view.PersonDataView;
import rendador.leo.internationalsourcedoctor.view.UploadTouView;

public class PersonDataActivity extends BaseActivity implements CustomAdapt, PersonDataView, UploadTouView, ChangePerDataView, AllView {

    @BindView(R.id.img_top_back)
    ImageView imgTopBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_top_right)
    TextView tvTopRight;
    @BindView(R.id.img_per_tou)
    CircleImageView imgPerTou;
    @BindView(R.id.tv_per_bind_wechat)
    TextView tvPerBindWechat;
    @BindView(R.id.tv_per_id)
    TextView tvPerId;
    @BindView(R.id.tv_per_nick)
    TextView tvPerNick;
    @BindView(R.id.rel_per_nick)
    RelativeLayout relPerNick;
    @BindView(R.id.tv_per_phone)
    TextView tvPerPhone;
    @BindView(R.id.rel_per_phone)
    RelativeLayout relPerPhone;
    @BindView(R.id.tv_per_sex)
    TextView tvPerSex;
    @BindView(R.id.rel_per_sex)
    RelativeLayout relPerSex;
    @BindView(R.id.rel_per_tou)
    RelativeLayout relPerTou;
    private PersonDataPresenter personDataPresenter;
    private String nick;
    private String imgTou;
    private String sex;
    private String id;
    private String phone;
    private String token;
    private Handler handler;
    private PersonDataBean.DataBean personDataBean;
    private Bus bus;
    /**
     * Set from the broadcast just before allPresenter runs, because allParam sends it as "code".
     */
    private String weChatCode;
    private IWXAPI api;
    private UploadTouPresenter uploadTouPresenter;
    /**
     * The picked image; uploadTouFile hands it to the upload presenter.
     */
    private File touFile;
    private ChangePerDataPresenter changePerDataPresenter;
    /**
     * Value of the pending change, sent as "val": the uploaded src for an avatar change, or
     * "1"/"2" for sex.
     */
    private String var;
    /**
     * Sent as "type" and also read by changePerResult to choose its message; "3" is the avatar and
     * "2" is sex.
     */
    private String changeType;
    private Dialog dialog;
    private AllPresenter allPresenter;
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context arg0, Intent intent) {
            Log.e("333333", "on receive action=" + intent.getAction());
            // Only this action carries a code; the dialog shown here is closed in getAllResult.
            if (intent.getAction().equals("weChat.success")) {
                showCustomDialog("登陆中");
                //获得微信code
                weChatCode = intent.getStringExtra("weChatCode");
                // "bingWeChat" picks the binding request, whose token and code come from allParam.
                allPresenter.getResult("bingWeChat");
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_data);
        ButterKnife.bind(this);
        bus = BusProvider.getInstance();
        bus.register(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        bus.unregister(this);
        super.onDestroy();
    }

    @Override
    public float getSizeInDp() {
        return 375;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 21 is the request code given to PictureSelector in onViewClicked; a null intent means no
        // picture came back.
        if (requestCode == 21) {
            if (null != data) {
                String pathResult = data.getStringExtra("image_Path");
                // The picked file is shown at once and then uploaded; uploadTouResult closes the
                // progress dialog.
                Bitmap bitmap = BitmapFactory.decodeFile(pathResult);
                imgPerTou.setImageBitmap(bitmap);
                touFile = new File(pathResult);
                imgTou = pathResult;
                showCustomDialog("图片上传中...");
                uploadTouPresenter.uploadTou();
            }
        }
        //修改昵称成功返回码
        if (resultCode == 889) {
            // This branch checks only the result code, not which request started the screen, and
            // reloads the whole profile to show the new nickname.
            personDataPresenter.getPerData();
        }
    }

    @Override
    public boolean isBaseOnWidth() {
        return true;
    }

    private void initView() {
        //注册微信成功广播接收器
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("weChat.success");
        // Registered as not exported, so broadcasts from other apps do not reach this receiver.
        registerReceiver(mBroadcastReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        tvTopTitle.setText("个人资料");
        handler = new Handler();
        paramMap = new HashMap<>();
        intentMap = new HashMap<>();
        token = SPHelper.getString("all", "token");
        // The WeChat API is created and registered with the app id here, before wxLogin can send a
        // request.
        api = WXAPIFactory.createWXAPI(this, Constant.APP_ID, false);
        api.registerApp(Constant.APP_ID);
        personDataPresenter = new PersonDataPresenter(this);
        uploadTouPresenter = new UploadTouPresenter(this);
        changePerDataPresenter = new ChangePerDataPresenter(this);
        allPresenter = new AllPresenter(this);
        // First load; the reply fills the views through setView.
        personDataPresenter.getPerData();

    }

    @OnClick({R.id.img_top_back, R.id.rel_per_phone, R.id.rel_per_tou, R.id.tv_per_bind_wechat, R.id.rel_per_nick, R.id.rel_per_sex})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_top_back:
                onBackPressed();
                break;
            case R.id.tv_per_bind_wechat:
                // The auth request is sent only when the WeChat app is installed.
                if (api.isWXAppInstalled()) {
                    wxLogin();
                } else {
                    Tools.ToastTextThread(PersonDataActivity.this, "请先安装微信");
                }
                break;
            case R.id.rel_per_nick:
                Intent intent = new Intent(PersonDataActivity.this, ChangeNickActivity.class);
                intent.putExtra("nick", nick);
                // Started for a result so onActivityResult can reload the nickname when that
                // screen returns.
                PersonDataActivity.this.startActivityForResult(intent, 888);
                break;
            case R.id.rel_per_phone:
                intentMap.clear();
                intentMap.put("isBind", "false");
                intentMap.put("phone", phone);
                // The new number comes back over the bus to setPhone.
                Tools.jumpActivityAnimation(PersonDataActivity.this, BindPhoneActivity.class, intentMap);
                break;
            case R.id.rel_per_tou:
                // Set before picking so the changePer call after the upload goes out as an avatar
                // change.
                changeType = "3";
                PictureSelector.create(PersonDataActivity.this, 21).selectPicture(true, 200, 200, 1, 1);
                break;
            case R.id.rel_per_sex:
                showCustomSexDialog();
                break;
        }
    }

    public void wxLogin() {
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // WeChat sends the state value back with its response, next to the code.
        req.state = "interSource_wx_login";
        api.sendReq(req);
    }

    @Override
    public HashMap getPerDataParam() {
        paramMap.clear();
        paramMap.put("token", token);
        return paramMap;
    }

    @Override
    public File uploadTouFile() {
        return touFile;
    }

    @Override
    public HashMap uploadTouParam() {
        paramMap.clear();
        paramMap.put("token", token);
        return paramMap;
    }

    @Override
    public HashMap changePerParam() {
        paramMap.clear();
        paramMap.put("token", token);
        paramMap.put("val", var);
        paramMap.put("type", changeType);
        return paramMap;
    }

    @Override
    public void getPerData(PersonDataBean personDataBean, int code, String msg) {
        if (code == 100) {
            this.personDataBean = personDataBean.getData();
            // Posted so the views change on the main thread, whichever thread delivers this
            // result.
            handler.post(setView);
        } else {
            ColorToast.showErrorShortToast(msg, null);
        }
    }

    @Override
    public void uploadTouResult(UploadTouBean uploadTouBean, int code, String msg) {
        if (code == 100) {
            // On success this goes straight on to changePer with the uploaded src, using the
            // changeType "3" set when the picture was chosen; the dialog closes either way.
            var = uploadTouBean.getData().getSrc();
            changePerDataPresenter.changePer();
        } else {
            ColorToast.showErrorShortToast(msg, null);
        }
        cancelCustomDialog();
    }

    @Override
    public void changePerResult(int code, String msg) {
        if (code == 100) {
            // Avatar changes show a fixed success text instead of the server's message.
            if ("3".equals(changeType)) {
                msg = "修改头像成功！";
            }
            ColorToast.showSuccessShortToast(msg, null);
        } else {
            ColorToast.showErrorShortToast(msg, null);
        }
    }

    Runnable setView = new Runnable() {
        @Override
        public void run() {
            // Posted work can run after the activity is gone; in that case no view is touched.
            if (isDestroyed()) {
                return;
            }
            // is_weixin equal to 1 marks a bound account; any other value shows it as unbound.
            if (personDataBean.getList().getIs_weixin() == 1) {
                tvPerBindWechat.setText("绑定微信号（已绑定）");
            } else {
                tvPerBindWechat.setText("绑定微信号（未绑定）");
            }
            nick = personDataBean.getList().getNickname();
            // The server's head path is appended to the server address before loading, replacing
            // the local path stored when a picture was picked.
            imgTou = "http://www.app-server.example" + personDataBean.getList().getHead();
            sex = personDataBean.getList().getSex();
            id = String.valueOf(personDataBean.getList().getId());
            phone = personDataBean.getList().getPhone();

            tvPerId.setText(id);
            tvPerNick.setText(nick);
            tvPerPhone.setText(phone);
            tvPerSex.setText(sex);
            Glide.with(PersonDataActivity.this).load(imgTou).into(imgPerTou);
        }
    };

    @Subscribe
    public void setPhone(OttoPhoneBean phoneBean) {
        phone = phoneBean.getPhone();
        tvPerPhone.setText(phone);
    }

    private void showCustomSexDialog() {
        // AutoSize is applied again so the dialog is laid out on the same 375 dp width basis as
        // the screen.
        AutoSize.autoConvertDensity(this, 375, true);
        View view = LayoutInflater.from(this).inflate(R.layout.custom_dialog_update_sex, null);
        TextView man = view.findViewById(R.id.custom_dialog_sex_man_lin);
        TextView women = view.findViewById(R.id.custom_dialog_sex_women_lin);
        final AlertDialog.Builder builder = new AlertDialog.Builder(PersonDataActivity.this, R.style.custom2);
        builder.setView(view).setCancelable(true);
        dialog = builder.create();
        dialog.show();
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.getDecorView().setBackgroundColor(Color.TRANSPARENT);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        dialog.getWindow().setAttributes(lp);
        man.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label changes before the request is answered; changePerResult only shows a
                // toast and does not reset it.
                var = "1";
                changeType = "2";
                tvPerSex.setText("男");
                changePerDataPresenter.changePer();
                dialog.dismiss();
            }
        });
        women.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same steps as the other button, with val "2".
                var = "2";
                changeType = "2";
                tvPerSex.setText("女");
                changePerDataPresenter.changePer();
                dialog.dismiss();
            }
        });
    }

    @Override
    public HashMap<String, String> allParam() {
        paramMap.clear();
        paramMap.put("token", token);
        paramMap.put("code", weChatCode);
        return paramMap;
    }

    @Override
    public void getAllResult(int code, String msg) {
        // Closes the dialog shown by the receiver before reporting the outcome.
        cancelCustomDialog();
        if (code == 100) {
            ColorToast.showSuccessShortToast(msg, null);
        } else {
            ColorToast.showErrorShortToast(msg, null);
        }
    }

}
