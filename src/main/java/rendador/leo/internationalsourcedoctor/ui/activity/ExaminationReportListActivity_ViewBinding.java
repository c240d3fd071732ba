/*
 * Binds nine of ExaminationReportListActivity's views under a root view and routes clicks on the
 * back image to the activity's no-argument onClick. unbind nulls those fields, removes the one
 * listener and may be called only once.
 */
package rendador.leo.internationalsourcedoctor.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import rendador.leo.internationalsourcedoctor.R;

public class ExaminationReportListActivity_ViewBinding implements Unbinder {
  private ExaminationReportListActivity target;

  /**
   * The back image is kept here so unbind can detach its listener after the activity's field is
   * cleared.
   */
  private View view7f090206;

  @UiThread
  public ExaminationReportListActivity_ViewBinding(ExaminationReportListActivity target) {
    // Searches the whole window from its decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExaminationReportListActivity_ViewBinding(final ExaminationReportListActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_top_back, "field 'imgTopBack' and method 'onClick'");
    target.imgTopBack = Utils.castView(view, R.id.img_top_back, "field 'imgTopBack'", ImageView.class);
    view7f090206 = view;
    // Repeat taps before the main thread's next loop pass are dropped, so onBackPressed runs once
    // per burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    // Each required lookup throws IllegalStateException naming the field if the id is missing or
    // the view has another type.
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.card = Utils.findRequiredViewAsType(source, R.id.card, "field 'card'", CardView.class);
    target.tvExamReportListName = Utils.findRequiredViewAsType(source, R.id.tv_exam_report_list_name, "field 'tvExamReportListName'", TextView.class);
    target.tvExamReportListShop = Utils.findRequiredViewAsType(source, R.id.tv_exam_report_list_shop, "field 'tvExamReportListShop'", TextView.class);
    target.tvExamReportListTime = Utils.findRequiredViewAsType(source, R.id.tv_exam_report_list_time, "field 'tvExamReportListTime'", TextView.class);
    target.tabExamReportList = Utils.findRequiredViewAsType(source, R.id.tab_exam_report_list, "field 'tabExamReportList'", TabLayout.class);
    target.viewpagerExamReportList = Utils.findRequiredViewAsType(source, R.id.viewpager_exam_report_list, "field 'viewpagerExamReportList'", ViewPager.class);
    target.imgExamReportListTou = Utils.findRequiredViewAsType(source, R.id.img_exam_report_list_tou, "field 'imgExamReportListTou'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExaminationReportListActivity target = this.target;
    // Calling unbind twice throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgTopBack = null;
    target.tvTopTitle = null;
    target.card = null;
    target.tvExamReportListName = null;
    target.tvExamReportListShop = null;
    target.tvExamReportListTime = null;
    target.tabExamReportList = null;
    target.viewpagerExamReportList = null;
    target.imgExamReportListTou = null;

    // Detaching the listener drops the view's reference to the listener and, through it, to the
    // activity.
    view7f090206.setOnClickListener(null);
    view7f090206 = null;
  }
}
