// Stands in for the Instabug SDK's bug report being written: its kind, categories, message, the
// deep-link path it came from, the view tree of its screen and the user's steps before it.
package com.instabug.bug.model;

import android.net.Uri;

import com.instabug.commons.BasicAttachmentsHolder;
import com.instabug.library.model.Attachment;

import java.util.ArrayList;

public class Bug {
    public String id = java.util.UUID.randomUUID().toString();
    /** "bug", "feedback" or "ask a question". */
    public String type = "bug";
    public ArrayList<String> categories = new ArrayList<>();
    public String message;
    public String path;
    public boolean isViewHierarchyEnabled = true;
    /** The view tree of the screen the report was started on, as JSON. */
    public String viewHierarchy;
    /** The screens the user touched before the report, in order; null when repro steps are off. */
    public ArrayList<String> userSteps;
    /** Where the inspection of that view tree stands (model.a_2.c); null until it is done. */
    public volatile ViewHierarchyInspectionState viewHierarchyState;
    /** The backend has it. */
    public volatile boolean sent;

    /** Files attached to the report (videos, screenshots). */
    public final BasicAttachmentsHolder attachments = new BasicAttachmentsHolder();

    public void addAttachment(Uri uri, Attachment.Type type, boolean isEncrypted) {
        attachments.addAttachment(uri, type, isEncrypted);
    }

    public void addCategory(String category) {
        categories.add(category);
    }

    public enum ViewHierarchyInspectionState {
        DONE
    }
}
