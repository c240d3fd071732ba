package rendador.leo.internationalsourcedoctor;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;
import rendador.leo.internationalsourcedoctor.model.RequestManager;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part of the app under Robolectric: starts the launcher activity, follows the activities the app starts
 * (with their results), and acts as the touch screen (tap, type, back) for the start and for the tests.
 */
public class Driver {
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final Map<Intent, Integer> requestCodes = new IdentityHashMap<>();
    private final Map<Activity, Integer> startedForResult = new IdentityHashMap<>();
    private CharSequence lastToast;
    /** What the app asked of other apps (share, dial, settings): no such app is on this device. */
    public final List<Intent> elsewhere = new ArrayList<>();

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Starts the manifest's MAIN/LAUNCHER activity. */
    public Activity launch() {
        Intent intent = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        return start(intent);
    }

    public Activity start(Intent intent) {
        String name = intent.getComponent() != null ? intent.getComponent().getClassName() : resolve(intent);
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            while (!stack.isEmpty()) stack.remove(stack.size() - 1).pause().stop().destroy();
        } else if (!stack.isEmpty()) { // the covered screen pauses and stops
            stack.get(stack.size() - 1).pause().stop();
        }
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(name);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
            stack.add(controller);
            Integer rc = requestCodes.remove(intent);
            if (rc != null) startedForResult.put(controller.get(), rc);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("no activity " + name, e);
        }
        settle();
        return top();
    }

    private String resolve(Intent intent) {
        ResolveInfo info = app().getPackageManager().resolveActivity(intent, 0);
        if (info == null) throw new IllegalStateException("nothing handles " + intent);
        return info.activityInfo.name;
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /** Waits for the requests in flight, runs the main looper, and follows started and finished activities. */
    public void settle() {
        settle(2000);
    }

    public void settle(long virtualMillis) {
        OkHttpClient client = ReflectionHelpers.getField(RequestManager.getInstance(), "mOkHttpClient");
        // a screen that comes back or opens may send requests of its own: settle again then
        for (int round = 0; round < 5 && (round == 0 || client.dispatcher().runningCallsCount() > 0); round++) {
            long steps = Math.max(1, virtualMillis / 100);
            for (int i = 0; i < 200 && (steps > 0 || client.dispatcher().runningCallsCount() > 0); i++, steps--) {
                try {
                    Thread.sleep(client.dispatcher().runningCallsCount() > 0 ? 30 : 5);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            }
            shadowOf(Looper.getMainLooper()).idle();
            follow();
        }
    }

    private void follow() {
        ShadowApplication instrumentation = shadowOf(app());
        ShadowActivity.IntentForResult forResult;
        while ((forResult = instrumentation.getNextStartedActivityForResult()) != null) {
            requestCodes.put(forResult.intent, forResult.requestCode);
        }
        List<Intent> started = new ArrayList<>();
        Intent next;
        while ((next = instrumentation.getNextStartedActivity()) != null) started.add(0, next);
        // finished screens first: their results go to the screen below
        while (!stack.isEmpty() && top().isFinishing() && started.isEmpty()) {
            ActivityController<? extends Activity> done = stack.remove(stack.size() - 1);
            Activity child = done.get();
            done.pause().stop().destroy();
            if (!stack.isEmpty()) {
                ActivityController<? extends Activity> below = stack.get(stack.size() - 1);
                Integer rc = startedForResult.remove(child);
                if (rc != null) {
                    ReflectionHelpers.callInstanceMethod(Activity.class, below.get(), "onActivityResult",
                            ReflectionHelpers.ClassParameter.from(int.class, rc),
                            ReflectionHelpers.ClassParameter.from(int.class, shadowOf(child).getResultCode()),
                            ReflectionHelpers.ClassParameter.from(Intent.class, shadowOf(child).getResultIntent()));
                }
                below.restart().resume();
                shadowOf(Looper.getMainLooper()).idle();
            }
        }
        for (Intent intent : started) {
            if (intent.getComponent() == null && intent.getAction() != null
                    && app().getPackageManager().resolveActivity(intent, 0) == null) {
                elsewhere.add(intent); // another app's screen (settings, dial, share): not on this device
                continue;
            }
            start(intent);
        }
        if (!started.isEmpty()) {
            // a screen that started another and finished itself leaves the stack
            for (int i = stack.size() - 2; i >= 0; i--) {
                if (stack.get(i).get().isFinishing()) stack.remove(i).destroy();
            }
        }
    }

    // ---- the touch screen ----

    public List<View> roots() {
        List<View> roots = new ArrayList<>();
        if (top() != null) roots.add(top().getWindow().getDecorView());
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.getWindow() != null) roots.add(dialog.getWindow().getDecorView());
        }
        return roots;
    }

    public List<View> find(String idName) {
        int id = app().getResources().getIdentifier(idName, "id", app().getPackageName());
        List<View> found = new ArrayList<>();
        for (View root : roots()) collect(root, id, found);
        return found;
    }

    private static void collect(View view, int id, List<View> out) {
        if (!view.isShown()) return;
        if (view.getId() == id) out.add(view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), id, out);
        }
    }

    public View view(String idName, int index) {
        List<View> found = find(idName);
        if (found.size() <= index) throw new IllegalStateException("no visible view " + idName + " #" + index);
        return found.get(index);
    }

    public void tap(String idName) {
        tap(idName, 0);
    }

    public void tap(String idName, int index) {
        view(idName, index).performClick();
        settle();
    }

    /** Taps the item at a position of a list (RecyclerView). */
    public void tapItem(String listIdName, int position) {
        RecyclerView list = (RecyclerView) view(listIdName, 0);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        settle();
    }

    public void type(String idName, String text) {
        ((EditText) view(idName, 0)).setText(text);
        settle(100);
    }

    public String text(String idName) {
        return ((TextView) view(idName, 0)).getText().toString();
    }

    public void back() {
        top().onBackPressed();
        settle();
    }

    public String toast() {
        CharSequence text = ShadowToast.getTextOfLatestToast();
        return text == null ? null : text.toString();
    }

    /** The screen: the activity, then each visible view with its id name or text, and a new toast. */
    public String screen() {
        StringBuilder out = new StringBuilder("== " + (top() == null ? "(no activity)" : top().getClass().getSimpleName()) + "\n");
        for (View root : roots()) print(root, out, 1);
        CharSequence toast = ShadowToast.getTextOfLatestToast();
        if (toast != null && toast != lastToast) out.append("toast: ").append(toast).append('\n');
        lastToast = toast;
        return out.toString();
    }

    private void print(View view, StringBuilder out, int depth) {
        if (!view.isShown()) return;
        String name = null;
        if (view.getId() != View.NO_ID && (view.getId() >>> 24) != 0) { // ids made in code have no package
            try {
                name = view.getResources().getResourceEntryName(view.getId());
            } catch (RuntimeException ignored) {
                // ids made in code have no name
            }
        }
        String text = view instanceof TextView ? ((TextView) view).getText().toString() : null;
        if (name != null || (text != null && !text.isEmpty())) {
            StringBuilder line = new StringBuilder();
            for (int i = 0; i < depth; i++) line.append("  ");
            line.append(name == null ? "-" : name).append(" [").append(view.getClass().getSimpleName()).append(']');
            if (text != null) line.append(" \"").append(text.replace('\n', ' ')).append('"');
            if (view instanceof CompoundButton) line.append(((CompoundButton) view).isChecked() ? " (on)" : " (off)");
            out.append(line).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i), out, depth + 1);
        }
    }
}
