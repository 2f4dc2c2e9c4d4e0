// Stands in for the Instabug SDK's chats sync: it sends the chats and messages written offline.
package com.instabug.chat.network;

import com.instabug.chat.cache.b;
import com.instabug.library.util.InstabugSDKLogger;

public class a_2 {
    private static final a_2 instance = new a_2();

    public static a_2 f() {
        return instance;
    }

    public void c() {
        InstabugSDKLogger.d("IBG-Chat", "Syncing " + b.f().size() + " chats and " + b.g().size() + " messages");
    }
}
