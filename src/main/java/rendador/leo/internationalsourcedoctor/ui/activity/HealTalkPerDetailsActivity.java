/*
 * Shows one doctor's profile and opens a chat with them. initView reads the token and the
 * "personId" extra and asks HealTalkPresenter for the details, and healTalkDataParam supplies the
 * token and id. A successful result stores the DataBean and posts setView to the main-thread
 * Handler, which loads the avatar and fills in the name and description. The chat button works
 * only once that DataBean is present.
 */
package rendador.leo.internationalsourcedoctor.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;

import me.jessyan.autosize.internal.CustomAdapt;

import rendador.leo.internationalsourcedoctor.R;
import rendador.leo.internationalsourcedoctor.base.BaseActivity;
import rendador.leo.internationalsourcedoctor.chatbean.ui.ChatActivity;
import rendador.leo.internationalsourcedoctor.model.bean.HealTalkBean;
import rendador.leo.internationalsourcedoctor.presenter.HealTalkPresenter;
import rendador.leo.internationalsourcedoctor.tools.ColorToast;
import rendador.leo.internationalsourcedoctor.tools.SPHelper;
import rendador.leo.internationalsourcedoctor.view.HealTalkView;

public class HealTalkPerDetailsActivity extends BaseActivity implements CustomAdapt, HealTalkView {
    @BindView(R.id.img_top_back)
    ImageView imgTopBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.img_heal_talk_per)
    CircleImageView imgHealTalkPer;
    @BindView(R.id.tv_heal_talk_per_name)
    TextView tvHealTalkPerName;
    @BindView(R.id.tv_heal_talk_per_desc)
    TextView tvHealTalkPerDesc;
    @BindView(R.id.btn_heal_talk_per_talk)
    Button btnHealTalkPerTalk;
    private String token;
    private HealTalkPresenter healTalkPresenter;
    /**
     * Null until a successful reply arrives; the chat button checks it before use.
     */
    private HealTalkBean.DataBean healTalkBean;
    private Handler handler;
    private String perId;
    /*主线程设置View的runnable接口*/
    private Runnable setView = new Runnable() {
        @Override
        public void run() {
            // The posted runnable may run after the activity has been destroyed. Glide refuses to
            // start a load for a destroyed activity, so the runnable stops here.
            if (isDestroyed()) {
                return;
            }
            /*设置头像*/
            Glide.with(HealTalkPerDetailsActivity.this).load("http://www.media-host.example" + healTalkBean.getHead()).into(imgHealTalkPer);
            // Name and position are shown on one line, separated by two spaces.
            tvHealTalkPerName.setText(healTalkBean.getNickname() + "  " + healTalkBean.getPosition());
            tvHealTalkPerDesc.setText(healTalkBean.getService_ales());
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_heal_talk_per_details);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        token = SPHelper.getString("all", "token");
        perId = getIntent().getStringExtra("personId");
        // Created in onCreate on the main thread, so setView always runs there.
        handler = new Handler();
        intentMap = new HashMap<>();
        paramMap = new HashMap<>();
        healTalkPresenter = new HealTalkPresenter(this);
        healTalkPresenter.getHealTalk();
    }

    @OnClick({R.id.img_top_back, R.id.btn_heal_talk_per_talk})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_top_back:
                /*返回*/
                onBackPressed();
                break;
            case R.id.btn_heal_talk_per_talk:
                // Before the details load, the button does nothing, which avoids a null
                // dereference.
                if (healTalkBean == null) {
                    break;
                }
                /*聊天*/
                Intent intent = new Intent(this, ChatActivity.class);
                // ChatActivity receives every value as a string: the display name as
                // nickname(position), the doctor's phone as userId, the online flag converted with
                // String.valueOf, and the online and offline messages.
                intent.putExtra("nickName", healTalkBean.getNickname() + "(" + healTalkBean.getPosition() + ")");
                intent.putExtra("userId", healTalkBean.getPhone());
                intent.putExtra("isDoctor", "true");
                intent.putExtra("isOnLine", String.valueOf(healTalkBean.getIs_ontime()));
                intent.putExtra("onLineText", healTalkBean.getService_welcome());
                intent.putExtra("outLineText", healTalkBean.getService_notin());
                startActivity(intent);
                break;
        }
    }

    @Override
    public boolean isBaseOnWidth() {
        return true;
    }

    @Override
    public float getSizeInDp() {
        return 375;
    }

    /*获取医生详情信息的参数：
          "token": "登录凭证"
            "id" :  医生id*/
    @Override
    public HashMap<String, String> healTalkDataParam() {
        // The shared paramMap is cleared first, so only token and id are sent.
        paramMap.clear();
        paramMap.put("token", token);
        paramMap.put("id", perId);
        return paramMap;
    }

    /*获取医生详情信息的返回结果*/
    @Override
    public void getHealTalkResult(HealTalkBean healTalkBean, int status, String msg) {
        // Status 100 means success. Otherwise msg is shown as an error toast and healTalkBean
        // keeps its previous value.
        if (status == 100) {
            this.healTalkBean = healTalkBean.getData();
            handler.post(setView);
        } else {
            ColorToast.showErrorShortToast(msg, null);

        }
    }
}
