package rendador.leo.internationalsourcedoctor.base;

import android.app.Application;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.HashMap;

/**
 * Base of every screen: two reusable maps (extras of the next screen, parameters of a request)
 * and a loading dialog.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * Extras for the next screen (see Tools.jumpActivityAnimation).
     */
    protected HashMap<String, String> intentMap = new HashMap<>();
    /**
     * Parameters of the next request, returned by the view's param methods.
     */
    protected HashMap<String, String> paramMap = new HashMap<>();

    /**
     * The application, set in onCreate.
     */
    protected Application application;

    private Dialog customDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        application = getApplication();
    }

    /**
     * Shows a non-cancelable loading dialog (a spinner and the message), replacing one already
     * shown. Must be called on the main thread.
     */
    public void showCustomDialog(String message) {
        cancelCustomDialog();
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.setPadding(padding, padding, padding, padding);
        layout.addView(new ProgressBar(this));
        TextView text = new TextView(this);
        text.setText(message);
        text.setPadding(padding, 0, 0, 0);
        layout.addView(text);
        customDialog = new Dialog(this);
        customDialog.setContentView(layout);
        customDialog.setCancelable(false);
        customDialog.show();
    }

    /**
     * Dismisses the loading dialog if one is shown; callable from any thread (the dismissal runs on the main
     * thread, after a showCustomDialog already running there).
     */
    public void cancelCustomDialog() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (customDialog != null) {
                    customDialog.dismiss();
                    customDialog = null;
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        cancelCustomDialog();
        super.onDestroy();
    }
}
