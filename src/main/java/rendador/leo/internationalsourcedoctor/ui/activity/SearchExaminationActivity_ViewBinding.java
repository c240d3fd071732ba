/*
 * Binds SearchExaminationActivity's four annotated views from its layout and sends clicks on the
 * back and right-hand icons to onClick. The constructor looks up each id and checks its type,
 * throwing at once if one is missing. unbind clears the fields and listeners and may be called
 * only once.
 */
package rendador.leo.internationalsourcedoctor.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import rendador.leo.internationalsourcedoctor.R;

public class SearchExaminationActivity_ViewBinding implements Unbinder {
  private SearchExaminationActivity target;

  private View imgSearchExamBackView;

  private View imgSearchExamRightView;

  @UiThread
  public SearchExaminationActivity_ViewBinding(SearchExaminationActivity target) {
    // Searches from the decor view, so any view in the activity's content can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchExaminationActivity_ViewBinding(final SearchExaminationActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_search_exam_back, "field 'imgSearchExamBack' and method 'onClick'");
    target.imgSearchExamBack = Utils.castView(view, R.id.img_search_exam_back, "field 'imgSearchExamBack'", ImageView.class);
    imgSearchExamBackView = view;
    // Both icons get a debounced listener that calls onClick, which then switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ediSearchExam = Utils.findRequiredViewAsType(source, R.id.edi_search_exam, "field 'ediSearchExam'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_search_exam_right, "field 'imgSearchExamRight' and method 'onClick'");
    target.imgSearchExamRight = Utils.castView(view, R.id.img_search_exam_right, "field 'imgSearchExamRight'", ImageView.class);
    imgSearchExamRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recSearchExam = Utils.findRequiredViewAsType(source, R.id.rec_search_exam, "field 'recSearchExam'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchExaminationActivity target = this.target;
    // A second call throws, so the binding can be undone only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgSearchExamBack = null;
    target.ediSearchExam = null;
    target.imgSearchExamRight = null;
    target.recSearchExam = null;

    // Detaching the listeners removes their captured reference to the activity.
    imgSearchExamBackView.setOnClickListener(null);
    imgSearchExamBackView = null;
    imgSearchExamRightView.setOnClickListener(null);
    imgSearchExamRightView = null;
  }
}
