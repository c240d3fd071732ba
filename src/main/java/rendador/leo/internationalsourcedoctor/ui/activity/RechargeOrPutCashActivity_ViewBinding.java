/*
 * Wires RechargeOrPutCashActivity's annotated fields to views in its layout and routes clicks on
 * four of them to onViewClicked; unbind undoes both. The constructor looks up each id under a root
 * view and casts it to the field's type. For each clickable view it also keeps a reference in its
 * own field so that unbind can detach the listener later. unbind clears the target's fields and
 * listeners, and it may run only once per binding.
 */
package rendador.leo.internationalsourcedoctor.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import rendador.leo.internationalsourcedoctor.R;

public class RechargeOrPutCashActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is how a second unbind call is detected.
   */
  private RechargeOrPutCashActivity target;

  /**
   * Held only so unbind can remove the back button's click listener; the next three fields do the
   * same for the bank-row, desc and next views.
   */
  private View view7f080245;

  private View view7f0802ac;

  private View view7f0805a5;

  private View view7f0805a6;

  @UiThread
  public RechargeOrPutCashActivity_ViewBinding(RechargeOrPutCashActivity target) {
    // Uses the window's decor view as the lookup root, so ids are searched across the whole window
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeOrPutCashActivity_ViewBinding(final RechargeOrPutCashActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, quoting this description, if the id is
    // missing under the root. A renamed layout id therefore fails at bind time instead of leaving
    // a null field.
    view = Utils.findRequiredView(source, R.id.img_top_back, "field 'imgTopBack' and method 'onViewClicked'");
    // castView throws if the found view is not an ImageView.
    target.imgTopBack = Utils.castView(view, R.id.img_top_back, "field 'imgTopBack'", ImageView.class);
    view7f080245 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has run again after a
    // delivered click, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are looked up and cast in one call.
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_recharge_put_cash_desc, "field 'tvRechargePutCashDesc' and method 'onViewClicked'");
    target.tvRechargePutCashDesc = Utils.castView(view, R.id.tv_recharge_put_cash_desc, "field 'tvRechargePutCashDesc'", TextView.class);
    view7f0805a5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRechargePutCashBankName = Utils.findRequiredViewAsType(source, R.id.tv_recharge_put_cash_bank_name, "field 'tvRechargePutCashBankName'", TextView.class);
    target.tvRechargeOrPutCashLimit = Utils.findRequiredViewAsType(source, R.id.tv_recharge_or_put_cash_limit, "field 'tvRechargeOrPutCashLimit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_recharge_put_cash_choice_bank, "field 'linRechargePutCashChoiceBank' and method 'onViewClicked'");
    target.linRechargePutCashChoiceBank = Utils.castView(view, R.id.lin_recharge_put_cash_choice_bank, "field 'linRechargePutCashChoiceBank'", LinearLayout.class);
    view7f0802ac = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRechargeOrPutCashText = Utils.findRequiredViewAsType(source, R.id.tv_recharge_or_put_cash_text, "field 'tvRechargeOrPutCashText'", TextView.class);
    target.ediRechargePutCashMoenyNum = Utils.findRequiredViewAsType(source, R.id.edi_recharge_put_cash_moeny_num, "field 'ediRechargePutCashMoenyNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_recharge_put_cash_next, "field 'tvRechargePutCashNext' and method 'onViewClicked'");
    target.tvRechargePutCashNext = Utils.castView(view, R.id.tv_recharge_put_cash_next, "field 'tvRechargePutCashNext'", TextView.class);
    view7f0805a6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rechaageIconimg = Utils.findRequiredViewAsType(source, R.id.rechaage_iconimg, "field 'rechaageIconimg'", CircleImageView.class);
    target.ediRechargeOrPutCashAirPayName = Utils.findRequiredViewAsType(source, R.id.edi_recharge_or_put_cash_airPay_name, "field 'ediRechargeOrPutCashAirPayName'", EditText.class);
    target.linRechargeOrPutCashAirPayName = Utils.findRequiredViewAsType(source, R.id.lin_recharge_or_put_cash_airPay_name, "field 'linRechargeOrPutCashAirPayName'", LinearLayout.class);
    target.ediRechargeOrPutCashAirPayNumber = Utils.findRequiredViewAsType(source, R.id.edi_recharge_or_put_cash_airPay_number, "field 'ediRechargeOrPutCashAirPayNumber'", EditText.class);
    target.linRechargeOrPutCashAirPayNumber = Utils.findRequiredViewAsType(source, R.id.lin_recharge_or_put_cash_airPay_number, "field 'linRechargeOrPutCashAirPayNumber'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeOrPutCashActivity target = this.target;
    // A second unbind call throws here, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field lets the views be released even if the activity object outlives
    // its layout.
    target.imgTopBack = null;
    target.tvTopTitle = null;
    target.tvRechargePutCashDesc = null;
    target.tvRechargePutCashBankName = null;
    target.tvRechargeOrPutCashLimit = null;
    target.linRechargePutCashChoiceBank = null;
    target.tvRechargeOrPutCashText = null;
    target.ediRechargePutCashMoenyNum = null;
    target.tvRechargePutCashNext = null;
    target.rechaageIconimg = null;
    target.ediRechargeOrPutCashAirPayName = null;
    target.linRechargeOrPutCashAirPayName = null;
    target.ediRechargeOrPutCashAirPayNumber = null;
    target.linRechargeOrPutCashAirPayNumber = null;

    // Each anonymous listener captures target, so detaching it breaks the link from the view back
    // to the activity.
    view7f080245.setOnClickListener(null);
    view7f080245 = null;
    view7f0805a5.setOnClickListener(null);
    view7f0805a5 = null;
    view7f0802ac.setOnClickListener(null);
    view7f0802ac = null;
    view7f0805a6.setOnClickListener(null);
    view7f0805a6 = null;
  }
}
