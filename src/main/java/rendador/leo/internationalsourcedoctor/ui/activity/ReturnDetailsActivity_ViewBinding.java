/*
 * Connects ReturnDetailsActivity's annotated fields to the views in its layout and routes two
 * clickable views to onViewClicked. The constructor looks up each id under the source view and
 * casts it to the field's type, throwing at once if an id is absent or the type is wrong. The back
 * arrow and the submit/view-logistics button share one handler, which tells them apart by id.
 * unbind reverses all of this and may run only once.
 */
package rendador.leo.internationalsourcedoctor.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import rendador.leo.internationalsourcedoctor.R;

public class ReturnDetailsActivity_ViewBinding implements Unbinder {
  private ReturnDetailsActivity target;

  /**
   * The two click views are kept here so that unbind can still remove their listeners after the
   * activity fields are cleared.
   */
  private View imgTopBackView;

  private View tvReturnDetailCommitExpressCodeView;

  @UiThread
  public ReturnDetailsActivity_ViewBinding(ReturnDetailsActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReturnDetailsActivity_ViewBinding(final ReturnDetailsActivity target, View source) {
    this.target = target;

    View view;
    // The description string is what the error message names if this id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.img_top_back, "field 'imgTopBack' and method 'onViewClicked'");
    target.imgTopBack = Utils.castView(view, R.id.img_top_back, "field 'imgTopBack'", ImageView.class);
    imgTopBackView = view;
    // Debouncing ignores a second click that comes before the first has been handled, so a quick
    // double tap is handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.tvReturnDetailLeaveWord = Utils.findRequiredViewAsType(source, R.id.tv_return_detail_leave_word, "field 'tvReturnDetailLeaveWord'", TextView.class);
    target.tvReturnDetailStatus = Utils.findRequiredViewAsType(source, R.id.tv_return_detail_status, "field 'tvReturnDetailStatus'", TextView.class);
    target.tvReturnDetailMoney = Utils.findRequiredViewAsType(source, R.id.tv_return_detail_money, "field 'tvReturnDetailMoney'", TextView.class);
    target.recReturnDetail = Utils.findRequiredViewAsType(source, R.id.rec_return_detail, "field 'recReturnDetail'", RecyclerView.class);
    target.tvReturnDetailShopStatus = Utils.findRequiredViewAsType(source, R.id.tv_return_detail_shop_status, "field 'tvReturnDetailShopStatus'", TextView.class);
    target.tvReturnDetailReturnPlace = Utils.findRequiredViewAsType(source, R.id.tv_return_detail_return_place, "field 'tvReturnDetailReturnPlace'", TextView.class);
    target.ediReturnDetailExpressCode = Utils.findRequiredViewAsType(source, R.id.edi_return_detail_express_code, "field 'ediReturnDetailExpressCode'", EditText.class);
    // Same steps as for the back arrow: the view is found, cast, kept for unbind and wired to
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_return_detail_commit_express_code, "field 'tvReturnDetailCommitExpressCode' and method 'onViewClicked'");
    target.tvReturnDetailCommitExpressCode = Utils.castView(view, R.id.tv_return_detail_commit_express_code, "field 'tvReturnDetailCommitExpressCode'", TextView.class);
    tvReturnDetailCommitExpressCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.linReturnDetailExpress = Utils.findRequiredViewAsType(source, R.id.lin_return_detail_express, "field 'linReturnDetailExpress'", LinearLayout.class);
    target.relReturnDetailShopState = Utils.findRequiredViewAsType(source, R.id.rel_return_detail_shop_state, "field 'relReturnDetailShopState'", RelativeLayout.class);
    target.tvReturnDetailReturnName = Utils.findRequiredViewAsType(source, R.id.tv_return_detail_return_name, "field 'tvReturnDetailReturnName'", TextView.class);
    target.tvReturnDetailReturnPhone = Utils.findRequiredViewAsType(source, R.id.tv_return_detail_return_phone, "field 'tvReturnDetailReturnPhone'", TextView.class);
    target.linReturnDetail = Utils.findRequiredViewAsType(source, R.id.lin_return_detail, "field 'linReturnDetail'", LinearLayout.class);
    target.ediReturnDetailExpressName = Utils.findRequiredViewAsType(source, R.id.edi_return_detail_express_name, "field 'ediReturnDetailExpressName'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReturnDetailsActivity target = this.target;
    // A second call throws, so each binding can be undone only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so any later use of them in the activity
    // throws a NullPointerException.
    target.imgTopBack = null;
    target.tvTopTitle = null;
    target.tvReturnDetailLeaveWord = null;
    target.tvReturnDetailStatus = null;
    target.tvReturnDetailMoney = null;
    target.recReturnDetail = null;
    target.tvReturnDetailShopStatus = null;
    target.tvReturnDetailReturnPlace = null;
    target.ediReturnDetailExpressCode = null;
    target.tvReturnDetailCommitExpressCode = null;
    target.linReturnDetailExpress = null;
    target.relReturnDetailShopState = null;
    target.tvReturnDetailReturnName = null;
    target.tvReturnDetailReturnPhone = null;
    target.linReturnDetail = null;
    target.ediReturnDetailExpressName = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views no
    // longer point back to the activity.
    imgTopBackView.setOnClickListener(null);
    imgTopBackView = null;
    tvReturnDetailCommitExpressCodeView.setOnClickListener(null);
    tvReturnDetailCommitExpressCodeView = null;
  }
}
