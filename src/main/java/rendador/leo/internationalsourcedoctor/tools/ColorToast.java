/*
 * Shows Toasty toasts in success, error, warning, info and custom styles, each with a short or
 * long duration. Every method posts a Runnable to the handler held by BaseApplication and builds
 * the toast there with the context from getAllContext. Callers such as network callbacks can
 * therefore use it from their own thread without holding a context. The styled variants take a
 * nullable Boolean icon flag that is only tested for null; the custom variants take an explicit
 * icon, colours and plain boolean flags.
 */
package rendador.leo.internationalsourcedoctor.tools;

import android.graphics.drawable.Drawable;
import android.widget.Toast;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import es.dmoral.toasty.Toasty;

import rendador.leo.internationalsourcedoctor.base.BaseApplication;

public class ColorToast {
    /**
     * 成功的提示
     *
     * @param msg        提示信息内容
     * @param isShowIcon 传 null 时显示icon
     */
    public static void showSuccessShortToast(@NonNull final String msg, final Boolean isShowIcon) {
        BaseApplication.getInstance().getHandler().post(new Runnable() {
            @Override
            public void run() {
                // The icon is shown only when isShowIcon is null; Boolean.TRUE and Boolean.FALSE
                // both hide it, because the value itself is never read.
                Toasty.success(BaseApplication.getInstance().getAllContext(), msg, Toast.LENGTH_SHORT, isShowIcon == null).show();
            }
        });
    }

    /**
     * Same as the short success toast but with Toast.LENGTH_LONG; the icon again appears only for
     * a null flag.
     */
    public static void showSuccessLongToast(@NonNull final String msg, final Boolean isShowIcon) {
        BaseApplication.getInstance().getHandler().post(new Runnable() {
            @Override
            public void run() {
                Toasty.success(BaseApplication.getInstance().getAllContext(), msg, Toast.LENGTH_LONG, isShowIcon == null).show();
            }
        });
    }

    /**
     * 失败提示
     */
    public static void showErrorShortToast(@NonNull final String message, final Boolean isIcon) {
        // Posting defers the toast, so this returns before anything is shown; the presenters pass
        // null here, which gives the icon.
        BaseApplication.getInstance().getHandler().post(new Runnable() {
            @Override
            public void run() {
                Toasty.error(BaseApplication.getInstance().getAllContext(), message, Toast.LENGTH_SHORT, isIcon == null).show();
            }
        });
    }

    /**
     * Long-duration counterpart of showErrorShortToast, with the same rule that only a null isIcon
     * shows the icon.
     */
    public static void showErrorLongToast(@NonNull final String message, final Boolean isIcon) {
        BaseApplication.getInstance().getHandler().post(new Runnable() {
            @Override
            public void run() {
                Toasty.error(BaseApplication.getInstance().getAllContext(), message, Toast.LENGTH_LONG, isIcon == null).show();
            }
        });
    }

    /**
     * 警告提示
     */
    public static void showWarningShortToast(@NonNull final String message, final Boolean isIcon) {
        BaseApplication.getInstance().getHandler().post(new Runnable() {
            @Override
            public void run() {
                Toasty.warning(BaseApplication.getInstance().getAllContext(), message, Toast.LENGTH_SHORT, isIcon == null).show();
            }
        });
    }

    /**
     * Long warning toast; isIcon == null is the only case that shows the icon.
     */
    public static void showWarningLongToast(@NonNull final String message, final Boolean isIcon) {
        BaseApplication.getInstance().getHandler().post(new Runnable() {
            @Override
            public void run() {
                Toasty.warning(BaseApplication.getInstance().getAllContext(), message, Toast.LENGTH_LONG, isIcon == null).show();
            }
        });
    }

    /**
     * 普通状态提示
     */
    public static void showNormalShortToast(@NonNull final String message, final Boolean isIcon) {
        BaseApplication.getInstance().getHandler().post(new Runnable() {
            @Override
            public void run() {
                Toasty.info(BaseApplication.getInstance().getAllContext(), message, Toast.LENGTH_SHORT, isIcon == null).show();
            }
        });
    }

    /**
     * Long info-styled toast that follows the same posting and icon rules as the other styled
     * variants.
     */
    public static void showNormalLongToast(@NonNull final String message, final Boolean isIcon) {
        BaseApplication.getInstance().getHandler().post(new Runnable() {
            @Override
            public void run() {
                Toasty.info(BaseApplication.getInstance().getAllContext(), message, Toast.LENGTH_LONG, isIcon == null).show();
            }
        });
    }

    /**
     * Short custom toast: icon, text colour and tint colour go straight to Toasty.custom.
     * isShowImg decides whether the icon appears and shouldTint whether the tint colour is
     * applied.
     */
    public static void showCustomShotToast(@NonNull final String message, final Drawable icon, @ColorInt final int textColor, @ColorInt final int tintColor, final boolean isShowImg, final boolean shouldTint) {
        BaseApplication.getInstance().getHandler().post(new Runnable() {
            @Override
            public void run() {
                Toasty.custom(BaseApplication.getInstance().getAllContext(), message, icon, textColor, tintColor, Toast.LENGTH_SHORT, isShowImg, shouldTint).show();
            }
        });
    }

    /**
     * Long-duration version of showCustomShotToast, with identical argument handling.
     */
    public static void showCustomLongToast(@NonNull final String message, final Drawable icon, @ColorInt final int textColor, @ColorInt final int tintColor, final boolean isShowImg, final boolean shouldTint) {
        BaseApplication.getInstance().getHandler().post(new Runnable() {
            @Override
            public void run() {
                Toasty.custom(BaseApplication.getInstance().getAllContext(), message, icon, textColor, tintColor, Toast.LENGTH_LONG, isShowImg, shouldTint).show();
            }
        });
    }
}
