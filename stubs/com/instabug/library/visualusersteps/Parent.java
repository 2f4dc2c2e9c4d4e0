// Stands in for the Instabug SDK's visual-user-steps screen (not served by any registry): one screen
// the user went through, with its id and the steps taken on it; b() is its first step (null while
// it has none), whose a is the time it was taken.
package com.instabug.library.visualusersteps;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Parent {
    public final String id;
    public final List<n.Step> steps = new CopyOnWriteArrayList<>();

    public Parent(String id) {
        this.id = id;
    }

    public n.Step b() {
        return steps.isEmpty() ? null : steps.get(0);
    }
}
