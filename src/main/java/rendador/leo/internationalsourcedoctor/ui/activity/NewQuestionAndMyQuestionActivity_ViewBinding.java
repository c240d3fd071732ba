/*
 * Connects NewQuestionAndMyQuestionActivity's tab strip, pager, back arrow and title fields to
 * views under a root view, and releases them in unbind. Only the back arrow gets a listener, which
 * forwards taps to onViewClicked. It is kept in imgTopBackView so unbind can detach it.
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

public class NewQuestionAndMyQuestionActivity_ViewBinding implements Unbinder {
  private NewQuestionAndMyQuestionActivity target;

  private View imgTopBackView;

  @UiThread
  public NewQuestionAndMyQuestionActivity_ViewBinding(NewQuestionAndMyQuestionActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set when
    // binding runs, as onCreate does by calling setContentView first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewQuestionAndMyQuestionActivity_ViewBinding(final NewQuestionAndMyQuestionActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an error naming the field if the id is missing or the view
    // has another type.
    target.tabMsgOrNotice = Utils.findRequiredViewAsType(source, R.id.tab_msg_or_notice, "field 'tabMsgOrNotice'", TabLayout.class);
    target.viewpagerMsgOrNotice = Utils.findRequiredViewAsType(source, R.id.viewpager_msg_or_notice, "field 'viewpagerMsgOrNotice'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.img_top_back, "field 'imgTopBack' and method 'onViewClicked'");
    target.imgTopBack = Utils.castView(view, R.id.img_top_back, "field 'imgTopBack'", ImageView.class);
    imgTopBackView = view;
    // Debouncing filters out taps that arrive too soon after the previous one before calling
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewQuestionAndMyQuestionActivity target = this.target;
    // Unbinding twice throws, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabMsgOrNotice = null;
    target.viewpagerMsgOrNotice = null;
    target.imgTopBack = null;
    target.tvTopTitle = null;

    // Detaching the listener removes the anonymous listener's hold on the activity.
    imgTopBackView.setOnClickListener(null);
    imgTopBackView = null;
  }
}
