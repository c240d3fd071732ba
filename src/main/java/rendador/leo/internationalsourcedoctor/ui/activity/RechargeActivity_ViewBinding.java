/*
 * Connects RechargeActivity's fields and click handling to its layout views. The constructor finds
 * each required view by id, casts it to its field type and assigns it to the activity. The back
 * arrow, both payment rows and the buy button all get a DebouncingOnClickListener that forwards to
 * onViewClicked. unbind reverses this by clearing the fields, detaching the listeners and dropping
 * the stored views, and it may be called only once.
 */
package rendador.leo.internationalsourcedoctor.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import rendador.leo.internationalsourcedoctor.R;

public class RechargeActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; unbind sets it to null so a second unbind can be detected.
     */
    private RechargeActivity target;

    /**
     * Only views that get click listeners are kept here, so unbind can detach them later; the
     * title and amount field need no entry.
     */
    private View imgTopBackView;
    private View tvSwitchCashWechatCashView;
    private View tvSwitchCashAirpayCashView;
    private View btnSwitchCashBuyView;

    @UiThread
    public RechargeActivity_ViewBinding(RechargeActivity target) {
        // Uses the window's decor view as the root to search, so the content view must already be
        // set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RechargeActivity_ViewBinding(final RechargeActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from the layout, so a layout change that
        // drops one of these views fails at bind time.
        view = Utils.findRequiredView(source, R.id.img_top_back, "field 'imgTopBack' and method 'onViewClicked'");
        target.imgTopBack = Utils.castView(view, R.id.img_top_back, "field 'imgTopBack'", ImageView.class);
        imgTopBackView = view;
        // The debouncing listener drops rapid repeat clicks, which keeps the buy button from
        // starting several orders from a double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The title and amount field are only looked up and assigned, because onViewClicked does
        // not handle them.
        target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
        target.ediSwitchCashMoney = Utils.findRequiredViewAsType(source, R.id.edi_switch_cash_money, "field 'ediSwitchCashMoney'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_switch_cash_wechat_cash, "field 'tvSwitchCashWechatCash' and method 'onViewClicked'");
        target.tvSwitchCashWechatCash = Utils.castView(view, R.id.tv_switch_cash_wechat_cash, "field 'tvSwitchCashWechatCash'", TextView.class);
        tvSwitchCashWechatCashView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_switch_cash_airpay_cash, "field 'tvSwitchCashAirpayCash' and method 'onViewClicked'");
        target.tvSwitchCashAirpayCash = Utils.castView(view, R.id.tv_switch_cash_airpay_cash, "field 'tvSwitchCashAirpayCash'", TextView.class);
        tvSwitchCashAirpayCashView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_switch_cash_buy, "field 'btnSwitchCashBuy' and method 'onViewClicked'");
        target.btnSwitchCashBuy = Utils.castView(view, R.id.btn_switch_cash_buy, "field 'btnSwitchCashBuy'", Button.class);
        btnSwitchCashBuyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RechargeActivity target = this.target;
        // A second unbind throws here instead of clearing fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgTopBack = null;
        target.tvTopTitle = null;
        target.ediSwitchCashMoney = null;
        target.tvSwitchCashWechatCash = null;
        target.tvSwitchCashAirpayCash = null;
        target.btnSwitchCashBuy = null;

        // Detaching the listeners stops the views from holding references back to the activity
        // through the anonymous listener classes.
        imgTopBackView.setOnClickListener(null);
        imgTopBackView = null;
        tvSwitchCashWechatCashView.setOnClickListener(null);
        tvSwitchCashWechatCashView = null;
        tvSwitchCashAirpayCashView.setOnClickListener(null);
        tvSwitchCashAirpayCashView = null;
        btnSwitchCashBuyView.setOnClickListener(null);
        btnSwitchCashBuyView = null;
    }
}
