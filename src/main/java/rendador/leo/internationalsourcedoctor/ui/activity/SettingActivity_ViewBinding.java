/*
 * Connects SettingActivity's annotated fields to views found by id and routes clicks from all nine
 * of them to onViewClicked. The constructor finds each view, casts it, stores it in the activity
 * field and in a private field here, and attaches a debouncing listener. unbind reverses this
 * once: it clears the activity's fields, removes each listener and drops the held views, and a
 * second call throws.
 */
package rendador.leo.internationalsourcedoctor.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import rendador.leo.internationalsourcedoctor.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null here means unbind has already run.
   */
  private SettingActivity target;

  /**
   * Each private view field keeps the view whose listener unbind must remove, since unbind nulls
   * the matching activity field before it gets to the listeners.
   */
  private View imgTopBackView;

  private View tvTopTitleView;

  private View tvSetChangePwdView;

  private View tvSetRemoveCacheView;

  private View tvSetVersionsUpdateView;

  private View tvSetAboutUsView;

  private View tvSetLogoutView;

  private View tvSetChangePayPwdView;

  private View tvSetDeleteUserView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Searches from the window's decor view, so the content view must already be set;
    // SettingActivity calls setContentView before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description when the id is absent from the layout,
    // and castView fails the same way if the view is not an ImageView; the text names the field
    // and the click method that depend on it.
    view = Utils.findRequiredView(source, R.id.img_top_back, "field 'imgTopBack' and method 'onViewClicked'");
    target.imgTopBack = Utils.castView(view, R.id.img_top_back, "field 'imgTopBack'", ImageView.class);
    imgTopBackView = view;
    // DebouncingOnClickListener drops further clicks until its reset is posted back on the main
    // thread, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title is bound for clicks too, although onViewClicked has no case for its id.
    view = Utils.findRequiredView(source, R.id.tv_top_title, "field 'tvTopTitle' and method 'onViewClicked'");
    target.tvTopTitle = Utils.castView(view, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    tvTopTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_set_change_pwd, "field 'tvSetChangePwd' and method 'onViewClicked'");
    target.tvSetChangePwd = Utils.castView(view, R.id.tv_set_change_pwd, "field 'tvSetChangePwd'", TextView.class);
    tvSetChangePwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_set_remove_cache, "field 'tvSetRemoveCache' and method 'onViewClicked'");
    target.tvSetRemoveCache = Utils.castView(view, R.id.tv_set_remove_cache, "field 'tvSetRemoveCache'", TextView.class);
    tvSetRemoveCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_set_versions_update, "field 'tvSetVersionsUpdate' and method 'onViewClicked'");
    target.tvSetVersionsUpdate = Utils.castView(view, R.id.tv_set_versions_update, "field 'tvSetVersionsUpdate'", TextView.class);
    tvSetVersionsUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_set_about_us, "field 'tvSetAboutUs' and method 'onViewClicked'");
    target.tvSetAboutUs = Utils.castView(view, R.id.tv_set_about_us, "field 'tvSetAboutUs'", TextView.class);
    tvSetAboutUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_set_logout, "field 'tvSetLogout' and method 'onViewClicked'");
    target.tvSetLogout = Utils.castView(view, R.id.tv_set_logout, "field 'tvSetLogout'", TextView.class);
    tvSetLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_set_change_pay_pwd, "field 'tvSetChangePayPwd' and method 'onViewClicked'");
    target.tvSetChangePayPwd = Utils.castView(view, R.id.tv_set_change_pay_pwd, "field 'tvSetChangePayPwd'", TextView.class);
    tvSetChangePayPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_set_delete_user, "field 'tvSetDeleteUser' and method 'onViewClicked'");
    target.tvSetDeleteUser = Utils.castView(view, R.id.tv_set_delete_user, "field 'tvSetDeleteUser'", TextView.class);
    tvSetDeleteUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // The target is read and then cleared first, so any call after the first one finds null here
    // and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields lets the views be collected with their layout instead of being
    // kept reachable through the activity.
    target.imgTopBack = null;
    target.tvTopTitle = null;
    target.tvSetChangePwd = null;
    target.tvSetRemoveCache = null;
    target.tvSetVersionsUpdate = null;
    target.tvSetAboutUs = null;
    target.tvSetLogout = null;
    target.tvSetChangePayPwd = null;
    target.tvSetDeleteUser = null;

    // Each anonymous listener captures target, so removing it breaks the link from the view back
    // to the activity.
    imgTopBackView.setOnClickListener(null);
    imgTopBackView = null;
    tvTopTitleView.setOnClickListener(null);
    tvTopTitleView = null;
    tvSetChangePwdView.setOnClickListener(null);
    tvSetChangePwdView = null;
    tvSetRemoveCacheView.setOnClickListener(null);
    tvSetRemoveCacheView = null;
    tvSetVersionsUpdateView.setOnClickListener(null);
    tvSetVersionsUpdateView = null;
    tvSetAboutUsView.setOnClickListener(null);
    tvSetAboutUsView = null;
    tvSetLogoutView.setOnClickListener(null);
    tvSetLogoutView = null;
    tvSetChangePayPwdView.setOnClickListener(null);
    tvSetChangePayPwdView = null;
    tvSetDeleteUserView.setOnClickListener(null);
    tvSetDeleteUserView = null;
  }
}
