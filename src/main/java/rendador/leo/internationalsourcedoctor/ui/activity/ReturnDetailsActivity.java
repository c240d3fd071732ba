/*
 * Shows one after-sales refund record and lets the user submit a courier name and tracking number
 * for the returned goods. On creation it reads the token from SPHelper and the refund id and state
 * from the launching intent, then asks ReturnDetailPresenter for the details, with returnParam
 * supplying the request fields. A successful reply comes back through returnDetailResult, which
 * posts setView to the main-thread handler to fill the screen. The button label that setView picks
 * decides what a later click does: the submit label sends the courier fields through AllPresenter,
 * and a successful submit triggers a fresh detail request; any other label opens the logistics
 * screen.
 */
package rendador.leo.internationalsourcedoctor.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.HashMap;

import me.jessyan.autosize.internal.CustomAdapt;

import rendador.leo.internationalsourcedoctor.R;
import rendador.leo.internationalsourcedoctor.base.BaseActivity;
import rendador.leo.internationalsourcedoctor.model.bean.ReturnDetailsBean;
import rendador.leo.internationalsourcedoctor.presenter.AllPresenter;
import rendador.leo.internationalsourcedoctor.presenter.ReturnDetailPresenter;
import rendador.leo.internationalsourcedoctor.tools.ColorToast;
import rendador.leo.internationalsourcedoctor.tools.SPHelper;
import rendador.leo.internationalsourcedoctor.ui.adapter.ReturnDetailShopAdapter;
import rendador.leo.internationalsourcedoctor.view.AllView;
import rendador.leo.internationalsourcedoctor.view.ReturnDetailView;

/**
 * Acts as the view for two presenters: ReturnDetailView for loading the record and AllView for
 * submitting courier details. CustomAdapt sets the screen scaling through getSizeInDp and
 * isBaseOnWidth.
 */
public class ReturnDetailsActivity extends BaseActivity implements CustomAdapt, ReturnDetailView, AllView  {

