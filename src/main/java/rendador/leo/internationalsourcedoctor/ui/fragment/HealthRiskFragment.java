/*
 * Shows the abnormal-results part of an exam report. The fragment registers on the shared Otto
 * bus, and getData stores each DataBeanX and posts setView to a handler. setView writes the
 * abnormal count into a header and lists the abnormal items through ExamResultAndFiskAdapter.
 * onDestroyView cancels a pending update, releases the bindings and unregisters.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import me.jessyan.autosize.internal.CustomAdapt;

import rendador.leo.internationalsourcedoctor.R;
import rendador.leo.internationalsourcedoctor.model.bean.ExamReporDetailBean;
import rendador.leo.internationalsourcedoctor.ui.adapter.ExamResultAndFiskAdapter;
import rendador.leo.internationalsourcedoctor.utils.BusProvider;

public class HealthRiskFragment extends Fragment implements CustomAdapt {
    @BindView(R.id.tv_exam_result_all)
    TextView tvExamResultAll;
    @BindView(R.id.tv_exam_result_errors)
    TextView tvExamResultErrors;
    @BindView(R.id.rec_exam_result)
    RecyclerView recExamResult;
    private Unbinder unbinder;
    private Bus bus;
    private Handler handler;
    /**
     * Latest report from getData; read only inside setView.
     */
    ExamReporDetailBean.DataBeanX dataBean;

    private ExamResultAndFiskAdapter examResultAndFiskAdapter;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_exam_rasult, container, false);
        unbinder = ButterKnife.bind(this, view);

        bus = BusProvider.getInstance();
        initView();
        bus.register(this);
        return view;
    }

    private void initView() {
        handler = new Handler();
        recExamResult.setLayoutManager(new LinearLayoutManager(getContext()));
        recExamResult.setAdapter(examResultAndFiskAdapter);
    }

    @Subscribe
    public void getData(ExamReporDetailBean.DataBeanX dataBeanX) {

        dataBean = dataBeanX;
        // Posting moves the view updates onto the thread that created the handler in initView.
        handler.post(setView);
    }

    /**
     * A field initializer, so the Runnable exists before any event arrives, and removeCallbacks
     * gets the same instance that was posted.
     */
    private Runnable setView = new Runnable() {
        @Override
        public void run() {
            // Header text: four abnormal entries, for example, give 共4项异常.
            tvExamResultAll.setText("共" + dataBean.getAbndata().size() + "项异常");
            // A new adapter for each event, with true as its third argument, replaces the previous
            // list contents.
            examResultAndFiskAdapter = new ExamResultAndFiskAdapter(getActivity(), dataBean.getAbndata(), true);
            recExamResult.setLayoutManager(new LinearLayoutManager(getContext()));
            recExamResult.setAdapter(examResultAndFiskAdapter);
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removing the pending update before unbind keeps it from writing into nulled views.
        handler.removeCallbacks(setView);
        unbinder.unbind();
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
}
