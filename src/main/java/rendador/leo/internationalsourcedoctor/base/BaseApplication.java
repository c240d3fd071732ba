/*
 * Holds the one application object in a static field and hands it, its context and a main-looper
 * Handler to code that has no Activity. onCreate sets that field first, then initializes the image
 * loader with default settings and the chat helper. Last, it registers lifecycle callbacks that
 * keep a list of activities from their creation to their destruction, and finishActivity consults
 * that list.
 */
package rendador.leo.internationalsourcedoctor.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.ArrayList;
import java.util.List;

import rendador.leo.internationalsourcedoctor.chatbean.DemoHelper;

/**
 * The Application: gives code without an Activity the application context and a main-thread
 * handler, keeps the list of live activities, and starts the chat module (DemoHelper).
 */
public class BaseApplication extends Application {

    /**
     * Null until onCreate runs, so before then getInstance returns null and getAllContext throws
     * NullPointerException.
     */
    private static BaseApplication instance;

    /**
     * Built on the main looper whatever thread builds it, so runnables posted to it run on the
     * main thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Activity> activities = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        DemoHelper.getInstance().init(this);
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                activities.add(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Removing on destruction keeps finished screens out of the list, which is what
                // lets finishActivity skip them.
                activities.remove(activity);
            }
        });
    }

    public static BaseApplication getInstance() {
        return instance;
    }

    public static Context getAllContext() {
        return instance.getApplicationContext();
    }

    /**
     * A handler on the main thread.
     */
    public Handler getHandler() {
        return handler;
    }

    /**
     * Finishes the activity if it is still live.
     */
    public void finishActivity(Activity activity) {
        // The null check comes first so remove is never called with null. remove returns false for
        // an activity not in the list, so one already destroyed, or passed a second time, is not
        // finished again.
        if (activity != null && activities.remove(activity) && !activity.isFinishing()) {
            activity.finish();
        }
    }
}
