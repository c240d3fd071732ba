/*
 * Binds HealthTalkActivity's back image, title, header image and service list to its fields and
 * forwards debounced back-image clicks to onViewClicked. The constructor fails if any of the four
 * ids is missing under the source view or has the wrong type. unbind nulls those fields, removes
 * the click listener, and throws if called a second time.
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

public class HealthTalkActivity_ViewBinding implements Unbinder {
  private HealthTalkActivity target;

  /**
   * Only the back image is kept, since it alone has a listener for unbind to remove.
   */
  private View view7f0801bd;

  @UiThread
  public HealthTalkActivity_ViewBinding(HealthTalkActivity target) {
    // Searches the activity's decor view, so the content view must be set before binding;
    // HealthTalkActivity binds right after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HealthTalkActivity_ViewBinding(final HealthTalkActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_top_back, "field 'imgTopBack' and method 'onViewClicked'");
    target.imgTopBack = Utils.castView(view, R.id.img_top_back, "field 'imgTopBack'", ImageView.class);
    view7f0801bd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.imgHealTalk = Utils.findRequiredViewAsType(source, R.id.img_heal_talk, "field 'imgHealTalk'", ImageView.class);
    target.recHealTalk = Utils.findRequiredViewAsType(source, R.id.rec_heal_talk, "field 'recHealTalk'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HealthTalkActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.imgTopBack = null;
    target.tvTopTitle = null;
    target.imgHealTalk = null;
    target.recHealTalk = null;

    view7f0801bd.setOnClickListener(null);
    view7f0801bd = null;
  }
}