    @BindView(R.id.img_top_back)
    ImageView imgTopBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_return_detail_leave_word)
    TextView tvReturnDetailLeaveWord;
    @BindView(R.id.tv_return_detail_status)
    TextView tvReturnDetailStatus;
    @BindView(R.id.tv_return_detail_money)
    TextView tvReturnDetailMoney;
    @BindView(R.id.rec_return_detail)
    RecyclerView recReturnDetail;
    @BindView(R.id.tv_return_detail_shop_status)
    TextView tvReturnDetailShopStatus;
    @BindView(R.id.tv_return_detail_return_place)
    TextView tvReturnDetailReturnPlace;
    @BindView(R.id.edi_return_detail_express_code)
    EditText ediReturnDetailExpressCode;
    @BindView(R.id.tv_return_detail_commit_express_code)
    TextView tvReturnDetailCommitExpressCode;
    @BindView(R.id.lin_return_detail_express)
    LinearLayout linReturnDetailExpress;
    @BindView(R.id.rel_return_detail_shop_state)
    RelativeLayout relReturnDetailShopState;
    @BindView(R.id.tv_return_detail_return_name)
    TextView tvReturnDetailReturnName;
    @BindView(R.id.tv_return_detail_return_phone)
    TextView tvReturnDetailReturnPhone;
    @BindView(R.id.lin_return_detail)
    LinearLayout linReturnDetail;
    @BindView(R.id.edi_return_detail_express_name)
    EditText ediReturnDetailExpressName;
    private ReturnDetailPresenter returnDetailPresenter;
    private AllPresenter allPresenter;
    /**
     * Data part of the last successful detail response. It stays null until the first reply
     * arrives, which the view-logistics click checks for.
     */
    private ReturnDetailsBean.DataBean returnDetailsBean;
    /**
     * Created in initView on the thread running onCreate, so work posted to it runs on the main
     * thread.
     */
    private Handler handler;
    private String returnId;//上一个活动传过来的退款编号
    private String token;
    private String returnState;//上一个活动传过来的退款状态


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_return_details);

        // Must run after setContentView and before initView, because initView and setView use the
        // bound views. ButterKnife.bind fills them from the inflated layout through
        // ReturnDetailsActivity_ViewBinding.
        ButterKnife.bind(this);
        initView();

    }

    private void initView() {
        tvTopTitle.setText("退款详情");
        token = SPHelper.getString("all", "token");
        returnId = getIntent().getStringExtra("returnId");
        returnState = getIntent().getStringExtra("returnState");
        // paramMap is inherited, not declared here. returnParam and allParam both clear and refill
        // this one map, so each request carries only its own keys.
        paramMap = new HashMap<>();
        handler = new Handler();
        returnDetailPresenter = new ReturnDetailPresenter(this);
        allPresenter = new AllPresenter(this);
        // Starts the first load. The screen keeps its layout defaults until returnDetailResult
        // succeeds.
        returnDetailPresenter.returnDetail();

    }

    @Override
    public HashMap<String, String> returnParam() {
        // Clearing first drops the express_name and express_code entries left by allParam.
        paramMap.clear();
        paramMap.put("token", token);
        paramMap.put("id", returnId);
        // Sends the state string from the previous screen unchanged; getStringExtra gives null if
        // that extra was absent.
        paramMap.put("goods_status",returnState);
        return paramMap;
    }

    @Override
    public void returnDetailResult(ReturnDetailsBean returnDetailsBean, int code, String message) {
        // Only code 100 counts as success. Any other code shows the server message and leaves the
        // screen as it was.
        if (code == 100) {
            this.returnDetailsBean = returnDetailsBean.getData();
            // setView is posted rather than called directly, so the view updates run on the main
            // thread even if the presenter calls back from another thread.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    setView();
                }
            });

        } else {
            ColorToast.showErrorShortToast(message, null);
        }
    }

    private void setView() {

        Log.e("666666", "setView: " + returnDetailsBean.getList().toString());

        // 退款金额
        tvReturnDetailMoney.setText(String.valueOf(returnDetailsBean.getList().getActualamount()));

        // 商家留言
        if (!returnDetailsBean.getList().getRemarks().equals("")) {
            tvReturnDetailLeaveWord.setText(returnDetailsBean.getList().getRemarks());
        }

        // 售后退款状态
        int state = returnDetailsBean.getList().getState();
        // States 0 and 3 both show the in-progress label. Any other value leaves the status text
        // as it was, e.g. the layout default on the first load.
        if (state == 0) {
            tvReturnDetailStatus.setText("处理中");
        } else if (state == 1) {
            tvReturnDetailStatus.setText("同意，售后完成");
        } else if (state == 2) {
            tvReturnDetailStatus.setText("不同意，售后关闭");
        } else if (state == 3) {
            tvReturnDetailStatus.setText("处理中");
        }

        // 退款商品rec
        recReturnDetail.setLayoutManager(new LinearLayoutManager(this));
        // A fresh layout manager and adapter are set on every setView, so a reload after
        // submitting replaces the whole goods list.
        recReturnDetail.setAdapter(new ReturnDetailShopAdapter(this, returnDetailsBean.getList().getGoodslist()));

        // 快递信息区域是否显示
        if (returnDetailsBean.getList().getIs_affirm() == 1 && returnDetailsBean.getList().getGoods_status() == 1) {
            // The block is shown only when is_affirm and goods_status are both 1; e.g. is_affirm 1
            // with goods_status 2 hides it.
            linReturnDetail.setVisibility(View.VISIBLE);
        } else {
            linReturnDetail.setVisibility(View.GONE);
        }

        // 退货状态
        if (returnDetailsBean.getList().getGoods_status() == 2) {
            // 用户还未收到货
            linReturnDetailExpress.setVisibility(View.GONE);
            // Only this branch sets these two visibilities; the other branch keeps whatever they
            // were before.
            relReturnDetailShopState.setVisibility(View.VISIBLE);
            tvReturnDetailShopStatus.setText("用户未收到货");
        } else {
            // 用户已收到货，显示第二个区域
            if (returnDetailsBean.getList().getExpress_status() == 0) {
                // 说明没有交过快递单号，显示提交
                tvReturnDetailCommitExpressCode.setText("提交");
                // With no tracking number on record, the field stays editable so the user can type
                // one.
                ediReturnDetailExpressCode.setFocusable(true);
                ediReturnDetailExpressCode.setFocusableInTouchMode(true);
            } else {
                // 说明已经提交过快递单号，显示查看物流
                tvReturnDetailCommitExpressCode.setText("查看物流");
                // Shows the saved tracking number read-only. Clicks on the button then open the
                // logistics screen instead of submitting.
                ediReturnDetailExpressCode.setText(returnDetailsBean.getList().getExpress_code());
                ediReturnDetailExpressCode.setFocusable(false);
                ediReturnDetailExpressCode.setFocusableInTouchMode(false);
            }
            tvReturnDetailShopStatus.setText("用户已收到货");
            tvReturnDetailReturnPlace.setText(returnDetailsBean.getList().getExpress().getContent());
            tvReturnDetailReturnName.setText(returnDetailsBean.getList().getExpress().getName());
            tvReturnDetailReturnPhone.setText(String.valueOf(returnDetailsBean.getList().getExpress().getPhone()));
        }
    }

    @OnClick({R.id.img_top_back, R.id.tv_return_detail_commit_express_code})
    public void onViewClicked(View view) {
        // The binding class routes both clickable views here, and the view id picks the action.
        switch (view.getId()) {
            case R.id.img_top_back:
                onBackPressed();
                break;
            case R.id.tv_return_detail_commit_express_code:
                // The label that setView chose serves as the mode flag: the submit label validates
                // and sends, and any other label opens the logistics screen.
                if (tvReturnDetailCommitExpressCode.getText().equals("提交")) {
                    // 先判断快递名字和快递单号有没有填写
                    if (ediReturnDetailExpressName.getText().toString().trim().equals("")) {
                        ColorToast.showErrorShortToast("请填写快递名称！", null);
                        return;
                    }
                    // getResult runs only when both fields are filled, and allParam supplies the
                    // token, the id and the two trimmed fields.
                    if (ediReturnDetailExpressCode.getText().toString().trim().equals("")) {
                        ColorToast.showErrorShortToast("请填写快递单号！", null);
                        return;
                    }
                    // 提交快递单号
                    allPresenter.getResult("expressCode");
                } else {
                    // Guards against a click that arrives before any detail response, while
                    // returnDetailsBean is still null.
                    if (returnDetailsBean == null) {
                        return;
                    }
                    // 跳转查看物流界面
                    Intent intent = new Intent();
                    intent = new Intent(ReturnDetailsActivity.this , SeeLogisticsActivity.class);
                    // Passes the refund record's own id as a string under orderid, and sets the
                    // isReturn flag as an extra for the logistics screen.
                    intent.putExtra("orderid",String.valueOf(returnDetailsBean.getList().getId()));
                    intent.putExtra("isReturn", true);
                    startActivity(intent);
                }
                break;
        }
    }


    @Override
    public HashMap<String, String> allParam() {
        // Reads the edit texts at call time, so the values sent are what the user sees when
        // submitting.
        paramMap.clear();
        paramMap.put("token", token);
        paramMap.put("id", returnId);
        paramMap.put("express_name", ediReturnDetailExpressName.getText().toString().trim());
        paramMap.put("express_code", ediReturnDetailExpressCode.getText().toString().trim());
        return paramMap;
    }

    @Override
    public void getAllResult(int code, String message) {
        // On success the details are requested again. setView then reruns with the server's
        // updated express status, and the button label can switch.
        if (code == 100) {
            ColorToast.showSuccessShortToast(message, null);
            returnDetailPresenter.returnDetail();
        } else {
            ColorToast.showErrorShortToast(message, null);
        }
    }


    @Override
    public float getSizeInDp() {
        // With isBaseOnWidth true, AutoSize scales layouts so that the screen width equals 375 dp.
        return 375;
    }

    @Override
    public boolean isBaseOnWidth() {
        return true;
    }
}
