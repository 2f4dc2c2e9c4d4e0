// Stands in for the Instabug SDK's user termination (the app killed by the user and soon relaunched;
// a_2 is its only name here; not served by any registry): a.a its id, b when it happened (ms), c.a its
// attachments, d its state (1 waits to be reported, 2 reported, 0 nothing to send), f its device state,
// read from the file g.
package com.instabug.terminations.model;

import android.net.Uri;

import com.instabug.library.model.State;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class a_2 {
    public static class Metadata {
        public String a;
    }

    public static class Attachments {
        public final List<File> a = new ArrayList<>();
    }

    public final Metadata a = new Metadata();
    public long b;
    public final Attachments c = new Attachments();
    public volatile int d;
    public State f;
    public Uri g;
}
