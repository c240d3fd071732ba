/*
 * Shows the notice list in a pull-to-refresh list, finding its view with findViewById instead of
 * binding. initdata attaches an adapter over the empty list and then starts the request. The
 * presenter reads noticelistmap and calls back getNoticeListResult. On success the list is
 * replaced and setdata is posted to the UI thread, building a new adapter; on failure a toast
 * shows the message and the current list stays.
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

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.jessyan.autosize.internal.CustomAdapt;

import rendador.leo.internationalsourcedoctor.R;
import rendador.leo.internationalsourcedoctor.model.bean.NoticeListBean;
import rendador.leo.internationalsourcedoctor.presenter.NoticeListPresenter;
import rendador.leo.internationalsourcedoctor.tools.SPHelper;
import rendador.leo.internationalsourcedoctor.tools.Tools;
import rendador.leo.internationalsourcedoctor.ui.adapter.NoticeAdapter;
import rendador.leo.internationalsourcedoctor.view.NoticeListView;

public class NoticeFragment extends Fragment implements CustomAdapt, NoticeListView {
    /**
     * Assigned in onCreateView by findViewById and never cleared in this class.
     */
    XRecyclerView XRecyclerNotice;

    /**
     * Starts empty so the list can be attached before any data arrives. Each successful result
     * replaces the reference rather than filling this list.
     */
    private List<NoticeListBean.DataBean> dataBeanList = new ArrayList<>();
    private NoticeAdapter noticeAdapter;
    private Handler handler;
    private String token;
    private NoticeListPresenter noticeListPresenter;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so the root's layout parameters are not resolved against a
        // container.
        View view = inflater.inflate(R.layout.fragment_notice, null, false);
        XRecyclerNotice = view.findViewById(R.id.XRecycler_notice);
        initdata();
        return view;
    }


    public void initdata() {
        handler = new Handler();
        token = SPHelper.getString("all", "token");
        // Initial adapter over the empty list, shown until the first successful result.
        noticeAdapter = new NoticeAdapter(getActivity(), dataBeanList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        XRecyclerNotice.setLayoutManager(linearLayoutManager);
        XRecyclerNotice.setLoadingMoreEnabled(false);
        XRecyclerNotice.setAdapter(noticeAdapter);
        noticeListPresenter = new NoticeListPresenter(this);
        // Requests the notices before the refresh listener is attached; the result arrives through
        // getNoticeListResult.
        noticeListPresenter.getNoticeListData();
        XRecyclerNotice.setLoadingMoreEnabled(false);
        XRecyclerNotice.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                noticeListPresenter.getNoticeListData();
                // refreshComplete runs right after the request is issued, so the spinner ends
                // before the results arrive. The new rows appear later, when setdata runs.
                XRecyclerNotice.refreshComplete();
            }

            @Override
            public void onLoadMore() {

            }
        });


    }


    @Override
    public HashMap<String, String> noticelistmap() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("token", token);
        return hashMap;
    }


    @Override
    public void getNoticeListResult(NoticeListBean bean, int ret, String msg) {
        if (ret == 100) {
            // Only the field is replaced, and the attached adapter still holds the previous list,
            // which is why setdata builds a new adapter.
            dataBeanList = bean.getData();
            // Posting moves the view work onto the UI thread that created the handler.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    setdata();
                }
            });
        } else {
            // On failure, msg goes to the Tools toast helper, and the list shown stays unchanged.
            Tools.ToastTextThread(getActivity(), msg);
        }
    }

    /**
     * Each call creates a new adapter and layout manager instead of notifying the existing
     * adapter. It touches views, so it must run on the UI thread.
     */
    public void setdata() {
        noticeAdapter = new NoticeAdapter(getActivity(), dataBeanList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        XRecyclerNotice.setLayoutManager(linearLayoutManager);
        XRecyclerNotice.setAdapter(noticeAdapter);
    }


    /**
     * AutoSize treats the screen width as 375 dp when scaling this fragment.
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
