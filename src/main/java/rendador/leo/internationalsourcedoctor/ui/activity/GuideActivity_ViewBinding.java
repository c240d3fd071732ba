/*
 * Wires GuideActivity's enter text, skip button, ViewPager and indicator to their layout views by
 * id, searching the decor view by default. Both clickable views forward to the same onViewClicked,
 * which tells them apart by view id. unbind() nulls every field, detaches both click listeners and
 * throws if the bindings were already cleared.
 */
package rendador.leo.internationalsourcedoctor.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import me.relex.circleindicator.CircleIndicator;

import rendador.leo.internationalsourcedoctor.R;

public class GuideActivity_ViewBinding implements Unbinder {
  private GuideActivity target;

  private View tvGuideEnterView;

  private View btnGuideJumpView;

  @UiThread
  public GuideActivity_ViewBinding(GuideActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuideActivity_ViewBinding(final GuideActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_guide_enter, "field 'tvGuideEnter' and method 'onViewClicked'");
    target.tvGuideEnter = Utils.castView(view, R.id.tv_guide_enter, "field 'tvGuideEnter'", TextView.class);
    tvGuideEnterView = view;
    // Debounced, so clicks that arrive before the previous one is handled are dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The same local view variable is reused for the second clickable view; its own reference is
    // kept in btnGuideJumpView for unbind.
    view = Utils.findRequiredView(source, R.id.btn_guide_jump, "field 'btnGuideJump' and method 'onViewClicked'");
    target.btnGuideJump = Utils.castView(view, R.id.btn_guide_jump, "field 'btnGuideJump'", Button.class);
    btnGuideJumpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vpGuide = Utils.findRequiredViewAsType(source, R.id.vp_guide, "field 'vpGuide'", ViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", CircleIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGuideEnter = null;
    target.btnGuideJump = null;
    target.vpGuide = null;
    target.indicator = null;

    // Listeners are removed through the kept view references, because the target's fields were
    // nulled just above.
    tvGuideEnterView.setOnClickListener(null);
    tvGuideEnterView = null;
    btnGuideJumpView.setOnClickListener(null);
    btnGuideJumpView = null;
  }
}
