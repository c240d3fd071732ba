/*
 * Adds a family member: the user types a phone number and an optional remark and picks a relation
 * on FamilyRelationActivity, then the values go through AllPresenter under "addfamily". Saving
 * checks that a phone and a relation are present, then that the phone passes PhoneVerify, before
 * any request is sent. On code 100 the page posts an OttoStringValue on the shared bus and closes.
 * The message of every result is toasted.
 */
package rendador.leo.internationalsourcedoctor.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.otto.Bus;

import java.util.HashMap;

import me.jessyan.autosize.internal.CustomAdapt;

import rendador.leo.internationalsourcedoctor.R;
import rendador.leo.internationalsourcedoctor.base.BaseActivity;
import rendador.leo.internationalsourcedoctor.model.bean.OttoStringValue;
import rendador.leo.internationalsourcedoctor.presenter.AllPresenter;
import rendador.leo.internationalsourcedoctor.tools.ColorToast;
import rendador.leo.internationalsourcedoctor.tools.SPHelper;
import rendador.leo.internationalsourcedoctor.tools.Tools;
import rendador.leo.internationalsourcedoctor.tools.verify.PhoneVerify;
import rendador.leo.internationalsourcedoctor.tools.verify.VerifyResult;
import rendador.leo.internationalsourcedoctor.utils.BusProvider;
import rendador.leo.internationalsourcedoctor.view.AllView;

/**
 * 页面：添加家人账户（手机号、关系、备注）。关系从 FamilyRelationActivity 选取（结果码 100），
 * 添加成功后在总线上发 OttoStringValue，FamilyActivity 据此刷新列表。
 */
public class AddFramilyActivity extends BaseActivity implements CustomAdapt, AllView {

    @BindView(R.id.img_top_back)
    ImageView imgTopBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.edi_add_family_phone)
    EditText ediAddFamilyPhone;
    @BindView(R.id.tv_add_family_relation)
    TextView tvAddFamilyRelation;
    @BindView(R.id.edi_add_family_remark)
    EditText ediAddFamilyRemark;
    @BindView(R.id.btn_add_family_save)
    TextView btnAddFamilySave;

    private String token;
    private String phone;
    private String remark;
    /**
     * Set only from a result with code 100; null until then.
     */
    private String relationId;
    private AllPresenter allPresenter;
    private Handler handler;
    /**
     * BusProvider's single bus, which runs subscribers on the thread that posts.
     */
    private Bus bus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_framily);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        tvTopTitle.setText("添加家人");
        token = SPHelper.getString("all", "token");
        handler = new Handler();
        bus = BusProvider.getInstance();
        paramMap = new HashMap<>();
        allPresenter = new AllPresenter(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // requestCode is ignored: a result with code 100 and data is read as the chosen relation,
        // and anything else keeps the earlier one.
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null && resultCode == 100) {
            relationId = data.getStringExtra("familyrelrtionid");
            tvAddFamilyRelation.setText(data.getStringExtra("familyrelrtionname"));
        }
    }

    @OnClick({R.id.img_top_back, R.id.tv_add_family_relation, R.id.btn_add_family_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_top_back:
                onBackPressed();
                break;
            //选择关系
            case R.id.tv_add_family_relation:
                startActivityForResult(new Intent(this, FamilyRelationActivity.class), 100);
                break;
            //保存
            case R.id.btn_add_family_save:
                phone = ediAddFamilyPhone.getText().toString().trim();
                // The remark is optional: it is not checked and is sent even when empty.
                remark = ediAddFamilyRemark.getText().toString().trim();
                // The empty check runs before the format check, so a blank number gets this
                // combined message rather than PhoneVerify's error.
                if (Tools.judgeIsEmpty(phone, relationId)) {
                    ColorToast.showErrorShortToast("请填写手机号并选择关系！", null);
                    return;
                }
                VerifyResult verifyResult = PhoneVerify.verify(phone);
                if (!verifyResult.isResult()) {
                    ColorToast.showErrorShortToast(verifyResult.getErrorMsg(), null);
                    return;
                }
                // phone and remark are stored in fields because allParam reads them when the
                // request is built.
                allPresenter.getResult("addfamily");
                break;
        }
    }

    @Override
    public HashMap<String, String> allParam() {
        // Clearing drops keys left from an earlier request.
        paramMap.clear();
        paramMap.put("token", token);
        paramMap.put("phone", phone);
        paramMap.put("relation", relationId);
        paramMap.put("remark", remark);
        return paramMap;
    }

    @Override
    public void getAllResult(int code, String msg) {
        // Any code other than 100 leaves the form open. The handler was created on the main thread
        // in initView, so the post and finish() run there. Since the bus delivers on the posting
        // thread, subscribers also run on the main thread and may update their views.
        if (code == 100) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    bus.post(new OttoStringValue());
                    finish();
                }
            });
        }
        Tools.ToastTextThread(this, msg);
    }

    @Override
    public float getSizeInDp() {
        // AutoSize lays this screen out for a 375 dp design width.
        return 375;
    }

    @Override
    public boolean isBaseOnWidth() {
        return true;
    }
}
