/*
 * Connects SearchShopActivity to its layout. Each annotated field is found by id under a root view
 * and assigned, and the five clickable views get listeners that forward to the activity's onClick.
 * Those views are kept so that unbind can remove the listeners. Binding must finish before the
 * activity touches its views, and unbind may run only once.
 */
package rendador.leo.internationalsourcedoctor.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import rendador.leo.internationalsourcedoctor.R;

public class SearchShopActivity_ViewBinding implements Unbinder {
    /**
     * unbind clears this; null afterwards marks the binding as finished.
     */
    private SearchShopActivity target;

    /**
     * The clicked views are kept only so unbind can detach their listeners.
     */
    private View view2131232190;
    private View view2131232191;
    private View view2131230956;
    private View view2131230957;
    private View view2131230958;

    @UiThread
    public SearchShopActivity_ViewBinding(SearchShopActivity target) {
        // Uses the window's decor view as root, so each id is searched in the whole activity
        // window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchShopActivity_ViewBinding(final SearchShopActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws an exception quoting this description if the id is absent, so a
        // layout missing the view stops binding here instead of leaving a null field.
        view = Utils.findRequiredView(source, R.id.tv_search_shop_back, "field 'tvSearchShopBack' and method 'onClick'");
        target.tvSearchShopBack = Utils.castView(view, R.id.tv_search_shop_back, "field 'tvSearchShopBack'", ImageView.class);
        view2131232190 = view;
        // The debouncing listener drops clicks that arrive in quick succession, so a rapid double
        // tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The edit field takes no click, so it is looked up and cast in a single step.
        target.ediSearchShop = Utils.findRequiredViewAsType(source, R.id.edi_search_shop, "field 'ediSearchShop'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_search_shop_right, "field 'tvSearchShopRight' and method 'onClick'");
        target.tvSearchShopRight = Utils.castView(view, R.id.tv_search_shop_right, "field 'tvSearchShopRight'", ImageView.class);
        view2131232191 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Each sort button passes itself as p0, and onClick switches on its id.
        view = Utils.findRequiredView(source, R.id.btn_search_shop_middle, "field 'btnSearchShopMiddle' and method 'onClick'");
        target.btnSearchShopMiddle = Utils.castView(view, R.id.btn_search_shop_middle, "field 'btnSearchShopMiddle'", TextView.class);
        view2131230956 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_search_shop_money, "field 'btnSearchShopMoney' and method 'onClick'");
        target.btnSearchShopMoney = Utils.castView(view, R.id.btn_search_shop_money, "field 'btnSearchShopMoney'", TextView.class);
        view2131230957 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_search_shop_sel_num, "field 'btnSearchShopSelNum' and method 'onClick'");
        target.btnSearchShopSelNum = Utils.castView(view, R.id.btn_search_shop_sel_num, "field 'btnSearchShopSelNum'", TextView.class);
        view2131230958 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The grid is bound last; setView later gives it a layout manager and adapter.
        target.recSearchShop = Utils.findRequiredViewAsType(source, R.id.rec_search_shop, "field 'recSearchShop'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchShopActivity target = this.target;
        // A second call throws, so unbind runs at most once per binding.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Fields are set to null so the activity no longer holds its views after unbinding.
        target.tvSearchShopBack = null;
        target.ediSearchShop = null;
        target.tvSearchShopRight = null;
        target.btnSearchShopMiddle = null;
        target.btnSearchShopMoney = null;
        target.btnSearchShopSelNum = null;
        target.recSearchShop = null;

        // Removing each listener drops the anonymous class's reference to the activity.
        view2131232190.setOnClickListener(null);
        view2131232190 = null;
        view2131232191.setOnClickListener(null);
        view2131232191 = null;
        view2131230956.setOnClickListener(null);
        view2131230956 = null;
        view2131230957.setOnClickListener(null);
        view2131230957 = null;
        view2131230958.setOnClickListener(null);
        view2131230958 = null;
    }
}
