/*
 * Connects a BankCardActivity to the views in its layout and removes that connection later. The
 * constructor looks up each required view by id, stores it in the activity's fields and attaches
 * debounced click listeners. unbind clears those fields and listeners, and it may run only once
 * per binding.
 */
package rendador.leo.internationalsourcedoctor.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import rendador.leo.internationalsourcedoctor.R;

public class BankCardActivity_ViewBinding implements Unbinder {
  private BankCardActivity target;

  /**
   * The clicked views are also held here, so unbind can still detach their listeners after it has
   * nulled the activity's fields.
   */
  private View imgTopBackView;

  private View recBankAddcardView;

  @UiThread
  public BankCardActivity_ViewBinding(BankCardActivity target) {
    // Searches from the window's decor view, so every id must be present somewhere in the
    // activity's whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BankCardActivity_ViewBinding(final BankCardActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_top_back, "field 'imgTopBack', method 'onClick', and method 'onViewClicked'");
    target.imgTopBack = Utils.castView(view, R.id.img_top_back, "field 'imgTopBack'", TextView.class);
    imgTopBackView = view;
    // A click on the back view runs both handlers in order: onClick with the clicked view first,
    // then the no-argument onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
        target.onViewClicked();
      }
    });
    target.recBankCard = Utils.findRequiredViewAsType(source, R.id.rec_bank_card, "field 'recBankCard'", RecyclerView.class);
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rec_bank_addcard, "field 'recBankAddcard' and method 'onClick'");
    target.recBankAddcard = Utils.castView(view, R.id.rec_bank_addcard, "field 'recBankAddcard'", LinearLayout.class);
    recBankAddcardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BankCardActivity target = this.target;
    // A second unbind throws here, because the first call has already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgTopBack = null;
    target.recBankCard = null;
    target.tvTopTitle = null;
    target.recBankAddcard = null;

    imgTopBackView.setOnClickListener(null);
    imgTopBackView = null;
    recBankAddcardView.setOnClickListener(null);
    recBankAddcardView = null;
  }
}
