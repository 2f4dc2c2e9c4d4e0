// Stands in for the Instabug SDK's list adapter of a report's attachments: d is told of the
// attachment whose row was tapped.
package com.instabug.bug.view;

import android.view.View;

import com.instabug.library.model.Attachment;

public class a_2 {
    public interface AttachmentClickListener {
        void a(View view, Attachment attachment);
    }

    public final AttachmentClickListener d;

    public a_2(AttachmentClickListener d) {
        this.d = d;
    }
}
