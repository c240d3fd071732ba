/*
 * Connects MyPromoteActivity to its layout. The constructor looks up each view by id, casts it to
 * the field's type and stores it in the activity. For the five clickable views (back arrow, invite
 * icon, withdrawal row, team row and earnings row) it also installs a listener that forwards the
 * clicked view to onViewClicked, which tells them apart by id. unbind clears every field, detaches
 * the five listeners and can run only once.
 */
package rendador.leo.internationalsourcedoctor.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import rendador.leo.internationalsourcedoctor.R;

public class MyPromoteActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled first in unbind; a null value marks the bindings as already
   * cleared.
   */
  private MyPromoteActivity target;

  /**
   * These five references are kept apart from the activity's fields so that unbind can still
   * remove their click listeners after clearing those fields.
   */
  private View imgMyPromoteBackView;

  private View tvMyPromoteRightView;

  private View linMyPromoteOutMoneyView;

  private View tvMyPromoteMyClubSumView;

  private View tvMyPromoteMyGetView;

  /**
   * Uses the window's decor view as the search root, so setContentView must already have run
   * before binding.
   */
  @UiThread
  public MyPromoteActivity_ViewBinding(MyPromoteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyPromoteActivity_ViewBinding(final MyPromoteActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so an id missing from the layout
    // produces an error that points at them.
    view = Utils.findRequiredView(source, R.id.img_my_promote_back, "field 'imgMyPromoteBack' and method 'onViewClicked'");
    target.imgMyPromoteBack = Utils.castView(view, R.id.img_my_promote_back, "field 'imgMyPromoteBack'", ImageView.class);
    imgMyPromoteBackView = view;
    // The debouncing listener ignores a click that arrives too soon after the previous one, so
    // fast repeated taps do not trigger the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view rather than a fixed id, so one handler serves all five views.
        target.onViewClicked(p0);
      }
    });
    // Looked up and typed in one step because it has no click handler.
    target.tvMyPromoteTitle = Utils.findRequiredViewAsType(source, R.id.tv_my_promote_title, "field 'tvMyPromoteTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_my_promote_right, "field 'tvMyPromoteRight' and method 'onViewClicked'");
    // Cast to ImageView to match the field's declared type; a layout view of another type fails
    // the cast with an error naming the field.
    target.tvMyPromoteRight = Utils.castView(view, R.id.tv_my_promote_right, "field 'tvMyPromoteRight'", ImageView.class);
    tvMyPromoteRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgMyPromoteTou = Utils.findRequiredViewAsType(source, R.id.img_my_promote_tou, "field 'imgMyPromoteTou'", CircleImageView.class);
    target.tvMyPromoteUserName = Utils.findRequiredViewAsType(source, R.id.tv_my_promote_user_name, "field 'tvMyPromoteUserName'", TextView.class);
    target.tvMyPromoteUserLevel = Utils.findRequiredViewAsType(source, R.id.tv_my_promote_user_level, "field 'tvMyPromoteUserLevel'", TextView.class);
    target.tvMyPromoteUserId = Utils.findRequiredViewAsType(source, R.id.tv_my_promote_user_id, "field 'tvMyPromoteUserId'", TextView.class);
    target.tvMyPromoteMoney = Utils.findRequiredViewAsType(source, R.id.tv_my_promote_money, "field 'tvMyPromoteMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_my_promote_out_money, "field 'linMyPromoteOutMoney' and method 'onViewClicked'");
    target.linMyPromoteOutMoney = Utils.castView(view, R.id.lin_my_promote_out_money, "field 'linMyPromoteOutMoney'", LinearLayout.class);
    linMyPromoteOutMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_promote_my_club_sum, "field 'tvMyPromoteMyClubSum' and method 'onViewClicked'");
    target.tvMyPromoteMyClubSum = Utils.castView(view, R.id.tv_my_promote_my_club_sum, "field 'tvMyPromoteMyClubSum'", TextView.class);
    tvMyPromoteMyClubSumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMyPromotePerSum1 = Utils.findRequiredViewAsType(source, R.id.tv_my_promote_per_sum1, "field 'tvMyPromotePerSum1'", TextView.class);
    target.tvMyPromotePerSum2 = Utils.findRequiredViewAsType(source, R.id.tv_my_promote_per_sum2, "field 'tvMyPromotePerSum2'", TextView.class);
    target.tvMyPromoteOrderSum = Utils.findRequiredViewAsType(source, R.id.tv_my_promote_order_sum, "field 'tvMyPromoteOrderSum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_my_promote_my_get, "field 'tvMyPromoteMyGet' and method 'onViewClicked'");
    target.tvMyPromoteMyGet = Utils.castView(view, R.id.tv_my_promote_my_get, "field 'tvMyPromoteMyGet'", TextView.class);
    tvMyPromoteMyGetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMyPromoteMonthGetMoney = Utils.findRequiredViewAsType(source, R.id.tv_my_promote_month_get_money, "field 'tvMyPromoteMonthGetMoney'", TextView.class);
    target.tvMyPromoteTodayGetMoney = Utils.findRequiredViewAsType(source, R.id.tv_my_promote_today_get_money, "field 'tvMyPromoteTodayGetMoney'", TextView.class);
    // Must be a SwipeRefreshLayout in the layout; the activity attaches its refresh listener to it
    // after binding.
    target.swiRefresh = Utils.findRequiredViewAsType(source, R.id.swi_refresh, "field 'swiRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPromoteActivity target = this.target;
    // A second unbind throws here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgMyPromoteBack = null;
    target.tvMyPromoteTitle = null;
    target.tvMyPromoteRight = null;
    target.imgMyPromoteTou = null;
    target.tvMyPromoteUserName = null;
    target.tvMyPromoteUserLevel = null;
    target.tvMyPromoteUserId = null;
    target.tvMyPromoteMoney = null;
    target.linMyPromoteOutMoney = null;
    target.tvMyPromoteMyClubSum = null;
    target.tvMyPromotePerSum1 = null;
    target.tvMyPromotePerSum2 = null;
    target.tvMyPromoteOrderSum = null;
    target.tvMyPromoteMyGet = null;
    target.tvMyPromoteMonthGetMoney = null;
    target.tvMyPromoteTodayGetMoney = null;
    target.swiRefresh = null;

    // Removing the listeners drops the views' references to the activity, which each anonymous
    // listener holds through the captured target.
    imgMyPromoteBackView.setOnClickListener(null);
    imgMyPromoteBackView = null;
    tvMyPromoteRightView.setOnClickListener(null);
    tvMyPromoteRightView = null;
    linMyPromoteOutMoneyView.setOnClickListener(null);
    linMyPromoteOutMoneyView = null;
    tvMyPromoteMyClubSumView.setOnClickListener(null);
    tvMyPromoteMyClubSumView = null;
    tvMyPromoteMyGetView.setOnClickListener(null);
    tvMyPromoteMyGetView = null;
  }
}
