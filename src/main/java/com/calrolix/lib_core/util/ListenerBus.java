package com.calrolix.lib_core.util;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The core of the modules' event buses: screens add a listener while they live and remove it when
 * they go. Events reach the listeners on the main thread, in the order they were added; each bus
 * says how a listener takes an event.
 */
public abstract class ListenerBus<E, L> {

    private final CopyOnWriteArrayList<L> listeners = new CopyOnWriteArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public void addListener(L listener) {
        listeners.addIfAbsent(listener);
    }

    public void removeListener(L listener) {
        listeners.remove(listener);
    }

    public void sendEvent(E event) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            for (L listener : listeners) {
                deliver(listener, event);
            }
        } else {
            mainHandler.post(() -> sendEvent(event));
        }
    }

    protected abstract void deliver(L listener, E event);
}
