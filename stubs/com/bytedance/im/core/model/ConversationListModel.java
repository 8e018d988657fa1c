// Stand-in for the veIM (BytePlus IM) SDK, which no registry serves and whose server this project cannot reach:
// the conversation list's observers. The stand-in client's list never changes (no IM server), so
// they are only kept.
package com.bytedance.im.core.model;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ConversationListModel {
    private static final ConversationListModel INSTANCE = new ConversationListModel();

    private final List<IConversationListObserver> observers = new CopyOnWriteArrayList<>();

    public static ConversationListModel inst() {
        return INSTANCE;
    }

    public void addObserver(IConversationListObserver observer) {
        observers.add(observer);
    }
}
