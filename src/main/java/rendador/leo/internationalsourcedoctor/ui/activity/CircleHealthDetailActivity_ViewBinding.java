/*
 * Connects the annotated fields of CircleHealthDetailActivity to views found under a root view,
 * and routes clicks on the back and share views to its onClick. The constructor looks up each view
 * by id and keeps the two clickable views in fields so unbind can later detach their listeners.
 * unbind clears every field it set on the activity and may run only once.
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

public class CircleHealthDetailActivity_ViewBinding implements Unbinder {
  private CircleHealthDetailActivity target;

  private View view2131231240;

  private View view2131231956;

  @UiThread
  public CircleHealthDetailActivity_ViewBinding(CircleHealthDetailActivity target) {
    // Uses the window's decor view as the root, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CircleHealthDetailActivity_ViewBinding(final CircleHealthDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string names the field and method, for the error raised when the id is
    // absent from the layout.
    view = Utils.findRequiredView(source, R.id.img_circle_health_back, "field 'imgCircleHealthBack' and method 'onClick'");
    target.imgCircleHealthBack = Utils.castView(view, R.id.img_circle_health_back, "field 'imgCircleHealthBack'", ImageView.class);
    view2131231240 = view;
    // The debouncing listener ignores a click arriving right after another, then forwards to the
    // activity's shared onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_circle_health_detail_right, "field 'tvCircleHealthDetailRight' and method 'onClick'");
    target.tvCircleHealthDetailRight = Utils.castView(view, R.id.tv_circle_health_detail_right, "field 'tvCircleHealthDetailRight'", ImageView.class);
    view2131231956 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCircleHealthDetailTitle = Utils.findRequiredViewAsType(source, R.id.tv_circle_health_detail_title, "field 'tvCircleHealthDetailTitle'", TextView.class);
    target.tvCircleHealthDetailTime = Utils.findRequiredViewAsType(source, R.id.tv_circle_health_detail_time, "field 'tvCircleHealthDetailTime'", TextView.class);
    target.webCircleHealthDetailContext = Utils.findRequiredViewAsType(source, R.id.web_circle_health_detail_context, "field 'webCircleHealthDetailContext'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleHealthDetailActivity target = this.target;
    // A second unbind fails here, because target is nulled below on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgCircleHealthBack = null;
    target.tvCircleHealthDetailRight = null;
    target.tvCircleHealthDetailTitle = null;
    target.tvCircleHealthDetailTime = null;
    target.webCircleHealthDetailContext = null;

    // Removing the listeners drops their references back to the activity.
    view2131231240.setOnClickListener(null);
    view2131231240 = null;
    view2131231956.setOnClickListener(null);
    view2131231956 = null;
  }
}
