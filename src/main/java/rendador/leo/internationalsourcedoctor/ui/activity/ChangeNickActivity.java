/*
 * Lets the user edit a nickname. initView fills the edit field with the "nick" extra, loads the
 * stored token, creates a ChangeNickNamePresenter and registers on the bus. Tapping the right-hand
 * save text trims the input, then stops if Tools.judgeIsEmpty reports token or old name as empty,
 * or if the name is unchanged; otherwise it asks the presenter to submit. The presenter reads
 * parameters from changeNickParam and reports back through changeNick. Code 100 sets result 889
 * and closes the screen.
 */
package rendador.leo.internationalsourcedoctor.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.otto.Bus;

import java.util.HashMap;

import me.jessyan.autosize.internal.CustomAdapt;

import rendador.leo.internationalsourcedoctor.R;
import rendador.leo.internationalsourcedoctor.base.BaseActivity;
import rendador.leo.internationalsourcedoctor.presenter.ChangeNickNamePresenter;
import rendador.leo.internationalsourcedoctor.tools.ColorToast;
import rendador.leo.internationalsourcedoctor.tools.SPHelper;
import rendador.leo.internationalsourcedoctor.tools.Tools;
import rendador.leo.internationalsourcedoctor.utils.BusProvider;
import rendador.leo.internationalsourcedoctor.view.ChangeNickNameView;

public class ChangeNickActivity extends BaseActivity implements CustomAdapt , ChangeNickNameView {

    @BindView(R.id.img_top_back)
    ImageView imgTopBack;
    @BindView(R.id.tv_top_right)
    TextView tvTopRight;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.edi_change_nick)
    EditText ediChangeNick;

    private String token;
    private String oldName;
    private String newName;
    private ChangeNickNamePresenter changeNickNamePresenter;
    private Bus bus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_nick);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        // This depends on initView having run, since bus is assigned there. Unregistering happens
        // before super.onDestroy.
        bus.unregister(this);
        super.onDestroy();
    }

    private void initView() {
        // May be null if the extra is absent. The judgeIsEmpty check below runs before
        // oldName.equals is reached.
        oldName = getIntent().getStringExtra("nick");
        token = SPHelper.getString("all", "token");
        tvTopTitle.setText("更改名字");
        tvTopRight.setText("保存");
        tvTopRight.setVisibility(View.VISIBLE);
        changeNickNamePresenter = new ChangeNickNamePresenter(this);
        bus = BusProvider.getInstance();
        bus.register(this);
        ediChangeNick.setText(oldName);
    }


    @OnClick({R.id.img_top_back, R.id.tv_top_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_top_back:
                onBackPressed();
                break;
            case R.id.tv_top_right:
                // The input is trimmed, so surrounding spaces are not a change. For example, old
                // "Bob" and typed " Bob " become "Bob", and the equality check rejects it.
                newName = ediChangeNick.getText().toString().trim();
                if (Tools.judgeIsEmpty(token, oldName)) {
                    ColorToast.showErrorShortToast("程序错误，请联系开发员！", null);
                    return;
                }
                if (oldName.equals(newName)) {
                    ColorToast.showErrorShortToast("您并未修改昵称（与原昵称一致）！", null);
                    return;
                }
                changeNickNamePresenter.getChangeNickResult();
                break;
        }
    }

    @Override
    public HashMap changeNickParam() {
        // A fresh map is built on each call with keys "val" (the trimmed new name) and "token".
        paramMap = new HashMap<>();
        paramMap.put("val", newName);
        paramMap.put("token", token);
        return paramMap;
    }

    @Override
    public void changeNick(int resultCode, String resultMessage) {
        if (resultCode == 100) {
            ColorToast.showSuccessShortToast(resultMessage, null);
            // The caller sees result code 889 with no data intent. Failure codes leave the screen
            // open and only show the message.
            setResult(889);
            finish();
        } else {
            ColorToast.showErrorShortToast(resultMessage, null);
        }
    }

    @Override
    public float getSizeInDp() {
        return 375;
    }

    @Override
    public boolean isBaseOnWidth() {
        return true;
    }
}
