package rendador.leo.internationalsourcedoctor.tools;

import android.content.Context;
import android.content.res.Resources;

/**
 * The height of the status bar.
 */
public class StatusBarHeightUtils {

    /**
     * The status bar height in pixels from the system dimension "status_bar_height", or 0.
     */
    public static int getAllGetStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}
