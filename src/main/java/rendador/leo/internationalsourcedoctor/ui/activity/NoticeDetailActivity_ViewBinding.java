/*
 * Fills NoticeDetailActivity's back text, name text and WebView fields from the views under a root
 * view, and sets them to null in unbind. No listeners are set here, because the activity attaches
 * its own back click in initView.
 */
package rendador.leo.internationalsourcedoctor.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import rendador.leo.internationalsourcedoctor.R;

public class NoticeDetailActivity_ViewBinding implements Unbinder {
  private NoticeDetailActivity target;

  @UiThread
  public NoticeDetailActivity_ViewBinding(NoticeDetailActivity target) {
    // The decor view is the root, so binding must follow setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoticeDetailActivity_ViewBinding(NoticeDetailActivity target, View source) {
    this.target = target;

    // Each lookup fails with a message naming the field if the id is absent or the view has
    // another type.
    target.noticedetailBack = Utils.findRequiredViewAsType(source, R.id.noticedetail_back, "field 'noticedetailBack'", TextView.class);
    target.noticedetailName = Utils.findRequiredViewAsType(source, R.id.noticedetail_name, "field 'noticedetailName'", TextView.class);
    target.noticedetailConten = Utils.findRequiredViewAsType(source, R.id.noticedetail_conten, "field 'noticedetailConten'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeDetailActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noticedetailBack = null;
    target.noticedetailName = null;
    target.noticedetailConten = null;
  }
}
