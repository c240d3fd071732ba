/*
 * Binds ExamResultFragment's two count labels and its result list to views in the source layout.
 * Each lookup fails with the field's name when the view is missing or has another type. unbind
 * sets the three fields back to null.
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

public class ExamResultFragment_ViewBinding implements Unbinder {
  private ExamResultFragment target;

  @UiThread
  public ExamResultFragment_ViewBinding(ExamResultFragment target, View source) {
    this.target = target;

    target.tvExamResultAll = Utils.findRequiredViewAsType(source, R.id.tv_exam_result_all, "field 'tvExamResultAll'", TextView.class);
    target.tvExamResultErrors = Utils.findRequiredViewAsType(source, R.id.tv_exam_result_errors, "field 'tvExamResultErrors'", TextView.class);
    target.recExamResult = Utils.findRequiredViewAsType(source, R.id.rec_exam_result, "field 'recExamResult'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExamResultFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call throw above.
    this.target = null;

    target.tvExamResultAll = null;
    target.tvExamResultErrors = null;
    target.recExamResult = null;
  }
}
