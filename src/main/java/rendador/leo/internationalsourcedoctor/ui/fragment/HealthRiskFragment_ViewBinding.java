/*
 * ButterKnife binder for HealthRiskFragment: the constructor assigns three required views from the
 * layout to the fragment's fields, and each lookup throws IllegalStateException if the id is
 * absent or the view has another type. unbind nulls those fields.
 */
package rendador.leo.internationalsourcedoctor.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import rendador.leo.internationalsourcedoctor.R;

public class HealthRiskFragment_ViewBinding implements Unbinder {
  private HealthRiskFragment target;

  @UiThread
  public HealthRiskFragment_ViewBinding(HealthRiskFragment target, View source) {
    this.target = target;

    target.tvExamResultAll = Utils.findRequiredViewAsType(source, R.id.tv_exam_result_all, "field 'tvExamResultAll'", TextView.class);
    target.tvExamResultErrors = Utils.findRequiredViewAsType(source, R.id.tv_exam_result_errors, "field 'tvExamResultErrors'", TextView.class);
    target.recExamResult = Utils.findRequiredViewAsType(source, R.id.rec_exam_result, "field 'recExamResult'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HealthRiskFragment target = this.target;
    // Bindings can be cleared once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvExamResultAll = null;
    target.tvExamResultErrors = null;
    target.recExamResult = null;
  }
}
