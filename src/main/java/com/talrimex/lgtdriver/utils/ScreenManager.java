package com.talrimex.lgtdriver.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The screens the app has open, oldest first. Screens add themselves with pushActivity and leave
 * with popActivity when destroyed; RemoveAllExceptedOne finishes every screen but those of one
 * class (e.g. back to MainActivity, or to LoginActivity when the session ends).
 */
public class ScreenManager {

    private static ScreenManager instance;
    private final List<Activity> activities = new ArrayList<>();

    private ScreenManager() {
    }

    public static synchronized ScreenManager getScreenManager() {
        if (instance == null) {
            instance = new ScreenManager();
        }
        return instance;
    }

    public synchronized void pushActivity(Activity activity) {
        if (activity != null && !activities.contains(activity)) {
            activities.add(activity);
        }
    }

    /** Takes a screen off the list; it is not finished here (its onDestroy is the usual caller). */
    public synchronized void popActivity(Activity activity) {
        activities.remove(activity);
    }

    /** Finishes every listed screen whose class is not cls; those of class cls stay. */
    public void RemoveAllExceptedOne(Class<?> cls) {
        List<Activity> toFinish = new ArrayList<>();
        synchronized (this) {
            for (Activity activity : activities) {
                if (cls == null || !activity.getClass().equals(cls)) {
                    toFinish.add(activity);
                }
            }
            activities.removeAll(toFinish);
        }
        for (Activity activity : toFinish) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
