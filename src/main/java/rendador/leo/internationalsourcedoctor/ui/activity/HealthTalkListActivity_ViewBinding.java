/*
 * Wires HealthTalkListActivity to its layout for ButterKnife: the constructor finds each required
 * view under the source view, casts it into the activity's fields, and gives the back button and
 * banner image debouncing click listeners that forward to the activity's onClick. unbind reverses
 * this by nulling the fields and listeners, and may run only once.
 */
package rendador.leo.internationalsourcedoctor.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import rendador.leo.internationalsourcedoctor.R;

public class HealthTalkListActivity_ViewBinding implements Unbinder {
  private HealthTalkListActivity target;

  /**
   * Clickable views are kept here so unbind can detach their listeners after the activity fields
   * are cleared.
   */
  private View imgTopBackClick;

  private View imgHealTalkTopClick;

  @UiThread
  public HealthTalkListActivity_ViewBinding(HealthTalkListActivity target) {
    // Uses the window's decor view as the search root, so setContentView must have run first or
    // the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HealthTalkListActivity_ViewBinding(final HealthTalkListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent; the string names the field and method for
    // that error message.
    view = Utils.findRequiredView(source, R.id.img_top_back, "field 'imgTopBack' and method 'onClick'");
    target.imgTopBack = Utils.castView(view, R.id.img_top_back, "field 'imgTopBack'", ImageView.class);
    imgTopBackClick = view;
    // DebouncingOnClickListener filters rapid repeat clicks before forwarding to the activity's
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.recHealTalkList = Utils.findRequiredViewAsType(source, R.id.rec_heal_talk_list, "field 'recHealTalkList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_heal_talk_top, "field 'imgHealTalkTop' and method 'onClick'");
    target.imgHealTalkTop = Utils.castView(view, R.id.img_heal_talk_top, "field 'imgHealTalkTop'", ImageView.class);
    imgHealTalkTopClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HealthTalkListActivity target = this.target;
    // A second unbind throws, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgTopBack = null;
    target.tvTopTitle = null;
    target.recHealTalkList = null;
    target.imgHealTalkTop = null;

    imgTopBackClick.setOnClickListener(null);
    imgTopBackClick = null;
    imgHealTalkTopClick.setOnClickListener(null);
    imgHealTalkTopClick = null;
  }
}
