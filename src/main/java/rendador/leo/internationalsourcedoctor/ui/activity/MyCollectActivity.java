/*
 * Lists the user's saved goods in a pull-to-refresh XRecyclerView, with a manage mode in which
 * items can be ticked, all ticked at once, and deleted together. Loading goes through
 * MyCollectPresenter: getDataParam supplies the token, and getDataResult rebuilds the selection
 * list and posts setView to build or update the adapter. isSelectList holds one Boolean per goods
 * entry by position and is handed to MyCollectAdapter, so the adapter must be told whenever it
 * changes. Deleting joins the ticked ids into deleteIds and asks the presenter to delete. On
 * success the list reloads, which clears every tick.
 */
package rendador.leo.internationalsourcedoctor.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.jessyan.autosize.internal.CustomAdapt;

import rendador.leo.internationalsourcedoctor.R;
import rendador.leo.internationalsourcedoctor.base.BaseActivity;
import rendador.leo.internationalsourcedoctor.model.bean.MyCollectBean;
import rendador.leo.internationalsourcedoctor.presenter.MyCollectPresenter;
import rendador.leo.internationalsourcedoctor.tools.ColorToast;
import rendador.leo.internationalsourcedoctor.tools.SPHelper;
import rendador.leo.internationalsourcedoctor.ui.adapter.MyCollectAdapter;
import rendador.leo.internationalsourcedoctor.view.MyCollectView;

/**
 * 我的收藏
 */
