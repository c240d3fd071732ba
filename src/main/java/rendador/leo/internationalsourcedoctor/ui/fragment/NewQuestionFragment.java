/*
 * Shows the question list in a pull-to-refresh list. When the view is created, it reads the stored
 * token and asks the presenter for the exam list. The presenter reads examListParam and reports
 * back through examListResult. A successful result is stored in a field and posted to the
 * UI-thread handler, where setView creates the adapter once and afterwards only swaps its data. A
 * failure shows a toast and stops the refresh spinner, and each pull-down repeats the same
 * request.
 */
package rendador.leo.internationalsourcedoctor.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.HashMap;

import me.jessyan.autosize.internal.CustomAdapt;

import rendador.leo.internationalsourcedoctor.R;
import rendador.leo.internationalsourcedoctor.model.bean.ExamListBean;
import rendador.leo.internationalsourcedoctor.presenter.ExamListPresenter;
import rendador.leo.internationalsourcedoctor.tools.ColorToast;
import rendador.leo.internationalsourcedoctor.tools.SPHelper;
import rendador.leo.internationalsourcedoctor.ui.adapter.NewQuestionAndMyQuestionAdapter;
import rendador.leo.internationalsourcedoctor.view.ExamListView;

public class NewQuestionFragment extends Fragment implements CustomAdapt, ExamListView, XRecyclerView.LoadingListener {


    /**
     * Assigned by the generated binding during ButterKnife.bind and set back to null by unbind,
     * which is why both posted runnables check it for null.
     */
    @BindView(R.id.xrec_question)
    XRecyclerView xrecQuestion;
    private Unbinder unbinder;
    /**
     * Latest data from a successful result, written in examListResult and read later by setView on
     * the UI thread.
     */
    private ExamListBean.DataBean examListBean;
    /**
     * Stays null until the first successful result. onDestroyView resets it, so a recreated view
     * gets a fresh adapter attached to its new list.
     */
    private NewQuestionAndMyQuestionAdapter newQuestionAndMyQuestionAdapter = null;
    private String token;
    private Handler handler;
    private ExamListPresenter examListPresenter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_question, container, false);
        // Binding has to happen before initView, because initView configures xrecQuestion.
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }


    private void initView() {
        // The token is read once here, and every later refresh reuses this value through
        // examListParam.
        token = SPHelper.getString("all", "token");
        // Created during onCreateView on the UI thread, so runnables posted to it run there
        // whatever thread the presenter reports on.
        handler = new Handler();
        examListPresenter = new ExamListPresenter(this);
        examListPresenter.getExamList();
        xrecQuestion.setRefreshProgressStyle(13);
        // Only pull-to-refresh is used, and paging is switched off.
        xrecQuestion.setLoadingMoreEnabled(false);
        xrecQuestion.setLoadingListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears xrecQuestion, so results posted after the view is gone find it null and do
        // nothing.
        unbinder.unbind();
        newQuestionAndMyQuestionAdapter = null;
    }

    @Override
    public HashMap<String, String> examListParam() {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", token);
        return map;
    }

    @Override
    public void examListResult(ExamListBean bean, int ret, String msg) {
        // A ret of 100 is treated as success; any other code counts as a failure and its msg is
        // shown.
        if (ret == 100) {
            examListBean = null;
            examListBean = bean.getData();
            handler.post(setView);
        } else {
            ColorToast.showErrorShortToast(msg, null);
            // The refresh indicator is stopped on failure as well, otherwise it would keep
            // spinning after a failed pull-down.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (xrecQuestion != null) {
                        xrecQuestion.refreshComplete();
                    }
                }
            });
        }
    }

    private Runnable setView = new Runnable() {
        @Override
        public void run() {
            if (xrecQuestion == null) {
                return;
            }
            // Reuse path: swaps in the new data, sets the adapter's flag and notifies. On the
            // first result the else branch creates the adapter, sets the layout manager and
            // attaches both.
            if (newQuestionAndMyQuestionAdapter != null) {
                newQuestionAndMyQuestionAdapter.setDataBean(examListBean);
                newQuestionAndMyQuestionAdapter.setNew(true);
                newQuestionAndMyQuestionAdapter.notifyDataSetChanged();
                xrecQuestion.refreshComplete();
            } else {
                newQuestionAndMyQuestionAdapter = new NewQuestionAndMyQuestionAdapter(getActivity(), examListBean, true);
                xrecQuestion.setLayoutManager(new LinearLayoutManager(getContext()));
                xrecQuestion.setAdapter(newQuestionAndMyQuestionAdapter);
                xrecQuestion.refreshComplete();
            }
        }
    };

    @Override
    public void onRefresh() {
        // Repeats the initial request. The spinner is stopped later, by setView on success or by
        // the failure runnable.
        examListPresenter.getExamList();
    }

    @Override
    public void onLoadMore() {

    }

    /**
     * AutoSize scales the layout so that the screen width (isBaseOnWidth is true) counts as 375
     * dp.
     */
    @Override
    public float getSizeInDp() {
        return 375;
    }

    @Override
    public boolean isBaseOnWidth() {
        return true;
    }
}
