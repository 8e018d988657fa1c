/*
 * Switches the status bar icon colour through WindowInsetsControllerCompat; a light-bar appearance
 * draws dark icons.
 */
package com.calrolix.lib_core.statusbar;

import android.app.Activity;

import androidx.core.view.WindowInsetsControllerCompat;

public class StatusBarUtil {

    /** dark: dark status-bar icons (for a light page). */
    public static void setStatusBarDarkTheme(Activity activity, boolean dark) {
        new WindowInsetsControllerCompat(activity.getWindow(), activity.getWindow().getDecorView())
                .setAppearanceLightStatusBars(dark);
    }
}