public class MyCollectActivity extends BaseActivity implements CustomAdapt, MyCollectView, XRecyclerView.LoadingListener {
    private String token;
    private Handler handler;
    private MyCollectBean myCollectBean;
    private MyCollectPresenter myCollectPresenter;
    private MyCollectAdapter myCollectAdapter;
    /**
     * Reused for each delete: emptied, then filled with the ticked ids.
     */
    private StringBuilder selectIds;
    /**
     * Comma-joined ids of the ticked goods, for example "5,9"; deleteParam sends it as "id".
     */
    private String deleteIds;
    /**
     * Index i is the tick state of goodslist entry i; it is refilled with false on every
     * successful load.
     */
    private List<Boolean> isSelectList;
    /**
     * Set the opposite way from its name: true means the next tap on the select-all image ticks
     * every item, and false means every item is currently ticked.
     */
    private Boolean isAllSelect = false;
    /**
     * True while manage mode is on, when the title-bar text reads "完成" and the select/delete bar
     * is shown.
     */
    private Boolean isSelect = false;
    @BindView(R.id.img_top_back)
    ImageView imgTopBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_top_right)
    TextView tvTopRight;
    @BindView(R.id.xre_my_collect)
    XRecyclerView xreMyCollect;
    @BindView(R.id.img_my_collect_all_select)
    ImageView imgMyCollectAllSelect;
    @BindView(R.id.btn_my_collect_delete)
    Button btnMyCollectDelete;
    @BindView(R.id.lin_my_collect_all)
    LinearLayout linMyCollectAll;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_collect);
        ButterKnife.bind(this);
        init();
    }

    /**
     * 初始化
     */
    private void init() {
        tvTopRight.setVisibility(View.VISIBLE);
        tvTopRight.setText("管理");
        tvTopTitle.setText("我的收藏");
        selectIds = new StringBuilder();
        token = SPHelper.getString("all", "token");
        paramMap = new HashMap<>();
        intentMap = new HashMap<>();
        handler = new Handler();
        isSelectList = new ArrayList<>();
        myCollectPresenter = new MyCollectPresenter(this);
        // The first load is requested directly; its result ends in setView or refreshComplete just
        // as a pull would.
        myCollectPresenter.getCollectData();
        xreMyCollect.setRefreshProgressStyle(13);
        // Loading more is turned off, so onLoadMore stays empty and only a pull reloads.
        xreMyCollect.setLoadingMoreEnabled(false);
        xreMyCollect.setLoadingListener(this);
    }

    /**
     * First run: builds the vertical list with the current tick list and manage mode, and attaches
     * the tick listener. Later runs only replace the goods list. The tick states were already
     * refilled in getDataResult before this was posted.
     */
    Runnable setView = new Runnable() {
        @Override
        public void run() {
            if (null != myCollectAdapter) {
                myCollectAdapter.setGoodslist(myCollectBean.getData().getGoodslist());
                myCollectAdapter.notifyDataSetChanged();
                xreMyCollect.refreshComplete();
            } else {
                LinearLayoutManager recyclerViewManager = new LinearLayoutManager(MyCollectActivity.this);
                recyclerViewManager.setOrientation(LinearLayoutManager.VERTICAL);
                myCollectAdapter = new MyCollectAdapter(MyCollectActivity.this, myCollectBean.getData().getGoodslist(), isSelectList, isSelect);
                xreMyCollect.setLayoutManager(recyclerViewManager);
                xreMyCollect.setAdapter(myCollectAdapter);
                xreMyCollect.refreshComplete();
                // The tick listener is attached only on the first build; later loads keep the same
                // adapter and listener.
                setItemSelectClick(myCollectAdapter);
            }
        }
    };

    @OnClick({R.id.img_top_back, R.id.tv_top_right, R.id.img_my_collect_all_select, R.id.btn_my_collect_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_top_back:
                onBackPressed();
                break;
            case R.id.tv_top_right:
                // Toggles manage mode; the bottom select-all bar is shown only while it is on.
                if (isSelect) {
                    tvTopRight.setText("管理");
                    isSelect = false;
                    linMyCollectAll.setVisibility(View.GONE);
                } else {
                    tvTopRight.setText("完成");
                    isSelect = true;
                    linMyCollectAll.setVisibility(View.VISIBLE);
                }
                // Before the first load finishes there is no adapter, so only the title text and
                // the bar change.
                if (null != myCollectAdapter) {
                    myCollectAdapter.setSelect(isSelect);
                    myCollectAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.img_my_collect_all_select:
                if (null == myCollectAdapter) {
                    break;
                }
                // Passing true lets this tap both tick and untick everything, depending on
                // isAllSelect.
                setIsAllSelect(true);
                break;
            case R.id.btn_my_collect_delete:
                getDeleteData();
                break;
        }
    }

    /**
     * 获取删除数据
     */
    private void getDeleteData() {
        deleteIds = "";
        selectIds.delete(0, selectIds.length());
        // Collects ids in list order. Example: ticks at positions 0 and 2 with ids 5 and 9 give
        // "5,9," and then "5,9" once the trailing comma is cut. With nothing ticked, deleteIds is
        // "".
        for (int i = 0; i < isSelectList.size(); i++) {
            if (isSelectList.get(i)) {
                selectIds.append(myCollectBean.getData().getGoodslist().get(i).getId() + ",");
            }
        }
        // 去掉末尾的逗号
        if (selectIds.length() > 0) {
            selectIds.deleteCharAt(selectIds.length() - 1);
        }
        deleteIds = String.valueOf(selectIds);
        Log.e("222222", "getDeleteData: " + deleteIds);
        // deleteParam reads deleteIds, so deleteIds must be filled before the presenter is asked
        // to delete.
        myCollectPresenter.deleteCollectData();
    }

    /**
     * 控制全选按钮选择取消
     */
    private void setIsAllSelect(boolean isStates) {
        // Flips the flag. When it was true, the icon shows selected and every item is ticked. When
        // it was false, the icon shows unselected, and every item is unticked only if isStates is
        // true.
        if (isAllSelect) {
            isAllSelect = false;
            imgMyCollectAllSelect.setImageResource(R.mipmap.icon_xuanze_sel);
            setRecyclerItemSelect(true);
        } else {
            isAllSelect = true;
            imgMyCollectAllSelect.setImageResource(R.mipmap.icon_xuanze_nor);
            // With false, only the flag and icon change, so callers can sync the icon without
            // touching item states or needing an adapter.
            if (isStates) {
                setRecyclerItemSelect(false);
            }
        }
    }

    /**
     * 设置RecyclerView中Item的选择状态
     *
     * @param isAll 全部选择
     */
    private void setRecyclerItemSelect(Boolean isAll) {
        // Writes the same value into every slot, then redraws the list with the adapter.
        for (int i = 0; i < isSelectList.size(); i++) {
            isSelectList.set(i, isAll);
        }
        myCollectAdapter.setIsSelectList(isSelectList);
        myCollectAdapter.notifyDataSetChanged();
    }

    /**
     * 设置recycleItem选中单击事件
     */
    private void setItemSelectClick(MyCollectAdapter myCollectAdapter) {
        myCollectAdapter.setOnSelectClickListener(new MyCollectAdapter.OnSelectClickListener() {
            @Override
            public void OnSelectClick(View view, int i) {
                // After one item flips, the flag is forced to the value that makes setIsAllSelect
                // land in the right state. Example: with 3 items and the last tick added, all are
                // ticked, so the flag ends false and the icon shows selected.
                judgeItemSelect(i);
                if (seeAllIsSelect()) {
                    isAllSelect = true;
                    // Entering with true makes setIsAllSelect clear the flag, show the selected
                    // icon and tick every item, all of which are ticked already.
                    setIsAllSelect(false);
                } else {
                    isAllSelect = false;
                    // Entering with false makes setIsAllSelect set the flag and show the
                    // unselected icon while leaving the ticks alone.
                    setIsAllSelect(false);
                }
            }
        });
    }

    /**
     * 查看全部是否被选择
     */
    private boolean seeAllIsSelect() {
        // Returns false at the first unticked entry; an empty list gives true.
        for (Boolean isSelect : isSelectList) {
            if (!isSelect) {
                return isSelect;
            }
        }
        return true;
    }

    /**
     * 判断Item选择状态
     */
    private void judgeItemSelect(int position) {
        // Flips the tick at this position and redraws the list; position comes from the adapter
        // and indexes the same goods order.
        if (isSelectList.get(position)) {
            isSelectList.set(position, false);
        } else {
            isSelectList.set(position, true);
        }
        myCollectAdapter.setIsSelectList(isSelectList);
        myCollectAdapter.notifyDataSetChanged();
    }

    @Override
    public void onRefresh() {
        myCollectPresenter.getCollectData();
    }

    @Override
    public void onLoadMore() {
    }

    @Override
    public HashMap<String, String> getDataParam() {
        // The shared inherited map is cleared so that a leftover "id" from a delete is not sent
        // with a load.
        paramMap.clear();
        paramMap.put("token", token);
        return paramMap;
    }

    @Override
    public HashMap<String, String> deleteParam() {
        // Also uses the shared map, so its contents are valid only until the next param call.
        paramMap.clear();
        paramMap.put("token", token);
        paramMap.put("id", deleteIds);
        return paramMap;
    }

    @Override
    public void getDataResult(MyCollectBean myCollectBean, int error, String msg) {
        // 100 is the only success code. Any other code shows msg and stops the spinner directly,
        // not through the handler.
        if (error == 100) {
            this.myCollectBean = myCollectBean;
            // The tick list is rebuilt to the new goods count, all false, before setView is
            // posted, so the adapter never sees sizes that differ from the list.
            isSelectList.clear();
            isAllSelect = false;
            // Clearing the flag and calling with false leaves the flag true and the icon
            // unselected without touching the adapter, which may not exist yet.
            setIsAllSelect(false);
            for (int i = 0; i < myCollectBean.getData().getGoodslist().size(); i++) {
                isSelectList.add(false);
            }
            handler.post(setView);
        } else {
            ColorToast.showErrorShortToast(msg, null);
            xreMyCollect.refreshComplete();
        }
    }

    @Override
    public void deleteCollectResult(int error, String msg) {
        if (error == 100) {
            ColorToast.showSuccessShortToast(msg, null);
            // A successful delete reloads the list, which also resets all ticks and the select-all
            // icon.
            onRefresh();
        } else {
            ColorToast.showErrorShortToast(msg, null);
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
}
