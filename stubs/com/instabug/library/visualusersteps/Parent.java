// Stands in for the Instabug SDK's visual-user-steps screen (not served by any registry): one screen
// the user went through, with its id and the steps taken on it; b() is its first step (null while
// it has none), whose a is the time it was taken. b is the screen's step index and d its screenshot
// (a_2: the file name and, in b, what was on screen).
package com.instabug.library.visualusersteps;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Parent {
    public final String id;
    public final List<n.Step> steps = new CopyOnWriteArrayList<>();
    public volatile int b;
    public volatile a_2 d;

    public static class a_2 {
        public final String uri;
        public String b;

        public a_2(String uri) {
            this.uri = uri;
        }
    }

    public Parent(String id) {
        this.id = id;
    }

    public n.Step b() {
        return steps.isEmpty() ? null : steps.get(0);
    }
}
