/*
 * Lists the user's bank cards and lets them pick one to return to the caller, delete one, or open
 * the add-card screen. BankCarPresenter asks bankcarparam for its request map and delivers the
 * list to getBankCar. A delete stores the card id, then asks AllPresenter to run "deletebankcar".
 * That presenter reads allParam and reports back through getAllResult, which reloads the list on
 * success. The list is also reloaded whenever the screen is restarted.
 */
package rendador.leo.internationalsourcedoctor.ui.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.jessyan.autosize.internal.CustomAdapt;

import rendador.leo.internationalsourcedoctor.R;
import rendador.leo.internationalsourcedoctor.base.BaseActivity;
import rendador.leo.internationalsourcedoctor.model.bean.BankCarBean;
import rendador.leo.internationalsourcedoctor.presenter.AllPresenter;
import rendador.leo.internationalsourcedoctor.presenter.BankCarPresenter;
import rendador.leo.internationalsourcedoctor.tools.SPHelper;
import rendador.leo.internationalsourcedoctor.tools.Tools;
import rendador.leo.internationalsourcedoctor.ui.adapter.BankCardAdapter;
import rendador.leo.internationalsourcedoctor.view.AllView;
import rendador.leo.internationalsourcedoctor.view.BankCarView;

public class BankCardActivity extends BaseActivity implements CustomAdapt, BankCarView, AllView {
    @BindView(R.id.img_top_back)
    TextView imgTopBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.rec_bank_card)
    RecyclerView recBankCard;
    @BindView(R.id.rec_bank_addcard)
    LinearLayout recBankAddcard;
    private BankCardAdapter bankCardAdapter;
    private BankCarPresenter bankCarPresenter;
    /**
     * Holds the last card list received. Each successful load replaces it.
     */
    private List<BankCarBean.DataBean.ListBean> beanList = new ArrayList<>();
    private String token;
    private Handler handler;
    private AllPresenter allPresenter;
    private Intent intent;
    /**
     * Set from the delete callback just before the delete request, and read by allParam for that
     * request.
     */
    private String bankcarid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_card);
        ButterKnife.bind(this);
        initdata();
    }

    /**
     * Reloads the cards whenever the activity comes back to the front, such as after adding a
     * card.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        bankCarPresenter.getBankCarSelectData();
    }

    //加载数据
    public void initdata() {
        tvTopTitle.setText("银行卡");
        // The handler is created on the thread running onCreate, so runnables posted to it later
        // run on that UI thread.
        handler = new Handler();
        // The saved login token is sent with both the list request and the delete request.
        token = SPHelper.getString("all", "token");
        bankCardAdapter = new BankCardAdapter(this, beanList);
        allPresenter = new AllPresenter(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // Adds a 20 px gap above every row. The decoration stays on the RecyclerView when the
        // adapter is replaced later.
        recBankCard.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.top = 20;
            }
        });
        recBankCard.setLayoutManager(layoutManager);
        recBankCard.setAdapter(bankCardAdapter);
        bankCarPresenter = new BankCarPresenter(this);
        bankCarPresenter.getBankCarSelectData();
    }


    /**
     * Opens the add-card screen.
     */
    @OnClick({R.id.rec_bank_addcard})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_top_back:
                finish();
                break;
            case R.id.rec_bank_addcard://添加银行卡
                Tools.jumpActivityAnimation(this, AddBandCardActivity.class, null);
                break;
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

    /**
     * The back arrow acts like the system back key.
     */
    @OnClick({R.id.img_top_back})
    public void onViewClicked() {
        onBackPressed();
    }

    @Override
    public HashMap<String, String> bankcarparam() {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", token);
        return map;
    }

    /**
     * A code of 100 means success. Any other code only shows a failure toast, and the current list
     * stays on screen.
     */
    @Override
    public void getBankCar(BankCarBean result, int code, String msg) {
        if (code == 100) {
            beanList = result.getData().getList();
            // The view work is posted to the UI-thread handler, so it runs there whatever thread
            // delivered the result.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // A new adapter is built for each result, so both click listeners have to be
                    // attached again here.
                    bankCardAdapter = new BankCardAdapter(BankCardActivity.this, beanList);
                    LinearLayoutManager layoutManager = new LinearLayoutManager(BankCardActivity.this);
                    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    recBankCard.setLayoutManager(layoutManager);
                    recBankCard.setAdapter(bankCardAdapter);
                    bankCardAdapter.setOnClickBankCarLinstenner(new BankCardAdapter.OnClickBankCarLinstenner() {
                        @Override
                        public void OnClickBankCar(String img, String name, String id, String num) {
                            intent = new Intent();
                            intent.putExtra("img", img);
                            intent.putExtra("name", name);
                            intent.putExtra("carid", id);
                            intent.putExtra("cardNum", num);
                            setResult(100, intent);
                            finish();
                        }
                    });
                    bankCardAdapter.setOnClickBankCarDeleteLinstenner(new BankCardAdapter.OnClickBankCarDeleteLinstenner() {
                        @Override
                        public void OnClickBankCarDelete(String id) {
                            bankcarid = id;
                            allPresenter.getResult("deletebankcar");
                        }
                    });
                }
            });
        } else {
            Tools.ToastTextThread(this, "数据获取失败~");
        }
    }

    @Override
    public HashMap<String, String> allParam() {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("id", bankcarid);
        return map;
    }

    /**
     * The server message is shown either way. Only a code of 100 also reloads the list so the
     * deleted card disappears.
     */
    @Override
    public void getAllResult(int code, String msg) {
        if (code == 100) {
            Tools.ToastTextThread(this, msg);
            bankCarPresenter.getBankCarSelectData();
        } else {
            Tools.ToastTextThread(this, msg);
        }
    }
}
