/*
 * Lists family relationship types and returns the chosen one to the caller. initView sends the
 * request and attaches a first adapter built from a freshly constructed FamilyRelationBean.
 * familyrelationmap supplies the token, and getFamilyRelationResult receives the reply. On status
 * 100 the bean is kept and setData is posted to the main-thread Handler. setData rebuilds the
 * adapter around the new data and hooks the item click, which ends the activity with the picked id
 * and name.
 */
package rendador.leo.internationalsourcedoctor.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.HashMap;

import rendador.leo.internationalsourcedoctor.R;
import rendador.leo.internationalsourcedoctor.model.bean.FamilyRelationBean;
import rendador.leo.internationalsourcedoctor.presenter.FamilyRelationPresenter;
import rendador.leo.internationalsourcedoctor.tools.SPHelper;
import rendador.leo.internationalsourcedoctor.tools.Tools;
import rendador.leo.internationalsourcedoctor.ui.adapter.FamilyRelationAdapter;
import rendador.leo.internationalsourcedoctor.view.FamilyRelationView;

public class FamilyRelationActivity extends AppCompatActivity implements FamilyRelationView {
    @BindView(R.id.relation_recyclerview)
    RecyclerView relationRecyclerview;
    private FamilyRelationPresenter familyRelationPresenter;
    /**
     * Starts as a new bean so that the adapter in initView has something to read before any reply
     * arrives; it is replaced on a successful result.
     */
    private FamilyRelationBean familyRelationBeans = new FamilyRelationBean();
    private FamilyRelationAdapter familyRelationAdapter;
    private Handler handler;
    private String token;
    private Intent intent;
    @BindView(R.id.pervip_back)
    TextView pervipBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_familyrelation);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        token = SPHelper.getString("all", "token");
        // Made in onCreate on the main thread, so setData always runs there.
        handler = new Handler();
        familyRelationPresenter = new FamilyRelationPresenter(this);
        familyRelationPresenter.getFamilyRelationData();
        familyRelationAdapter = new FamilyRelationAdapter(this, familyRelationBeans.getData());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        relationRecyclerview.setLayoutManager(linearLayoutManager);
        relationRecyclerview.setAdapter(familyRelationAdapter);
        pervipBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


    }

    //    家庭关系列表请求参数：token  :  "登录标识参数" ，
    @Override
    public HashMap<String, String> familyrelationmap() {
        // A new map is built on each call, and only the token is sent.
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("token", token);
        return hashMap;
    }

    //    家庭关系列表请求返回结果：
    @Override
    public void getFamilyRelationResult(FamilyRelationBean familyRelationBeans, int status, String msg) {
        if (status == 100) {
            this.familyRelationBeans = familyRelationBeans;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    setData();
                }
            });
        } else {
            // A failure leaves the current list as it is and only shows msg.
            Tools.ToastTextThread(this, msg);
        }
    }

    /**
     * Replaces the adapter rather than updating it, so each successful reply builds a new adapter
     * and a new layout manager.
     */
    public void setData() {
        familyRelationAdapter = new FamilyRelationAdapter(this, familyRelationBeans.getData());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        relationRecyclerview.setLayoutManager(linearLayoutManager);
        relationRecyclerview.setAdapter(familyRelationAdapter);
        familyRelationAdapter.setOnClickIdLinstenner(new FamilyRelationAdapter.OnClickIdLinstenner() {
            @Override
            public void OnClickId(String id, String name) {
                intent = new Intent();
                intent.putExtra("familyrelrtionid", id);
                intent.putExtra("familyrelrtionname", name);
                // The caller receives result code 100 with the extras familyrelrtionid and
                // familyrelrtionname; any reader must use these keys exactly as spelled.
                setResult(100, intent);
                finish();
            }
        });

    }
}
