// Stands in for the Instabug SDK's list adapter of a report's attachments: a row per attachment, and d
// is told of the attachment whose row was tapped (ClickDispatcher's last kind).
package com.instabug.bug.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.instabug.library.model.Attachment;

import java.util.List;

import app.dispatch.ClickDispatcher;

public class a_2 {
    public interface AttachmentClickListener {
        void a(View view, Attachment attachment);
    }

    public final AttachmentClickListener d;

    public a_2(AttachmentClickListener d) {
        this.d = d;
    }

    /** Shows [attachments] in [list], one row each, named after its file. */
    public void bind(ViewGroup list, List<Attachment> attachments) {
        list.removeAllViews();
        for (Attachment attachment : attachments) {
            TextView row = new TextView(list.getContext());
            row.setText(attachment.getName());
            row.setPadding(0, 16, 0, 16);
            row.setOnClickListener(new ClickDispatcher(this, 12, row, attachment));
            list.addView(row);
        }
    }
}
