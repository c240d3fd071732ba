/*
 * Finds the header, tab strip and pager in the activity's window and assigns them to its fields.
 * onCreate binds right after setContentView, so these fields are set before initView and
 * initViewPagerAndTab use them. Each lookup throws and names its field when the id is missing. A
 * second unbind throws IllegalStateException because target is already cleared.
 */
package rendador.leo.internationalsourcedoctor.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import rendador.leo.internationalsourcedoctor.R;

/**
 * Binds StateNoticeActivity's views and routes the back button to onViewClicked; unbind reverses
 * both.
 */
public class StateNoticeActivity_ViewBinding implements Unbinder {
  private StateNoticeActivity target;

  /**
   * Keeps the back arrow so unbind can detach its listener after the target's fields are cleared.
   */
  private View imgTopBackClick;

  @UiThread
  public StateNoticeActivity_ViewBinding(StateNoticeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StateNoticeActivity_ViewBinding(final StateNoticeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_top_back, "field 'imgTopBack' and method 'onViewClicked'");
    target.imgTopBack = Utils.castView(view, R.id.img_top_back, "field 'imgTopBack'", ImageView.class);
    imgTopBackClick = view;
    // The handler calls the no-argument onViewClicked, so the tapped view is not passed along.
    // Debouncing drops a repeat tap made before the main thread has handled the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.tabMsgOrNotice = Utils.findRequiredViewAsType(source, R.id.tab_msg_or_notice, "field 'tabMsgOrNotice'", TabLayout.class);
    target.viewpagerMsgOrNotice = Utils.findRequiredViewAsType(source, R.id.viewpager_msg_or_notice, "field 'viewpagerMsgOrNotice'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StateNoticeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgTopBack = null;
    target.tvTopTitle = null;
    target.tabMsgOrNotice = null;
    target.viewpagerMsgOrNotice = null;

    // Removing the listener releases the activity it captured.
    imgTopBackClick.setOnClickListener(null);
    imgTopBackClick = null;
  }
}
