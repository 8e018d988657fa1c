// Stand-in for the DJX short-drama SDK (a vendor AAR that no registry serves; its content and player
// come from the vendor's servers). Here the content is what has been put into the stand-in's catalogue
// (putDrama; tests do), the service answers from it, and the player is a plain page that shows the
// drama and reports to the app's listeners as the player does: episode list, play, unlock flow.
package com.bytedance.sdk.djx;

import com.bytedance.sdk.djx.model.DJXDrama;
import com.bytedance.sdk.djx.model.DJXError;

public final class DJXSdk {

    private static final DramaCatalogue CATALOGUE = new DramaCatalogue();
    private static boolean started;

    private DJXSdk() {
    }

    public interface StartListener {
        void onStartComplete(boolean isSuccess, String message, DJXError error);
    }

    /** Starts the SDK; the listener hears the outcome. */
    public static void start(StartListener listener) {
        started = true;
        if (listener != null) {
            listener.onStartComplete(true, "started", null);
        }
    }

    public static boolean isStartSuccess() {
        return started;
    }

    public static IDJXService service() {
        return CATALOGUE;
    }

    public static IDJXWidgetFactory factory() {
        return params -> new DramaDetailWidget(CATALOGUE, params);
    }

    /** Adds a drama to the content the service and the player answer from. */
    public static void putDrama(DJXDrama drama) {
        CATALOGUE.put(drama);
    }

    static boolean isStarted() {
        return started;
    }
}
