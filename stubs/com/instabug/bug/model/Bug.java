// Stands in for the Instabug SDK's bug report being written: its kind, categories, message and the
// deep-link path it came from.
package com.instabug.bug.model;

import java.util.ArrayList;

public class Bug {
    /** "bug", "feedback" or "ask a question". */
    public String type = "bug";
    public ArrayList<String> categories = new ArrayList<>();
    public String message;
    public String path;
    public boolean isViewHierarchyEnabled;

    public void addCategory(String category) {
        categories.add(category);
    }
}
