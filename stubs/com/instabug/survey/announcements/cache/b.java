// Stands in for the Instabug SDK's announcements waiting to be sent: those the user answered offline.
package com.instabug.survey.announcements.cache;

import com.instabug.survey.announcements.models.Announcement;

import java.util.ArrayList;
import java.util.List;

public class b {
    public static List<Announcement> c() {
        List<Announcement> pending = new ArrayList<>();
        for (Announcement announcement : c.f()) {
            if (announcement.pendingSubmit) pending.add(announcement);
        }
        return pending;
    }
}
