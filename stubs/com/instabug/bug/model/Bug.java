// Stands in for the Instabug SDK's bug report being written: its kind, categories, message, the
// deep-link path it came from and the view tree of its screen.
package com.instabug.bug.model;

import java.util.ArrayList;

public class Bug {
    /** "bug", "feedback" or "ask a question". */
    public String type = "bug";
    public ArrayList<String> categories = new ArrayList<>();
    public String message;
    public String path;
    public boolean isViewHierarchyEnabled = true;
    /** The view tree of the screen the report was started on, as JSON. */
    public String viewHierarchy;
    /** The backend has it. */
    public volatile boolean sent;

    public void addCategory(String category) {
        categories.add(category);
    }
}
