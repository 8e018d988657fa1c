// Stand-in for the OpenInstall SDK (install attribution and wake-up parameters, a hosted service that
// can't be had here). It keeps the calls the app makes working: wake-up parameters come from the
// query of the intent's data URI (channelCode is the channel, the rest is the data).
package com.fm.openinstall;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.fm.openinstall.listener.AppWakeUpAdapter;
import com.fm.openinstall.model.AppData;

public final class OpenInstall {

    private static Context appContext;

    private OpenInstall() {
    }

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    /** Hands the wake-up parameters of the intent, if it carries any, to the adapter. */
    public static boolean getWakeUp(Intent intent, AppWakeUpAdapter adapter) {
        Uri uri = intent == null ? null : intent.getData();
        if (appContext == null || uri == null || uri.getQuery() == null) {
            return false;
        }
        StringBuilder data = new StringBuilder();
        for (String key : uri.getQueryParameterNames()) {
            if (key.equals("channelCode")) continue;
            if (data.length() > 0) data.append('&');
            data.append(key).append('=').append(uri.getQueryParameter(key));
        }
        adapter.onWakeUp(new AppData(uri.getQueryParameter("channelCode"), data.toString()));
        return true;
    }
}
