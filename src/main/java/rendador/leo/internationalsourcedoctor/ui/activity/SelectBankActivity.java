/*
 * Shows a vertical list of banks fetched with the stored token and returns the chosen bank to the
 * caller. onCreate binds the views and calls initdata, which installs an adapter over an empty
 * list and asks BankCarSelectPresenter for data. The presenter gets its request parameters from
 * bankcarselectparam and reports back through getBankCarSelect. On success the new list is posted
 * to the main thread, where setData builds a fresh adapter whose click listener puts the bank's
 * name and id into a result Intent with code 100 and finishes.
 */
package rendador.leo.internationalsourcedoctor.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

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
import rendador.leo.internationalsourcedoctor.model.bean.BankCarSelectBean;
import rendador.leo.internationalsourcedoctor.presenter.BankCarSelectPresenter;
import rendador.leo.internationalsourcedoctor.tools.SPHelper;
import rendador.leo.internationalsourcedoctor.tools.Tools;
import rendador.leo.internationalsourcedoctor.ui.adapter.BankCardSelectAdapter;
import rendador.leo.internationalsourcedoctor.view.BankCarSelectView;

public class SelectBankActivity extends BaseActivity implements CustomAdapt, BankCarSelectView {
    @BindView(R.id.img_top_back)
    ImageView imgTopBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.rec_select_bank)
    RecyclerView recSelectBank;
    private String token;
    private BankCarSelectPresenter bankCarSelectPresenter;
    /**
     * Starts empty so the first adapter has something to show. getBankCarSelect replaces this
     * reference rather than filling the list, so setData has to build a new adapter over the new
     * list.
     */
    private List<BankCarSelectBean.DataBean.ListBean> listBeans=new ArrayList<>();
    /**
     * Created in initdata on the thread running onCreate, so runnables posted to it run on the
     * main thread.
     */
    private Handler handler;
    private BankCardSelectAdapter bankCardSelectAdapter;
    private Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_bank);
        ButterKnife.bind(this);
        initdata();
    }

    public void initdata() {
        tvTopTitle.setText("选择银行");
        handler=new Handler();
        // Read once here. bankcarselectparam sends this value, so it must be set before the
        // presenter is asked for data.
        token = SPHelper.getString("all", "token");
        bankCardSelectAdapter=new BankCardSelectAdapter(SelectBankActivity.this,listBeans);
        LinearLayoutManager layoutManager=new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recSelectBank.setLayoutManager(layoutManager);
        recSelectBank.setAdapter(bankCardSelectAdapter);
        bankCarSelectPresenter=new BankCarSelectPresenter(this);
        // Called last, after the token, handler and adapter exist, because the callback path uses
        // them.
        bankCarSelectPresenter.getBankCarSelectData();


    }




    @OnClick(R.id.img_top_back)
    public void onViewClicked() {
    }

    @Override
    public float getSizeInDp() {
        // With isBaseOnWidth returning false, screen scaling treats the screen as 667 dp tall.
        return 667;
    }

    @Override
    public boolean isBaseOnWidth() {
        return false;
    }

    @Override
    public HashMap<String, String> bankcarselectparam() {
        HashMap<String,String> params=new HashMap<>();
        params.put("token",token);
        return params;
    }

    @Override
    public void getBankCarSelect(BankCarSelectBean bankCarSelectBean,int code,String msg) {
        // Only code 100 counts as success. Any other code shows a toast through ToastTextThread
        // and leaves the list as it was.
        if (code==100){
            listBeans=bankCarSelectBean.getData().getList();
            // Posting to the handler moves the view update onto the main thread, whichever thread
            // delivers this callback.
            handler.post(setView);

        }else {
            Tools.ToastTextThread(SelectBankActivity.this,"数据获取失败~");
        }
    }
    Runnable setView =new Runnable() {
        @Override
        public void run() {
            setData();
        }
    };
    /**
     * Also bound to the back image, and the listener calls this method before the parameterless
     * one. The id check means only the back image finishes the activity here.
     */
    @OnClick(R.id.img_top_back)
    public void onViewClicked(View view) {
        if (view.getId()==R.id.img_top_back){
            finish();
        }
    }
    public void setData(){
        bankCardSelectAdapter=new BankCardSelectAdapter(SelectBankActivity.this,listBeans);
        LinearLayoutManager layoutManager=new LinearLayoutManager(SelectBankActivity.this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recSelectBank.setLayoutManager(layoutManager);
        recSelectBank.setAdapter(bankCardSelectAdapter);
        // The listener is attached to the new adapter, so a tap on a bank row reaches it only
        // after data has loaded.
        bankCardSelectAdapter.setOnClickBankCarLinstenner(new BankCardSelectAdapter.OnClickBankCarLinstenner() {
            @Override
            public void OnClickBankCar(String name, String carid) {
                intent=new Intent();
                intent.putExtra("name",name);
                intent.putExtra("carid",carid);
                // The caller receives result code 100 with the extras "name" and "carid".
                setResult(100,intent);
                finish();

            }
        });

    }


}
