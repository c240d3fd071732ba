/*
 * Shows an exam report's items as a total count, an abnormal count and a list. It requests nothing
 * itself: onCreateView registers it on the Otto bus. Each ExamReporDetailBean.DataBeanX posted
 * there is stored and then rendered by setView through the handler. onDestroyView unregisters and
 * removes a pending setView.
 */
package rendador.leo.internationalsourcedoctor.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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

public class ExamResultFragment extends Fragment implements CustomAdapt {


    @BindView(R.id.tv_exam_result_all)
    TextView tvExamResultAll;
    @BindView(R.id.tv_exam_result_errors)
    TextView tvExamResultErrors;
    @BindView(R.id.rec_exam_result)
    RecyclerView recExamResult;
    private Unbinder unbinder;
    private ExamResultAndFiskAdapter examResultAndFiskAdapter = null;
    private Handler handler;
    private Bus bus;
    private ExamReporDetailBean.DataBeanX dataBean;
    /**
     * Builds a new adapter on each event instead of updating the old one. Example: 12 items with
     * getAbncount 3 show 12 as the total and "3项异常" as the abnormal count.
     */
    private Runnable setView = new Runnable() {
        @Override
        public void run() {
            tvExamResultAll.setText("共" + dataBean.getAlldata().size() + "项");
            tvExamResultErrors.setText(dataBean.getAbncount() + "项异常");
            examResultAndFiskAdapter = new ExamResultAndFiskAdapter(getActivity(), dataBean.getAlldata());
            recExamResult.setLayoutManager(new LinearLayoutManager(getContext()));
            recExamResult.setAdapter(examResultAndFiskAdapter);
        }
    };


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_exam_rasult, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        // Registered after initView, so handler exists before getData can post to it.
        bus = BusProvider.getInstance();
        bus.register(this);
        return rootView;
    }

    private void initView() {
        handler = new Handler();
    }


    @Subscribe
    public void getData(ExamReporDetailBean.DataBeanX dataBean) {
        this.dataBean = dataBean;
        // Only the latest bean is kept; if two events arrive before setView runs, the second one
        // is shown.
        handler.post(setView);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        bus.unregister(this);
        // Removes a setView that is still queued, because it would use the view fields that unbind
        // has just set to null.
        handler.removeCallbacks(setView);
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
