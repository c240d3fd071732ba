/*
 * Connects MyMoneyActivity to its layout. The constructor finds the back arrow, title, balance
 * text, recharge link and withdrawal link by id and casts each into the activity's field. The
 * three clickable views get a debouncing listener that forwards to onViewClicked. They are also
 * kept in fields so unbind can detach those listeners. unbind then nulls the activity's view
 * fields and works only once.
 */
package rendador.leo.internationalsourcedoctor.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import rendador.leo.internationalsourcedoctor.R;

public class MyMoneyActivity_ViewBinding implements Unbinder {
    private MyMoneyActivity target;

    private View view7f080245;
    private View view7f080563;
    private View view7f080562;

    @UiThread
    public MyMoneyActivity_ViewBinding(MyMoneyActivity target) {
        // Searches the window's decor view, so setContentView must run before binding, as onCreate
        // does.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyMoneyActivity_ViewBinding(final MyMoneyActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.img_top_back, "field 'imgTopBack' and method 'onViewClicked'");
        target.imgTopBack = Utils.castView(view, R.id.img_top_back, "field 'imgTopBack'", ImageView.class);
        view7f080245 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
        target.tvMyMoenyNum = Utils.findRequiredViewAsType(source, R.id.tv_my_moeny_num, "field 'tvMyMoenyNum'", TextView.class);
        // The description names both the field and onViewClicked, so the error for a missing view
        // mentions each.
        view = Utils.findRequiredView(source, R.id.tv_my_money_recharge, "field 'tvMyMoneyRecharge' and method 'onViewClicked'");
        target.tvMyMoneyRecharge = Utils.castView(view, R.id.tv_my_money_recharge, "field 'tvMyMoneyRecharge'", TextView.class);
        view7f080563 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_my_money_put_cash, "field 'tvMyMoneyPutCash' and method 'onViewClicked'");
        target.tvMyMoneyPutCash = Utils.castView(view, R.id.tv_my_money_put_cash, "field 'tvMyMoneyPutCash'", TextView.class);
        view7f080562 = view;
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
        MyMoneyActivity target = this.target;
        // Once target is cleared, a second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgTopBack = null;
        target.tvTopTitle = null;
        target.tvMyMoenyNum = null;
        target.tvMyMoneyRecharge = null;
        target.tvMyMoneyPutCash = null;

        // Removing the listeners stops the views from referring to the activity through their
        // click handlers.
        view7f080245.setOnClickListener(null);
        view7f080245 = null;
        view7f080563.setOnClickListener(null);
        view7f080563 = null;
        view7f080562.setOnClickListener(null);
        view7f080562 = null;
    }
}
