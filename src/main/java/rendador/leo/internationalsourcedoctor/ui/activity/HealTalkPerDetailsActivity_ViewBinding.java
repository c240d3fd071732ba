/*
 * Binds the views of HealTalkPerDetailsActivity's layout to its fields and sends clicks to it. The
 * two-argument constructor looks up each view by id under a source view, assigns it to the
 * matching activity field, and gives both the back image and the talk button a debouncing listener
 * that forwards to onViewClicked with the clicked view. unbind undoes this once: it nulls the
 * target's fields and detaches both listeners, and a second call throws.
 */
package rendador.leo.internationalsourcedoctor.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import rendador.leo.internationalsourcedoctor.R;

public class HealTalkPerDetailsActivity_ViewBinding implements Unbinder {
  private HealTalkPerDetailsActivity target;

  /**
   * Kept so unbind can remove the back image's click listener; view7f0801c0 does the same for the
   * talk button.
   */
  private View view7f0801bd;

  private View view7f0801c0;

  @UiThread
  public HealTalkPerDetailsActivity_ViewBinding(HealTalkPerDetailsActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HealTalkPerDetailsActivity_ViewBinding(final HealTalkPerDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source; the description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.img_top_back, "field 'imgTopBack' and method 'onViewClicked'");
    target.imgTopBack = Utils.castView(view, R.id.img_top_back, "field 'imgTopBack'", ImageView.class);
    view7f0801bd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both listeners call the same onViewClicked and pass the clicked view, so one handler
        // serves the back image and the talk button.
        target.onViewClicked(p0);
      }
    });
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.imgHealTalkPer = Utils.findRequiredViewAsType(source, R.id.img_heal_talk_per, "field 'imgHealTalkPer'", CircleImageView.class);
    target.tvHealTalkPerName = Utils.findRequiredViewAsType(source, R.id.tv_heal_talk_per_name, "field 'tvHealTalkPerName'", TextView.class);
    target.tvHealTalkPerDesc = Utils.findRequiredViewAsType(source, R.id.tv_heal_talk_per_desc, "field 'tvHealTalkPerDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_heal_talk_per_talk, "field 'btnHealTalkPerTalk' and method 'onViewClicked'");
    target.btnHealTalkPerTalk = Utils.castView(view, R.id.btn_heal_talk_per_talk, "field 'btnHealTalkPerTalk'", Button.class);
    view7f0801c0 = view;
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
    HealTalkPerDetailsActivity target = this.target;
    // target doubles as the bound flag: nulling it first makes a repeated unbind fail here instead
    // of touching cleared views.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.imgTopBack = null;
    target.tvTopTitle = null;
    target.imgHealTalkPer = null;
    target.tvHealTalkPerName = null;
    target.tvHealTalkPerDesc = null;
    target.btnHealTalkPerTalk = null;

    view7f0801bd.setOnClickListener(null);
    view7f0801bd = null;
    view7f0801c0.setOnClickListener(null);
    view7f0801c0 = null;
  }
}
