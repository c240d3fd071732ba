/*
 * Connects LabReportDetailActivity to its layout: the constructor finds each required view by id,
 * casts it and assigns it to the activity's field, and wires the back button's clicks to onClick.
 * unbind undoes this by nulling those fields and removing the click listener; it can run only once
 * per binding.
 */
package rendador.leo.internationalsourcedoctor.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import rendador.leo.internationalsourcedoctor.R;

public class LabReportDetailActivity_ViewBinding implements Unbinder {
  private LabReportDetailActivity target;

  /**
   * Kept only so unbind can detach the click listener from the back button.
   */
  private View view7f080208;

  @UiThread
  public LabReportDetailActivity_ViewBinding(LabReportDetailActivity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LabReportDetailActivity_ViewBinding(final LabReportDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing; the text names the field and method for that
    // error.
    view = Utils.findRequiredView(source, R.id.img_circle_health_back, "field 'imgCircleHealthBack' and method 'onClick'");
    target.imgCircleHealthBack = Utils.castView(view, R.id.img_circle_health_back, "field 'imgCircleHealthBack'", ImageView.class);
    view7f080208 = view;
    // The debouncing listener drops rapid repeat clicks before forwarding to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCircleHealthDetailRight = Utils.findRequiredViewAsType(source, R.id.tv_circle_health_detail_right, "field 'tvCircleHealthDetailRight'", ImageView.class);
    target.tvCircleHealthDetailTitle = Utils.findRequiredViewAsType(source, R.id.tv_circle_health_detail_title, "field 'tvCircleHealthDetailTitle'", TextView.class);
    target.tvCircleHealthDetailTime = Utils.findRequiredViewAsType(source, R.id.tv_circle_health_detail_time, "field 'tvCircleHealthDetailTime'", TextView.class);
    target.webCircleHealthDetailContext = Utils.findRequiredViewAsType(source, R.id.web_circle_health_detail_context, "field 'webCircleHealthDetailContext'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LabReportDetailActivity target = this.target;
    // A second unbind call fails here because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgCircleHealthBack = null;
    target.tvCircleHealthDetailRight = null;
    target.tvCircleHealthDetailTitle = null;
    target.tvCircleHealthDetailTime = null;
    target.webCircleHealthDetailContext = null;

    // Removing the listener drops the anonymous listener's hold on the activity.
    view7f080208.setOnClickListener(null);
    view7f080208 = null;
  }
}
