package rendador.leo.internationalsourcedoctor;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hyphenate.chat.EMClient;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URI;
import java.time.Duration;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import backend.BackendServer;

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
    private int shownToasts;
    /** What the app asked of other apps (share, dial, settings): no such app is on this device. */
    public final List<Intent> elsewhere = new ArrayList<>();
    private int shownElsewhere;

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Starts the backend stand-in (once) and returns its URL. Plain HTTP to the app's other hosts (its images) goes
     * through the stand-in as a proxy, which serves its files under any host.
     */
    public static String backend() {
        URI base = URI.create(BackendServer.start());
        System.setProperty("http.proxyHost", base.getHost());
        System.setProperty("http.proxyPort", String.valueOf(base.getPort()));
        return base.toString();
    }

    /** The device's one photo: a plain solid-colour PNG among the app's files, where the picture selectors look. */
    public static File photo() {
        File file = new File(app().getFilesDir(), "photo.png");
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xff4682b4);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return file;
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

    /** The windows on the screen: the top activity's and its shown dialogs (a covered screen's dialogs are hidden). */
    public List<View> roots() {
        List<View> roots = new ArrayList<>();
        if (top() != null) roots.add(top().getWindow().getDecorView());
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            Context owner = dialog.getContext();
            while (owner instanceof ContextWrapper && !(owner instanceof Activity)) owner = ((ContextWrapper) owner).getBaseContext();
            if (dialog.isShowing() && dialog.getWindow() != null && owner == top()) roots.add(dialog.getWindow().getDecorView());
        }
        return roots;
    }

    /** The visible views with that id, the app's or Android's (the lists and buttons of dialogs and stand-ins). */
    public List<View> find(String idName) {
        int appId = app().getResources().getIdentifier(idName, "id", app().getPackageName());
        int androidId = app().getResources().getIdentifier(idName, "id", "android");
        return find(v -> v.getId() != 0 && (v.getId() == appId || v.getId() == androidId));
    }

    private List<View> find(Predicate<View> match) {
        List<View> found = new ArrayList<>();
        for (View root : roots()) collect(root, match, found);
        return found;
    }

    private static void collect(View view, Predicate<View> match, List<View> out) {
        if (!view.isShown()) return;
        if (match.test(view)) out.add(view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), match, out);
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
        tap(view(idName, index));
    }

    public void tap(View view) {
        touch(view, 0);
    }

    /** Taps the first visible view that shows that text (a control without an id, such as a tab). */
    public void tapText(String text) {
        List<View> found = find(v -> v instanceof TextView && ((TextView) v).getText().toString().replace('\n', ' ').equals(text));
        if (found.isEmpty()) throw new IllegalStateException("no visible text " + text);
        tap(found.get(0));
    }

    public void tapItem(String listIdName, int position) {
        tapItem(listIdName, position, 0);
    }

    /** Taps the item at a position of the index-th visible list with that id (a RecyclerView or an AdapterView). */
    public void tapItem(String listIdName, int position, int index) {
        tap(item(listIdName, position, index));
    }

    /** Swipes the item at a position of a list to the left. */
    public void swipe(String listIdName, int position) {
        View item = item(listIdName, position, 0);
        touch(item, -item.getWidth() / 2f);
    }

    /** The item view at a position of a list, the list laid out in full. */
    public View item(String listIdName, int position, int index) {
        ViewGroup list = layOut(listIdName, index);
        if (list instanceof RecyclerView) return ((RecyclerView) list).findViewHolderForAdapterPosition(position).itemView;
        return list.getChildAt(position - ((AdapterView<?>) list).getFirstVisiblePosition());
    }

    /** Lays the index-th visible list with that id out in full, so that all its items are there (a horizontal one as wide as its items). */
    public ViewGroup layOut(String listIdName, int index) {
        ViewGroup list = (ViewGroup) view(listIdName, index);
        boolean wide = list instanceof RecyclerView && ((RecyclerView) list).getLayoutManager().canScrollHorizontally();
        list.measure(View.MeasureSpec.makeMeasureSpec(wide ? 20000 : 1080, wide ? View.MeasureSpec.AT_MOST : View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
        return list;
    }

    /**
     * A finger on the view: presses it about its middle and lifts dx to the side. A view that takes no touch leaves
     * it to its parents, as on the screen.
     */
    private void touch(View view, float dx) {
        float x = view.getWidth() / 2f - dx / 2, y = view.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        for (View v = view; ; ) {
            if (v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))) {
                v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x + dx, y, 0));
                v.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x + dx, y, 0));
                break;
            }
            if (!(v.getParent() instanceof View)) break;
            View parent = (View) v.getParent();
            x += v.getLeft() - parent.getScrollX();
            y += v.getTop() - parent.getScrollY();
            v = parent;
        }
        settle();
    }

    public void type(String idName, String text) {
        ((EditText) view(idName, 0)).setText(text);
        settle(100);
    }

    /** Presses the keyboard's action key (search, done, ...) in a text field, as the field's keyboard shows it. */
    public void key(String idName) {
        TextView field = (TextView) view(idName, 0);
        EditorInfo info = new EditorInfo();
        field.onCreateInputConnection(info).performEditorAction(info.imeOptions & EditorInfo.IME_MASK_ACTION);
        settle();
    }

    public String text(String idName) {
        return ((TextView) view(idName, 0)).getText().toString();
    }

    public void back() {
        top().onBackPressed();
        settle();
    }

    /** The system recreates the top screen with its saved state, as after a configuration change. */
    public void recreate() {
        stack.get(stack.size() - 1).recreate();
        settle();
    }

    /** The chat server signs this device's chat account out, as when the account logs in on another device. */
    public void kick() {
        EMClient.getInstance().loginOnAnotherDevice();
        settle();
    }

    /** The user allows what the top screen last asked for in the system's permission prompt. */
    public void allow() {
        ShadowActivity.PermissionsRequest asked = shadowOf(top()).getLastRequestedPermission();
        shadowOf(app()).grantPermissions(asked.requestedPermissions);
        top().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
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
        if (ShadowToast.shownToastCount() > shownToasts) out.append("toast: ").append(ShadowToast.getTextOfLatestToast()).append('\n');
        shownToasts = ShadowToast.shownToastCount();
        for (; shownElsewhere < elsewhere.size(); shownElsewhere++) { // hand-offs to other apps since the last print
            Intent intent = elsewhere.get(shownElsewhere);
            out.append("to another app: ").append(intent.getAction()).append(intent.getData() == null ? "" : " " + intent.getDataString())
                    .append(intent.getExtras() == null ? "" : " " + intent.getExtras()).append('\n');
        }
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
            else if (view.isSelected()) line.append(" (selected)"); // a chosen tab or sort
            out.append(line).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i), out, depth + 1);
        }
    }
}
