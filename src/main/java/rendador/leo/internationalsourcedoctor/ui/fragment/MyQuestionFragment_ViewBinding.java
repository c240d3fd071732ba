/*
 * Connects MyQuestionFragment to its layout. The constructor finds the view with id xrec_question
 * and stores it in xrecQuestion, and unbind clears it.
 */
package rendador.leo.internationalsourcedoctor.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import rendador.leo.internationalsourcedoctor.R;

public class MyQuestionFragment_ViewBinding implements Unbinder {
  private MyQuestionFragment target;

  @UiThread
  public MyQuestionFragment_ViewBinding(MyQuestionFragment target, View source) {
    this.target = target;

    // Throws at bind time if the layout has no such view or the view is not an XRecyclerView.
    target.xrecQuestion = Utils.findRequiredViewAsType(source, R.id.xrec_question, "field 'xrecQuestion'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyQuestionFragment target = this.target;
    // A second unbind throws instead of clearing the field again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xrecQuestion = null;
  }
}
