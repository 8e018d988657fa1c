package com.bytedance.im.app.network.bus;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The IM screens' event bus: screens add a listener while they live and remove it when they go. Events
 * reach the listeners on the main thread, in the order they were added.
 */
public class Bus {

    private static final Bus INSTANCE = new Bus();

    private final CopyOnWriteArrayList<IBusListener> listeners = new CopyOnWriteArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static Bus getInstance() {
        return INSTANCE;
    }

    public void addListener(IBusListener listener) {
        listeners.addIfAbsent(listener);
    }

    public void removeListener(IBusListener listener) {
        listeners.remove(listener);
    }

    public void sendEvent(BusEvent event) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            for (IBusListener listener : listeners) {
                listener.onBusEvent(event);
            }
        } else {
            mainHandler.post(() -> sendEvent(event));
        }
    }
}
