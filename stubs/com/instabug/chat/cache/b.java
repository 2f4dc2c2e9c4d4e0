// Stands in for the Instabug SDK's chats cache: the chats and messages written while offline (this app
// has no chat screen, so none are written).
package com.instabug.chat.cache;

import java.util.ArrayList;
import java.util.List;

public class b {
    private static final List<Object> offlineChats = new ArrayList<>();
    private static final List<Object> offlineMessages = new ArrayList<>();

    public static synchronized List<Object> f() {
        return new ArrayList<>(offlineChats);
    }

    public static synchronized List<Object> g() {
        return new ArrayList<>(offlineMessages);
    }
}
