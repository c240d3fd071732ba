/*
 * Binds CircleHealthClassifyFragment's four view fields to views found in the source layout and
 * wires the back arrow's click to onViewClicked; unbind undoes both. Each lookup fails with an
 * error naming the field when the id is missing or the view has another type.
 */
package rendador.leo.internationalsourcedoctor.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import rendador.leo.internationalsourcedoctor.R;
import rendador.leo.internationalsourcedoctor.widget.NoScrollViewPager;

public class CircleHealthClassifyFragment_ViewBinding implements Unbinder {
  private CircleHealthClassifyFragment target;

  /**
   * Kept so that unbind can remove the back arrow's click listener.
   */
  private View view2131231303;

  @UiThread
  public CircleHealthClassifyFragment_ViewBinding(final CircleHealthClassifyFragment target,
      View source) {
    this.target = target;

    View view;
    target.viewpagerCircleClassify = Utils.findRequiredViewAsType(source, R.id.viewpager_circle_classify, "field 'viewpagerCircleClassify'", NoScrollViewPager.class);
    view = Utils.findRequiredView(source, R.id.img_top_tab_back, "field 'imgTopTabBack' and method 'onViewClicked'");
    target.imgTopTabBack = Utils.castView(view, R.id.img_top_tab_back, "field 'imgTopTabBack'", ImageView.class);
    view2131231303 = view;
    // DebouncingOnClickListener drops clicks that come too close together, so a quick double tap
    // calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tabMsgOrNotice = Utils.findRequiredViewAsType(source, R.id.tab_msg_or_notice, "field 'tabMsgOrNotice'", TabLayout.class);
    target.tvCircleClassifyTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_circle_classify_title2, "field 'tvCircleClassifyTitle2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleHealthClassifyFragment target = this.target;
    // A second unbind throws, so each binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpagerCircleClassify = null;
    target.imgTopTabBack = null;
    target.tabMsgOrNotice = null;
    target.tvCircleClassifyTitle2 = null;

    // Removing the listener drops the view's reference to the fragment through the anonymous
    // listener.
    view2131231303.setOnClickListener(null);
    view2131231303 = null;
  }
}
