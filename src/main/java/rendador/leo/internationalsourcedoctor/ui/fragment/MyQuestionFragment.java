/*
 * Loads ExamListBean data through examListPresenter and shows it in a pull-to-refresh list through
 * NewQuestionAndMyQuestionAdapter, with the adapter's new flag set to false. examListResult stores
 * a successful reply and posts setView to the main thread. setView either fills a new adapter or
 * refreshes the existing one. An error reply shows a toast and stops the spinner. A refresh comes
 * from a pull or from a QuestionFinish bus event whose isFinish is true.
 */
package rendador.leo.internationalsourcedoctor.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import java.util.HashMap;

import me.jessyan.autosize.internal.CustomAdapt;

import rendador.leo.internationalsourcedoctor.R;
import rendador.leo.internationalsourcedoctor.model.bean.ExamListBean;
import rendador.leo.internationalsourcedoctor.model.bean.QuestionFinish;
import rendador.leo.internationalsourcedoctor.presenter.ExamListPresenter;
import rendador.leo.internationalsourcedoctor.tools.ColorToast;
import rendador.leo.internationalsourcedoctor.tools.SPHelper;
import rendador.leo.internationalsourcedoctor.ui.adapter.NewQuestionAndMyQuestionAdapter;
import rendador.leo.internationalsourcedoctor.utils.BusProvider;
import rendador.leo.internationalsourcedoctor.view.ExamListView;

public class MyQuestionFragment extends Fragment implements CustomAdapt, ExamListView, XRecyclerView.LoadingListener {

    private Unbinder unbinder;
    @BindView(R.id.xrec_question)
    XRecyclerView xrecQuestion;

    private String token;
    private Handler handler;
    /**
     * Holds the latest reply data, which setView reads on the main thread after examListResult
     * posts it.
     */
    private ExamListBean.DataBean examListBean;
    private ExamListPresenter examListPresenter;
    private NewQuestionAndMyQuestionAdapter newQuestionAndMyQuestionAdapter;
    private Bus bus = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_question, container, false);
        unbinder = ButterKnife.bind(this, view);
        bus = BusProvider.getInstance();
        // This bus registration pairs with the unregister call in onDestroyView.
        bus.register(this);
        initView();
        return view;
    }

    private void initView() {
        token = SPHelper.getString("all", "token");
        // Created during onCreateView on the main thread, so setView runs there.
        handler = new Handler();
        examListPresenter = new ExamListPresenter(this);
        examListPresenter.getExamList();
        xrecQuestion.setRefreshProgressStyle(13);
        // Only pull-to-refresh is used; onLoadMore does nothing.
        xrecQuestion.setLoadingMoreEnabled(false);
        xrecQuestion.setLoadingListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        bus.unregister(this);
        // Dropping the adapter makes setView build a new one for the next view, instead of
        // updating an adapter tied to the destroyed list.
        newQuestionAndMyQuestionAdapter = null;
        unbinder.unbind();
    }

    @Override
    public void onRefresh() {
        // refreshComplete runs in setView, or in examListResult on an error result.
        examListPresenter.getExamList();
    }

    @Subscribe
    public void finishExam(QuestionFinish questionFinish) {
        // Events with isFinish false are ignored.
        if (questionFinish.isFinish()) {
            onRefresh();
        }
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public HashMap<String, String> examListParam() {
        HashMap<String, String> map = new HashMap<>();
        // Only the stored token is sent.
        map.put("token", token);
        return map;
    }

    @Override
    public void examListResult(ExamListBean bean, int code, String message) {
        if (code == 100) {
            examListBean = null;
            examListBean = bean.getData();
            // setView runs on the handler's thread, so views are touched only there.
            handler.post(setView);

        } else {
            ColorToast.showErrorShortToast(message, null);
            if (xrecQuestion != null) {
                xrecQuestion.refreshComplete();
            }
        }
    }

    private Runnable setView = new Runnable() {
        @Override
        public void run() {
            // The view is unbound after onDestroyView, so a late post does nothing.
            if (xrecQuestion == null) {
                return;
            }
            // An existing adapter gets the new data and setNew(false) before notifyDataSetChanged.
            // The first reply after a view is created takes the else branch and builds the adapter
            // and the layout manager.
            if (newQuestionAndMyQuestionAdapter != null) {
                newQuestionAndMyQuestionAdapter.setDataBean(examListBean);
                newQuestionAndMyQuestionAdapter.setNew(false);
                newQuestionAndMyQuestionAdapter.notifyDataSetChanged();
                xrecQuestion.refreshComplete();
            } else {
                newQuestionAndMyQuestionAdapter = new NewQuestionAndMyQuestionAdapter(getActivity(), examListBean, false);
                xrecQuestion.setLayoutManager(new LinearLayoutManager(getContext()));
                xrecQuestion.setAdapter(newQuestionAndMyQuestionAdapter);
                xrecQuestion.refreshComplete();
            }
        }
    };

    @Override
    public float getSizeInDp() {
        // AndroidAutoSize scales this screen against a design width of 375 dp, measured on width.
        return 375;
    }

    @Override
    public boolean isBaseOnWidth() {
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Registered in onCreateView and unregistered in onDestroyView.
    }
}
