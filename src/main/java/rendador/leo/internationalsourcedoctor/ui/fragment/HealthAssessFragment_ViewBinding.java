/*
 * ButterKnife binder for HealthAssessFragment: the constructor looks up five views in the inflated
 * layout, stores them in the fragment's fields and wires the talk entry's click to onViewClicked.
 * unbind reverses these steps and may run only once.
 */
package rendador.leo.internationalsourcedoctor.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import rendador.leo.internationalsourcedoctor.R;

public class HealthAssessFragment_ViewBinding implements Unbinder {
  private HealthAssessFragment target;

  /**
   * Kept only so unbind can remove the click listener installed on it.
   */
  private View tvAssessRehealTalkView;

  @UiThread
  public HealthAssessFragment_ViewBinding(final HealthAssessFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException naming the field if the id is missing or the view
    // has another type, so a layout mismatch fails at bind time.
    target.tvAssessLifeAdvise = Utils.findRequiredViewAsType(source, R.id.tv_assess_life_advise, "field 'tvAssessLifeAdvise'", TextView.class);
    target.tvAssessSportAdvise = Utils.findRequiredViewAsType(source, R.id.tv_assess_sport_advise, "field 'tvAssessSportAdvise'", TextView.class);
    target.recAssessRehealAdvise = Utils.findRequiredViewAsType(source, R.id.rec_assess_reheal_advise, "field 'recAssessRehealAdvise'", RecyclerView.class);
    target.recAssessFoods = Utils.findRequiredViewAsType(source, R.id.rec_assess_foods, "field 'recAssessFoods'", RecyclerView.class);
    target.recAssessFiskAdvise = Utils.findRequiredViewAsType(source, R.id.rec_assess_fisk_advise, "field 'recAssessFiskAdvise'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_assess_reheal_talk, "method 'onViewClicked'");
    tvAssessRehealTalkView = view;
    // The debouncing listener ignores further clicks until the main thread has handled the current
    // one, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HealthAssessFragment target = this.target;
    // A second unbind call fails here, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAssessLifeAdvise = null;
    target.tvAssessSportAdvise = null;
    target.recAssessRehealAdvise = null;
    target.recAssessFoods = null;
    target.recAssessFiskAdvise = null;

    // Clearing the listener releases the anonymous class that holds target.
    tvAssessRehealTalkView.setOnClickListener(null);
    tvAssessRehealTalkView = null;
  }
}
