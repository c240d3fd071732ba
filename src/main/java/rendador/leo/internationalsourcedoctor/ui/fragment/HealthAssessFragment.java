/*
 * Shows the assessment-advice part of an exam report. When a report's DataBeanX arrives on the
 * shared Otto bus, getData keeps its advice (jianyi) section and posts the fragment itself, as a
 * Runnable, to a handler. run() then fills two text views and three RecyclerViews from that
 * section. The handler is created in onCreateView, so run() executes on that thread and not on the
 * poster's. onDestroyView cancels a pending run, releases the ButterKnife bindings and leaves the
 * bus.
 */
package rendador.leo.internationalsourcedoctor.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import me.jessyan.autosize.internal.CustomAdapt;

import rendador.leo.internationalsourcedoctor.R;
import rendador.leo.internationalsourcedoctor.model.bean.ExamReporDetailBean;
import rendador.leo.internationalsourcedoctor.tools.Tools;
import rendador.leo.internationalsourcedoctor.ui.activity.HealthTalkListActivity;
import rendador.leo.internationalsourcedoctor.ui.adapter.AssessRehealAdviseAdapter;
import rendador.leo.internationalsourcedoctor.ui.adapter.CheckAdapter;
import rendador.leo.internationalsourcedoctor.ui.adapter.FoodsAdapter;
import rendador.leo.internationalsourcedoctor.utils.BusProvider;

/**
 * 健康评估-》评估建议
 */
public class HealthAssessFragment extends Fragment implements CustomAdapt, Runnable {
    @BindView(R.id.tv_assess_life_advise)
    TextView tvAssessLifeAdvise;
    @BindView(R.id.tv_assess_sport_advise)
    TextView tvAssessSportAdvise;
    @BindView(R.id.rec_assess_reheal_advise)
    RecyclerView recAssessRehealAdvise;
    @BindView(R.id.rec_assess_foods)
    RecyclerView recAssessFoods;
    @BindView(R.id.rec_assess_fisk_advise)
    RecyclerView recAssessFiskAdvise;
    private Unbinder unbinder;
    private Bus bus;
    /**
     * Created on the thread running onCreateView, so posted work runs there, where the views may
     * be touched.
     */
    private Handler handler;
    /**
     * Points at this fragment; post and removeCallbacks both use this same reference, and
     * removeCallbacks matches by identity.
     */
    private Runnable setView;
    private AssessRehealAdviseAdapter assessRehealAdviseAdapter;
    private FoodsAdapter foodsAdapter;
    private CheckAdapter checkAdapter;
    /**
     * Advice section of the latest report; written by getData and read by the next run().
     */
    private ExamReporDetailBean.DataBeanX.JianyiBean jianyiBean;


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_health_assess, container, false);
        unbinder = ButterKnife.bind(this, view);

        // Registration comes after ButterKnife.bind and initView, so the views that run() writes
        // into are bound and the handler exists when an event can arrive (also during register).
        bus = BusProvider.getInstance();
        initView();
        bus.register(this);
        return view;
    }

    private void initView() {
        handler = new Handler();
        setView = this;
    }

    /**
     * Otto calls this for each posted DataBeanX while the fragment is registered; a later event
     * overwrites jianyiBean, so every queued run builds from the newest value.
     */
    @Subscribe
    public void getData(ExamReporDetailBean.DataBeanX dataBeanX) {
        jianyiBean = dataBeanX.getJianyi();
        handler.post(setView);
    }

    @Override
    public void run() {
        //生活建议
        tvAssessLifeAdvise.setText(jianyiBean.getYinshi());
        //运动建议
        tvAssessSportAdvise.setText(jianyiBean.getYundong());
        // Three columns: seven liliao items, for example, lay out as rows of 3, 3 and 1.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        // Each run replaces the adapters, so data from an earlier report is dropped rather than
        // merged.
        assessRehealAdviseAdapter = new AssessRehealAdviseAdapter(getActivity(), jianyiBean.getLiliao());
        recAssessRehealAdvise.setLayoutManager(gridLayoutManager);
        recAssessRehealAdvise.setAdapter(assessRehealAdviseAdapter);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        foodsAdapter = new FoodsAdapter(getActivity(), jianyiBean.getShipin());
        recAssessFoods.setLayoutManager(linearLayoutManager);
        recAssessFoods.setAdapter(foodsAdapter);

        // A second manager is needed because one LayoutManager cannot be attached to two
        // RecyclerViews.
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(getContext());
        linearLayoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        checkAdapter = new CheckAdapter(getActivity(), jianyiBean.getJiance());
        recAssessFiskAdvise.setLayoutManager(linearLayoutManager1);
        recAssessFiskAdvise.setAdapter(checkAdapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops a run still queued so it cannot write into views that unbind is about to null.
        handler.removeCallbacks(setView);
        unbinder.unbind();
        // Stops further getData calls, which would otherwise queue run() against unbound views.
        bus.unregister(this);
    }

    @Override
    public boolean isBaseOnWidth() {
        return true;
    }

    @Override
    public float getSizeInDp() {
        return 375;
    }

    @OnClick(R.id.tv_assess_reheal_talk)
    public void onViewClicked() {
        Tools.jumpActivityAnimation(getActivity(), HealthTalkListActivity.class, null);
    }
}
