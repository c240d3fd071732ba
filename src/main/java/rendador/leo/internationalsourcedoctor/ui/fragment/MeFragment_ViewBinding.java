/*
 * Binds the views of MeFragment's layout into that fragment's fields, and routes clicks on sixteen
 * of them to the fragment's single onViewClicked handler, which tells them apart by the clicked
 * View. The constructor runs once against an inflated root. For each id it finds the view, checks
 * its type and stores it on the target. For clickable views it also keeps its own reference so the
 * listener can be detached later. unbind reverses this by clearing the fragment's fields and
 * removing every listener, and it may succeed only once per instance.
 */
package rendador.leo.internationalsourcedoctor.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import rendador.leo.internationalsourcedoctor.R;

/**
 * Implements Unbinder, whose unbind method is the only place the bindings made in the constructor
 * are released.
 */
public class MeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses a null value here as its "already cleared"
   * marker.
   */
  private MeFragment target;

  /**
   * Each view that carries a click listener is kept here, separately from the fragment's fields,
   * because unbind nulls the fragment's fields first and still needs these references afterwards
   * to detach the listeners.
   */
  private View linMeRechargeView;
  private View relMeTouView;
  private View tvMeNickView;
  private View imgMeSettingView;
  private View relMeSeeAllView;
  private View linMeWaitCashView;
  private View linMeWaitGoView;
  private View linMeWaitReceiveView;
  private View linMeReturnView;
  private View bannerMeAdView;
  private View tvMeMyCollectView;
  private View tvMeTgPlanView;
  private View tvMeShoppingCarView;
  private View tvMeReceiveAddressView;
  private View imgMeNoticeView;
  private View linMeCouponView;

  /**
   * Must run on the UI thread with source already inflated from a layout containing every id
   * below. A missing id makes findRequiredView throw, and a view of the wrong class makes castView
   * throw, naming the field from the description string, so construction fails rather than leaving
   * a field null.
   */
  @UiThread
  public MeFragment_ViewBinding(final MeFragment target, View source) {
    this.target = target;

    View view;
    // Each clickable view follows the same three steps: find it once, cast it into the fragment's
    // typed field, then keep the untyped View for unbind. The description names both the field and
    // the method so an error points at either.
    view = Utils.findRequiredView(source, R.id.lin_me_recharge, "field 'linMeRecharge' and method 'onViewClicked'");
    target.linMeRecharge = Utils.castView(view, R.id.lin_me_recharge, "field 'linMeRecharge'", LinearLayout.class);
    linMeRechargeView = view;
    // DebouncingOnClickListener drops a rapid repeat click before calling doClick, so a quick
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The listener captures the constructor's final target parameter rather than the field, so
        // it keeps forwarding until unbind removes the listener itself, not merely until
        // this.target is nulled.
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_me_tou, "field 'relMeTou' and method 'onViewClicked'");
    target.relMeTou = Utils.castView(view, R.id.rel_me_tou, "field 'relMeTou'", RelativeLayout.class);
    relMeTouView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_me_nick, "field 'tvMeNick' and method 'onViewClicked'");
    target.tvMeNick = Utils.castView(view, R.id.tv_me_nick, "field 'tvMeNick'", TextView.class);
    tvMeNickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_me_setting, "field 'imgMeSetting' and method 'onViewClicked'");
    target.imgMeSetting = Utils.castView(view, R.id.img_me_setting, "field 'imgMeSetting'", ImageView.class);
    imgMeSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_me_see_all, "field 'relMeSeeAll' and method 'onViewClicked'");
    target.relMeSeeAll = Utils.castView(view, R.id.rel_me_see_all, "field 'relMeSeeAll'", RelativeLayout.class);
    relMeSeeAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_me_wait_cash, "field 'linMeWaitCash' and method 'onViewClicked'");
    // This view is cast to RelativeLayout, so both the fragment's linMeWaitCash field and the
    // layout element must be of that type. The same holds for the three order-status views that
    // follow.
    target.linMeWaitCash = Utils.castView(view, R.id.lin_me_wait_cash, "field 'linMeWaitCash'", RelativeLayout.class);
    linMeWaitCashView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_me_wait_go, "field 'linMeWaitGo' and method 'onViewClicked'");
    target.linMeWaitGo = Utils.castView(view, R.id.lin_me_wait_go, "field 'linMeWaitGo'", RelativeLayout.class);
    linMeWaitGoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_me_wait_receive, "field 'linMeWaitReceive' and method 'onViewClicked'");
    target.linMeWaitReceive = Utils.castView(view, R.id.lin_me_wait_receive, "field 'linMeWaitReceive'", RelativeLayout.class);
    linMeWaitReceiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_me_return, "field 'linMeReturn' and method 'onViewClicked'");
    target.linMeReturn = Utils.castView(view, R.id.lin_me_return, "field 'linMeReturn'", RelativeLayout.class);
    linMeReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.banner_me_ad, "field 'bannerMeAd' and method 'onViewClicked'");
    target.bannerMeAd = Utils.castView(view, R.id.banner_me_ad, "field 'bannerMeAd'", ImageView.class);
    bannerMeAdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_me_my_collect, "field 'tvMeMyCollect' and method 'onViewClicked'");
    target.tvMeMyCollect = Utils.castView(view, R.id.tv_me_my_collect, "field 'tvMeMyCollect'", TextView.class);
    tvMeMyCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_me_tg_plan, "field 'tvMeTgPlan' and method 'onViewClicked'");
    target.tvMeTgPlan = Utils.castView(view, R.id.tv_me_tg_plan, "field 'tvMeTgPlan'", TextView.class);
    tvMeTgPlanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_me_shopping_car, "field 'tvMeShoppingCar' and method 'onViewClicked'");
    target.tvMeShoppingCar = Utils.castView(view, R.id.tv_me_shopping_car, "field 'tvMeShoppingCar'", TextView.class);
    tvMeShoppingCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_me_receive_address, "field 'tvMeReceiveAddress' and method 'onViewClicked'");
    target.tvMeReceiveAddress = Utils.castView(view, R.id.tv_me_receive_address, "field 'tvMeReceiveAddress'", TextView.class);
    tvMeReceiveAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The views bound from here on, apart from imgMeNotice and linMeCoupon, get no listener.
    // findRequiredViewAsType does lookup and cast in one call, and nothing beyond the fragment's
    // own field is kept for unbind.
    target.imgMeTou = Utils.findRequiredViewAsType(source, R.id.img_me_tou, "field 'imgMeTou'", CircleImageView.class);
    target.tvMeBalance = Utils.findRequiredViewAsType(source, R.id.tv_me_balance, "field 'tvMeBalance'", TextView.class);
    target.tvMeRedDotWaitPay = Utils.findRequiredViewAsType(source, R.id.tv_me_red_dot_wait_pay, "field 'tvMeRedDotWaitPay'", TextView.class);
    target.tvMeRedDotWaitGo = Utils.findRequiredViewAsType(source, R.id.tv_me_red_dot_wait_go, "field 'tvMeRedDotWaitGo'", TextView.class);
    target.tvMeRedDotWaitReceive = Utils.findRequiredViewAsType(source, R.id.tv_me_red_dot_wait_receive, "field 'tvMeRedDotWaitReceive'", TextView.class);
    target.tvMeRedDotReturn = Utils.findRequiredViewAsType(source, R.id.tv_me_red_dot_return, "field 'tvMeRedDotReturn'", TextView.class);
    target.tvMeLevelName = Utils.findRequiredViewAsType(source, R.id.tv_me_level_name, "field 'tvMeLevelName'", TextView.class);
    // imgMeNotice sits among display-only views but is clickable, so it follows the three-step
    // pattern and is tracked in imgMeNoticeView.
    view = Utils.findRequiredView(source, R.id.img_me_notice, "field 'imgMeNotice' and method 'onViewClicked'");
    target.imgMeNotice = Utils.castView(view, R.id.img_me_notice, "field 'imgMeNotice'", ImageView.class);
    imgMeNoticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvMeRedNotice = Utils.findRequiredViewAsType(source, R.id.tv_me_red_notice, "field 'tvMeRedNotice'", TextView.class);
    // refMe is bound as a SwipeRefreshLayout, and this class attaches no refresh listener to it.
    target.refMe = Utils.findRequiredViewAsType(source, R.id.ref_me, "field 'refMe'", SwipeRefreshLayout.class);
    target.tvMeCouponSum = Utils.findRequiredViewAsType(source, R.id.tv_me_coupon_sum, "field 'tvMeCouponSum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_me_coupon, "field 'linMeCoupon' and method 'onViewClicked'");
    target.linMeCoupon = Utils.castView(view, R.id.lin_me_coupon, "field 'linMeCoupon'", LinearLayout.class);
    linMeCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MeFragment target = this.target;
    // A second call finds target already null and throws, so each binding can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, from a local copy, so the rest of the method still reaches the fragment while
    // this object already counts as unbound.
    this.target = null;

    // Drops the fragment's hold on every bound view, so any later access through these fields sees
    // null instead of a stale view.
    target.linMeRecharge = null;
    target.relMeTou = null;
    target.tvMeNick = null;
    target.imgMeSetting = null;
    target.relMeSeeAll = null;
    target.linMeWaitCash = null;
    target.linMeWaitGo = null;
    target.linMeWaitReceive = null;
    target.linMeReturn = null;
    target.bannerMeAd = null;
    target.tvMeMyCollect = null;
    target.tvMeTgPlan = null;
    target.tvMeShoppingCar = null;
    target.tvMeReceiveAddress = null;
    target.imgMeTou = null;
    target.tvMeBalance = null;
    target.tvMeRedDotWaitPay = null;
    target.tvMeRedDotWaitGo = null;
    target.tvMeRedDotWaitReceive = null;
    target.tvMeRedDotReturn = null;
    target.tvMeLevelName = null;
    target.imgMeNotice = null;
    target.tvMeRedNotice = null;
    target.refMe = null;
    target.tvMeCouponSum = null;
    target.linMeCoupon = null;

    // Each anonymous listener holds the fragment, so removing it breaks the view-to-fragment link.
    // The stored View references are then nulled as well.
    linMeRechargeView.setOnClickListener(null);
    linMeRechargeView = null;
    relMeTouView.setOnClickListener(null);
    relMeTouView = null;
    tvMeNickView.setOnClickListener(null);
    tvMeNickView = null;
    imgMeSettingView.setOnClickListener(null);
    imgMeSettingView = null;
    relMeSeeAllView.setOnClickListener(null);
    relMeSeeAllView = null;
    linMeWaitCashView.setOnClickListener(null);
    linMeWaitCashView = null;
    linMeWaitGoView.setOnClickListener(null);
    linMeWaitGoView = null;
    linMeWaitReceiveView.setOnClickListener(null);
    linMeWaitReceiveView = null;
    linMeReturnView.setOnClickListener(null);
    linMeReturnView = null;
    bannerMeAdView.setOnClickListener(null);
    bannerMeAdView = null;
    tvMeMyCollectView.setOnClickListener(null);
    tvMeMyCollectView = null;
    tvMeTgPlanView.setOnClickListener(null);
    tvMeTgPlanView = null;
    tvMeShoppingCarView.setOnClickListener(null);
    tvMeShoppingCarView = null;
    tvMeReceiveAddressView.setOnClickListener(null);
    tvMeReceiveAddressView = null;
    imgMeNoticeView.setOnClickListener(null);
    imgMeNoticeView = null;
    linMeCouponView.setOnClickListener(null);
    linMeCouponView = null;
  }
}
