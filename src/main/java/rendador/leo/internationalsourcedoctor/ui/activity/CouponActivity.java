/*
 * Shows the user's coupons in a list and lets them redeem one after a confirmation dialog.
 * onCreate binds the views and calls initView, which reads the saved token and asks CouponPreseter
 * for the list. The CouponView.view overrides supply the request maps, built from the token and
 * the chosen coupon's ids, and receive the results. A confirmed tap stores the coupon's ids in
 * fields before useCoupon is called. A successful use requests the list again, which rebuilds the
 * adapter.
 */
package rendador.leo.internationalsourcedoctor.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.HashMap;

import me.jessyan.autosize.internal.CustomAdapt;

import rendador.leo.internationalsourcedoctor.R;
import rendador.leo.internationalsourcedoctor.base.BaseActivity;
import rendador.leo.internationalsourcedoctor.model.bean.CouponBean;
import rendador.leo.internationalsourcedoctor.model.bean.UseCouponBean;
import rendador.leo.internationalsourcedoctor.presenter.CouponPreseter;
import rendador.leo.internationalsourcedoctor.tools.ColorToast;
import rendador.leo.internationalsourcedoctor.tools.SPHelper;
import rendador.leo.internationalsourcedoctor.ui.adapter.CouponListAdapter;
import rendador.leo.internationalsourcedoctor.view.CouponView;

public class CouponActivity extends BaseActivity implements CustomAdapt, CouponView.view {

    @BindView(R.id.rv_coupon_list)
    RecyclerView rvCoupon;
    private String coupon_id;
    private String token, id;
    private CouponPreseter couponPreseter;
    private CouponBean couponBean;
    private Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // Created on the main thread in onCreate, so runnables posted to it run on the UI thread.
        handler = new Handler();
        // Both requests fill this one map. The list request clears it first.
        paramMap = new HashMap<>();
        // The token is read once here, and both parameter maps reuse it.
        token = SPHelper.getString("all", "token");
        couponPreseter = new CouponPreseter(this);
        couponPreseter.getCoupon();

    }

    @OnClick(R.id.img_top_back_coupon)
    public void onViewClicked() {
        finish();
    }

    @Override
    public HashMap<String, String> couponParam() {
        paramMap.clear();
        paramMap.put("token", token);
        return paramMap;
    }

    @Override
    public HashMap<String, String> userCouponParam() {
        // Overwrites all three keys without clearing first. coupon_id and id must already have
        // been set by the dialog's confirm button.
        paramMap.put("token", token);
        paramMap.put("coupon_id", coupon_id);
        paramMap.put("id", id);
        return paramMap;
    }

    @Override
    public void couponResult(CouponBean bean, int status, String msg) {
          // 100 is the only status treated as success; any other status shows msg in an error
          // toast.
          if (status == 100) {
                 // Storing the bean and rebuilding the list go through handler, so setView touches
                 // the RecyclerView on the UI thread whatever thread delivered the result.
                 handler.post(new Runnable() {
                     @Override
                     public void run() {
                        couponBean = bean;
                        setView();
                    }
                     });

        } else {
            ColorToast.showErrorShortToast(msg,null);
        }
    }

    @Override
    public void useCouponResult(UseCouponBean bean, int status, String msg) {
        if (status == 100) {
            ColorToast.showSuccessShortToast(bean.getMsg(),null);
            // Requests the list again, which ends in setView building a fresh adapter from the new
            // data.
            couponPreseter.getCoupon();
        } else {
            ColorToast.showErrorShortToast(msg,null);
        }
    }

    private void setView() {
        // A new adapter and click listener are made on every load, replacing the ones from the
        // previous load.
        CouponListAdapter couponListAdapter = new CouponListAdapter(this, couponBean.getData());
        rvCoupon.setLayoutManager(new LinearLayoutManager(CouponActivity.this));
        rvCoupon.setAdapter(couponListAdapter);
        couponListAdapter.setOnItemClickListener(new CouponListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                showConfirmDialog(position);
            }
        });
    }

    private void showConfirmDialog(int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(CouponActivity.this);
        AlertDialog alertDialog = builder.setTitle("是否使用优惠券").
                setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                }).
                setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Both ids come from the current couponBean at the tapped position. They
                        // are kept in fields because userCouponParam reads them during the
                        // useCoupon call that follows.
                        coupon_id = String.valueOf(couponBean.getData().get(position).getCoupon_id());
                        id = String.valueOf(couponBean.getData().get(position).getId());
                        couponPreseter.useCoupon();
                    }
                }).create();
        alertDialog.show();
    }

    @Override
    public float getSizeInDp() {
        return 375;
    }

    @Override
    public boolean isBaseOnWidth() {
        return true;//是否基于宽度进行适配，传入true以宽度为基准，false以高度为基准
    }


}
