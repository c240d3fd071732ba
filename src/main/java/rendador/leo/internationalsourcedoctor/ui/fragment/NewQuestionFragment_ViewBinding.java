/*
 * Binds NewQuestionFragment's single list view: the constructor finds xrec_question in the
 * inflated layout and assigns it to the fragment's field, throwing if the id is missing or has the
 * wrong type. unbind clears that field and the target, so a second call throws.
 */
package rendador.leo.internationalsourcedoctor.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import rendador.leo.internationalsourcedoctor.R;

public class NewQuestionFragment_ViewBinding implements Unbinder {
  private NewQuestionFragment target;

  @UiThread
  public NewQuestionFragment_ViewBinding(NewQuestionFragment target, View source) {
    this.target = target;

    target.xrecQuestion = Utils.findRequiredViewAsType(source, R.id.xrec_question, "field 'xrecQuestion'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewQuestionFragment target = this.target;
    // A null target means unbind already ran once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xrecQuestion = null;
  }
}
