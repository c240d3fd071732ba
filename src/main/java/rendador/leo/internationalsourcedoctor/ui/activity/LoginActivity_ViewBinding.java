/*
 * Connects LoginActivity's annotated fields and click handler to the views of its layout. The
 * constructor looks up each view by id, casts it to the field's type and stores it on the target.
 * Each of the six clickable views also gets a debouncing listener that forwards to target.onClick,
 * and is kept in a view7f... field. unbind reverses this: it clears the target's view fields,
 * removes those listeners and drops the references; it can succeed only once.
 */
package rendador.leo.internationalsourcedoctor.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import rendador.leo.internationalsourcedoctor.R;

public class LoginActivity_ViewBinding implements Unbinder {
    private LoginActivity target;
    /**
     * Held only so that unbind can remove their listeners.
     */
    private View view7f0800b7;
    private View view7f0800bb;
    private View view7f0800ba;
    private View view7f0800bc;
    private View view7f0800b8;
    private View view7f0800b9;

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target) {
        // Searches from the window's decor view, so the content view must already be set; onCreate
        // calls ButterKnife.bind after setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup fails with an exception naming the field if the id is absent or the
        // view has the wrong type, so a layout change breaks at bind time rather than on first
        // use.
        target.ediLoginPhone = Utils.findRequiredViewAsType(source, R.id.edi_login_phone, "field 'ediLoginPhone'", EditText.class);
        target.ediLoginPwd = Utils.findRequiredViewAsType(source, R.id.edi_login_pwd, "field 'ediLoginPwd'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onClick'");
        target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", TextView.class);
        view7f0800b7 = view;
        // DebouncingOnClickListener drops a click that follows another too closely, so a double
        // tap does not start two logins.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_login_register, "field 'btnLoginRegister' and method 'onClick'");
        target.btnLoginRegister = Utils.castView(view, R.id.btn_login_register, "field 'btnLoginRegister'", TextView.class);
        view7f0800bb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_login_forget_pwd, "field 'btnLoginForgetPwd' and method 'onClick'");
        target.btnLoginForgetPwd = Utils.castView(view, R.id.btn_login_forget_pwd, "field 'btnLoginForgetPwd'", TextView.class);
        view7f0800ba = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_login_weChat, "field 'btnLoginWeChat' and method 'onClick'");
        target.btnLoginWeChat = Utils.castView(view, R.id.btn_login_weChat, "field 'btnLoginWeChat'", ImageView.class);
        view7f0800bc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_login_desc, "field 'btnLoginDesc' and method 'onClick'");
        target.btnLoginDesc = Utils.castView(view, R.id.btn_login_desc, "field 'btnLoginDesc'", TextView.class);
        view7f0800b8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_login_desc2, "field 'btnLoginDesc2' and method 'onClick'");
        target.btnLoginDesc2 = Utils.castView(view, R.id.btn_login_desc2, "field 'btnLoginDesc2'", TextView.class);
        view7f0800b9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The checkbox gets no listener; onClick only reads its checked state.
        target.cbLogin_cb = Utils.findRequiredViewAsType(source, R.id.login_cb, "field 'cbLogin_cb'", CheckBox.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginActivity target = this.target;
        // A second unbind finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ediLoginPhone = null;
        target.ediLoginPwd = null;
        target.btnLogin = null;
        target.btnLoginRegister = null;
        target.btnLoginForgetPwd = null;
        target.btnLoginWeChat = null;
        target.btnLoginDesc = null;
        target.btnLoginDesc2 = null;
        target.cbLogin_cb = null;

        // Removing the listeners stops the views from holding the activity through them.
        view7f0800b7.setOnClickListener(null);
        view7f0800b7 = null;
        view7f0800bb.setOnClickListener(null);
        view7f0800bb = null;
        view7f0800ba.setOnClickListener(null);
        view7f0800ba = null;
        view7f0800bc.setOnClickListener(null);
        view7f0800bc = null;
        view7f0800b8.setOnClickListener(null);
        view7f0800b8 = null;
        view7f0800b9.setOnClickListener(null);
        view7f0800b9 = null;
    }
}
