/*
 * Collects a cardholder name and card number typed by the user, plus a bank id picked on
 * SelectBankActivity, and sends them through AllPresenter under "addbankcar". onViewClicked checks
 * the input and starts the request. allParam supplies the request fields from the values
 * onViewClicked stored. getAllResult shows the server message and closes the page on code 100. The
 * bank id arrives only through onActivityResult, so saving cannot go ahead before a bank has been
 * picked.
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

import java.util.HashMap;

import me.jessyan.autosize.internal.CustomAdapt;

import rendador.leo.internationalsourcedoctor.R;
import rendador.leo.internationalsourcedoctor.base.BaseActivity;
import rendador.leo.internationalsourcedoctor.presenter.AllPresenter;
import rendador.leo.internationalsourcedoctor.tools.ColorToast;
import rendador.leo.internationalsourcedoctor.tools.SPHelper;
import rendador.leo.internationalsourcedoctor.tools.Tools;
import rendador.leo.internationalsourcedoctor.view.AllView;

/**
 * 页面：添加银行卡（持卡人、卡号、银行）。银行从 SelectBankActivity 选取（结果码 100，返回 name、carid），
 * 添加成功后关闭，BankCardActivity 在 onRestart 里重新加载列表。
 */
public class AddBandCardActivity extends BaseActivity implements CustomAdapt, AllView {

    @BindView(R.id.img_top_back)
    ImageView imgTopBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.edi_add_bank_username)
    EditText ediAddBankUsername;
    @BindView(R.id.edi_add_bank_number)
    EditText ediAddBankNumber;
    @BindView(R.id.tv_add_bank_name)
    TextView tvAddBankName;
    @BindView(R.id.btn_add_bank_save)
    TextView btnAddBankSave;

    /**
     * Read once in initView from the "all" preferences and sent with every request.
     */
    private String token;
    private String username;
    private String cardnumber;
    /**
     * Stays null until onActivityResult accepts a result with code 100.
     */
    private String bankid;
    private AllPresenter allPresenter;
    private Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_band_card);
        // Must follow setContentView, since the binding looks the views up in the window; it fills
        // the @BindView fields that initView uses right after.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        tvTopTitle.setText("添加银行卡");
        token = SPHelper.getString("all", "token");
        handler = new Handler();
        paramMap = new HashMap<>();
        allPresenter = new AllPresenter(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null && resultCode == 100) {
            bankid = data.getStringExtra("carid");
            tvAddBankName.setText(data.getStringExtra("name"));
        }
    }

    @OnClick({R.id.img_top_back, R.id.tv_add_bank_name, R.id.btn_add_bank_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_top_back:
                onBackPressed();
                break;
            //选择银行
            case R.id.tv_add_bank_name:
                startActivityForResult(new Intent(this, SelectBankActivity.class), 100);
                break;
            //保存
            case R.id.btn_add_bank_save:
                username = ediAddBankUsername.getText().toString().trim();
                cardnumber = ediAddBankNumber.getText().toString().trim();
                // bankid is still null here if no bank was picked, and nothing is sent while any
                // of the three is judged empty.
                if (Tools.judgeIsEmpty(username, cardnumber, bankid)) {
                    ColorToast.showErrorShortToast("您有未填的必填值！", null);
                    return;
                }
                // username and cardnumber are kept in fields, not locals, because allParam reads
                // them when the request is built.
                allPresenter.getResult("addbankcar");
                break;
        }
    }

    @Override
    public HashMap<String, String> allParam() {
        // Clearing first keeps keys from an earlier request out of this one.
        paramMap.clear();
        paramMap.put("token", token);
        paramMap.put("bankid", bankid);
        paramMap.put("username", username);
        paramMap.put("cardnumber", cardnumber);
        return paramMap;
    }

    @Override
    public void getAllResult(int code, String msg) {
        // Only code 100 closes the page; with any other code the form stays open for correction,
        // and msg is toasted either way. finish() is posted through handler, which initView
        // created on the main thread, so it runs there whatever thread delivers the result.
        if (code == 100) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            });
        }
        Tools.ToastTextThread(this, msg);
    }

    @Override
    public float getSizeInDp() {
        // AutoSize scales this layout as if the screen were 375 dp wide.
        return 375;
    }

    @Override
    public boolean isBaseOnWidth() {
        return true;
    }
}
