/*
 * Wires HomepageFragment's views in the ButterKnife binding pattern. The constructor looks up each
 * view by id and stores it in the fragment's fields. For the five shortcut views it also keeps a
 * reference and installs a debounced click listener that forwards to the fragment's single
 * onViewClicked handler. unbind reverses all of this, nulling the fragment's fields and the kept
 * references and removing the listeners, and it may run only once.
 */
package rendador.leo.internationalsourcedoctor.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.youth.banner.Banner;

import rendador.leo.internationalsourcedoctor.R;

/**
 * Binds HomepageFragment's views. The five shortcuts all route to target.onViewClicked, which
 * tells them apart by id.
 */
public class HomepageFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while the bindings are live. unbind clears it to mark them released.
   */
  private HomepageFragment target;

  /**
   * Each shortcut view is kept here so unbind can remove its listener after the fragment's own
   * field has been nulled.
   */
  private View tvHomeExaminationClick;

  private View tvHomeMyTestClick;

  private View tvHomeHealTalkClick;

  private View tvHomeHealClassClick;

  private View tvHomeShopClick;

  @UiThread
  public HomepageFragment_ViewBinding(final HomepageFragment target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type throws at once, with a message naming the field.
    target.tvHomeNickname = Utils.findRequiredViewAsType(source, R.id.tv_home_nickname, "field 'tvHomeNickname'", TextView.class);
    target.tvHomeMessage = Utils.findRequiredViewAsType(source, R.id.tv_home_message, "field 'tvHomeMessage'", TextView.class);
    target.bannerHome = Utils.findRequiredViewAsType(source, R.id.banner_home, "field 'bannerHome'", Banner.class);
    target.linHomeNotice = Utils.findRequiredViewAsType(source, R.id.lin_home_notice, "field 'linHomeNotice'", LinearLayout.class);
    // Found once and used both as the fragment's field and as the click source. The message names
    // both bindings in case the view is missing.
    view = Utils.findRequiredView(source, R.id.tv_home_examination, "field 'tvHomeExamination' and method 'onViewClicked'");
    target.tvHomeExamination = Utils.castView(view, R.id.tv_home_examination, "field 'tvHomeExamination'", TextView.class);
    tvHomeExaminationClick = view;
    // The debouncing listener drops a tap that follows another too closely, so one quick double
    // tap can't open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_home_my_test, "field 'tvHomeMyTest' and method 'onViewClicked'");
    target.tvHomeMyTest = Utils.castView(view, R.id.tv_home_my_test, "field 'tvHomeMyTest'", TextView.class);
    tvHomeMyTestClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_home_heal_talk, "field 'tvHomeHealTalk' and method 'onViewClicked'");
    target.tvHomeHealTalk = Utils.castView(view, R.id.tv_home_heal_talk, "field 'tvHomeHealTalk'", TextView.class);
    tvHomeHealTalkClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_home_heal_class, "field 'tvHomeHealClass' and method 'onViewClicked'");
    target.tvHomeHealClass = Utils.castView(view, R.id.tv_home_heal_class, "field 'tvHomeHealClass'", TextView.class);
    tvHomeHealClassClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_home_shop, "field 'tvHomeShop' and method 'onViewClicked'");
    target.tvHomeShop = Utils.castView(view, R.id.tv_home_shop, "field 'tvHomeShop'", TextView.class);
    tvHomeShopClick = view;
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
    HomepageFragment target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's fields are nulled so it doesn't keep the destroyed view tree reachable.
    target.tvHomeNickname = null;
    target.tvHomeMessage = null;
    target.bannerHome = null;
    target.linHomeNotice = null;
    target.tvHomeExamination = null;
    target.tvHomeMyTest = null;
    target.tvHomeHealTalk = null;
    target.tvHomeHealClass = null;
    target.tvHomeShop = null;

    // Each listener is removed before the reference is dropped, so the views no longer point back
    // at the fragment.
    tvHomeExaminationClick.setOnClickListener(null);
    tvHomeExaminationClick = null;
    tvHomeMyTestClick.setOnClickListener(null);
    tvHomeMyTestClick = null;
    tvHomeHealTalkClick.setOnClickListener(null);
    tvHomeHealTalkClick = null;
    tvHomeHealClassClick.setOnClickListener(null);
    tvHomeHealClassClick = null;
    tvHomeShopClick.setOnClickListener(null);
    tvHomeShopClick = null;
  }
}
