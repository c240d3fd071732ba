/*
 * Shows one category's health items in a pull-to-refresh list. onCreateView binds the list and
 * calls initView, which asks CircleHealthListPresenter for items. The presenter gets its request
 * parameters from circleHealthListParam, which reads the category id from the arguments. Results
 * come back through circleHealthListResult, which posts setView. On the first result after each
 * view creation, setView builds the adapter; on later results it swaps the data in. Pulling to
 * refresh sends the same request down the same path.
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
import rendador.leo.internationalsourcedoctor.model.bean.CircleHealthListBean;
import rendador.leo.internationalsourcedoctor.presenter.CircleHealthListPresenter;
import rendador.leo.internationalsourcedoctor.tools.ColorToast;
import rendador.leo.internationalsourcedoctor.ui.adapter.CircleHeathAdapter;
import rendador.leo.internationalsourcedoctor.view.CircleHealthListView;

public class CircleHeathFragment extends Fragment implements CircleHealthListView, CustomAdapt {


    @BindView(R.id.xre_circle_health)
    XRecyclerView xreCircleHealth;
    private Unbinder unbinder;
    private CircleHealthListBean circleHealthListBean;
    private Handler handler;
    private CircleHealthListPresenter circleHealthListPresenter;
    /**
     * Only the int constructor sets this; requests read the id from the arguments, which outlive
     * recreation.
     */
    private String classifyId;
    private CircleHeathAdapter circleHeathAdapter;

    /**
     * Used by the framework when recreating the fragment; the category id then comes only from the
     * restored arguments.
     */
    public CircleHeathFragment() {
    }

    public CircleHeathFragment(int classifyId) {
        // The id is stored as a string because it is only sent as the "cate_id" request parameter.
        // It also goes in the arguments, which a recreated fragment gets back.
        this.classifyId = String.valueOf(classifyId);
        Bundle args = new Bundle();
        args.putString("cate_id", this.classifyId);
        setArguments(args);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_circle_heath, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        // Created before the request is sent, so circleHealthListResult can always post to it.
        handler = new Handler();
        circleHealthListPresenter = new CircleHealthListPresenter(this);
        circleHealthListPresenter.circleHealthList();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // A new view gets its own adapter from the next result.
        circleHeathAdapter = null;
    }

    @Override
    public boolean isBaseOnWidth() {
        return true;
    }

    @Override
    public float getSizeInDp() {
        return 375;
    }

    @Override
    public HashMap<String, String> circleHealthListParam() {
        HashMap<String, String> params = new HashMap<>();
        // Requires arguments holding "cate_id", as set by the int constructor; the value is sent
        // unchanged.
        params.put("cate_id", getArguments().getString("cate_id"));
        return params;
    }

    /**
     * Runs on the handler's thread. The null check skips results that land after onDestroyView has
     * cleared the list field.
     */
    Runnable setView = new Runnable() {
        @Override
        public void run() {
            if (xreCircleHealth == null) {
                return;
            }
            try {
                // An adapter exists only after the first result for the current view. Later
                // results, such as those from pull-to-refresh, replace its data and end the
                // refresh spinner.
                if (circleHeathAdapter != null) {
                    xreCircleHealth.refreshComplete();
                    circleHeathAdapter.setList(circleHealthListBean.getData());
                    circleHeathAdapter.notifyDataSetChanged();
                } else {
                    // First result for this view: create the adapter and wire the list once,
                    // including the refresh listener.
                    circleHeathAdapter = new CircleHeathAdapter(getActivity(), circleHealthListBean.getData());
                    xreCircleHealth.setLayoutManager(new LinearLayoutManager(getContext()));
                    xreCircleHealth.setAdapter(circleHeathAdapter);
                    xreCircleHealth.setRefreshProgressStyle(13);
                    // Only pull-to-refresh is offered, so the empty onLoadMore below is never
                    // needed.
                    xreCircleHealth.setLoadingMoreEnabled(false);
                    xreCircleHealth.setLoadingListener(new XRecyclerView.LoadingListener() {
                        @Override
                        public void onRefresh() {
                            // Resends the same request; its result returns through
                            // circleHealthListResult and the adapter branch above.
                            circleHealthListPresenter.circleHealthList();
                        }

                        @Override
                        public void onLoadMore() {

                        }
                    });
                }
            } catch (Exception e) {
                ColorToast.showErrorLongToast("circleHealthFragment" + e.getMessage(), null);
            }
        }
    };

    @Override
    public void circleHealthListResult(CircleHealthListBean circleHealthListBean, int code, String message) {
        // Only code 100 carries data; any other code just ends a running refresh.
        if (code == 100) {
            this.circleHealthListBean = null;
            this.circleHealthListBean = circleHealthListBean;

            handler.post(setView);
        } else {
            // The spinner is stopped on failure too, and the same null check skips a destroyed
            // view.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (xreCircleHealth != null) {
                        xreCircleHealth.refreshComplete();
                    }
                }
            });
            // This exact no-data message is dropped silently; every other message shows as a short
            // error toast.
            if (message.equals("没有数据")) {
                return;
            }
            ColorToast.showErrorShortToast(message, null);
        }
    }
}
