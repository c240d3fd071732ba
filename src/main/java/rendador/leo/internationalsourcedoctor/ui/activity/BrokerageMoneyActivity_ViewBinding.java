/*
 * Connects BrokerageMoneyActivity's annotated fields to views in its layout, and routes clicks on
 * the back icon, the rule text and the withdraw button to onViewClicked. The one-argument
 * constructor searches from the window's decor view, so it must run after setContentView. unbind
 * reverses the work by clearing the activity's view fields and the three click listeners. It may
 * run only once; a second call throws.
 */
package rendador.leo.internationalsourcedoctor.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import rendador.leo.internationalsourcedoctor.R;

/**
 * 佣金页面的活动_视图_绑定
 */
public class BrokerageMoneyActivity_ViewBinding implements Unbinder {

    /**
     * Set by the constructor and nulled by unbind; a null value marks the bindings as cleared.
     */
    private BrokerageMoneyActivity target;

    /**
     * The clickable views are kept here so unbind can still detach their listeners after the
     * activity's fields have been nulled.
     */
    private View imgTopBackView;
    private View tvBrokerageRuleView;
    private View btnBrokerageMoneyOutMoneyView;
    @UiThread
    public BrokerageMoneyActivity_ViewBinding(BrokerageMoneyActivity target){
        this(target ,target.getWindow().getDecorView());
    }

    @UiThread
    public BrokerageMoneyActivity_ViewBinding(final BrokerageMoneyActivity target, View v) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException, quoting this description, if the id is
        // absent from the layout. castView throws if the view is of the wrong type.
        view = Utils.findRequiredView(v, R.id.img_top_back, "field 'imgTopBack' and method 'onViewClicked'");
        target.imgTopBack = Utils.castView(view, R.id.img_top_back, "field 'imgTopBack'", ImageView.class);
        imgTopBackView = view;
        // DebouncingOnClickListener drops a click that arrives before the previous one has been
        // released. A quick double tap therefore calls onViewClicked once instead of, for example,
        // opening two withdrawal screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Views with no click handling use findRequiredViewAsType, which looks up the view and
        // casts it in one step.
        target.tvTopTitle = Utils.findRequiredViewAsType(v, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
        view = Utils.findRequiredView(v, R.id.tv_brokerage_rule, "field 'tvBrokerageRule' and method 'onViewClicked'");
        target.tvBrokerageRule = Utils.castView(view, R.id.tv_brokerage_rule, "field 'tvBrokerageRule'", TextView.class);
        tvBrokerageRuleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // These four views are the targets that setView writes the amounts into.
        target.tvBrokerageMoney = Utils.findRequiredViewAsType(v, R.id.tv_brokerage_money, "field 'tvBrokerageMoney'", TextView.class);
        target.tvBrokerageCanOutMoney = Utils.findRequiredViewAsType(v, R.id.tv_brokerage_can_out_money, "field 'tvBrokerageCanOutMoney'", TextView.class);
        target.tvBrokerageApplyOutMoney = Utils.findRequiredViewAsType(v, R.id.tv_brokerage_apply_out_money, "field 'tvBrokerageApplyOutMoney'", TextView.class);
        target.tvBrokerageSucceedOutMoney = Utils.findRequiredViewAsType(v, R.id.tv_brokerage_succeed_out_money, "field 'tvBrokerageSucceedOutMoney'", TextView.class);
        view = Utils.findRequiredView(v, R.id.btn_brokerage_money_out_money, "field 'btnBrokerageMoneyOutMoney' and method 'onViewClicked'");
        target.btnBrokerageMoneyOutMoney = Utils.castView(view, R.id.btn_brokerage_money_out_money, "field 'btnBrokerageMoneyOutMoney'", Button.class);
        btnBrokerageMoneyOutMoneyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }
    @Override
    @CallSuper
    public void unbind() {
        BrokerageMoneyActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is nulled before the fields are cleared, so any later unbind call fails at
        // the guard above.
        this.target =null;
        target.imgTopBack = null;
        target.tvTopTitle = null;
        target.tvBrokerageRule = null;
        target.tvBrokerageMoney = null;
        target.tvBrokerageCanOutMoney = null;
        target.tvBrokerageApplyOutMoney = null;
        target.tvBrokerageSucceedOutMoney = null;
        target.btnBrokerageMoneyOutMoney = null;

        // Removing the listeners drops the views' references to the activity held by the anonymous
        // listener classes.
        imgTopBackView.setOnClickListener(null);
        imgTopBackView=null;
        tvBrokerageRuleView.setOnClickListener(null);
        tvBrokerageRuleView=null;
        btnBrokerageMoneyOutMoneyView.setOnClickListener(null);
        btnBrokerageMoneyOutMoneyView=null;

    }
}
