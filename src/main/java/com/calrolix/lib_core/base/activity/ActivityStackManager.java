package com.calrolix.lib_core.base.activity;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The open screens of the app (each base activity adds itself on create, leaves on destroy).
 */
public class ActivityStackManager {

    private static final ActivityStackManager INSTANCE = new ActivityStackManager();

    private final List<Activity> activities = new ArrayList<>();

    public static ActivityStackManager getInstance() {
        return INSTANCE;
    }

    void addActivity(Activity activity) {
        activities.add(activity);
    }

    void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /** Whether a screen of this class is open. */
    public boolean checkActivity(Class<?> cls) {
        for (Activity activity : activities) {
            if (activity.getClass() == cls && !activity.isFinishing()) return true;
        }
        return false;
    }

    public void finishActivity(Activity activity) {
        if (activity != null) {
            activities.remove(activity);
            if (!activity.isFinishing()) activity.finish();
        }
    }
}
