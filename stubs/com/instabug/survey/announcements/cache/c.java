// Stands in for the Instabug SDK's announcements cache: the announcements the app has.
package com.instabug.survey.announcements.cache;

import com.instabug.survey.announcements.models.Announcement;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class c {
    static final Map<Long, Announcement> announcements = new LinkedHashMap<>();

    public static synchronized List<Announcement> f() {
        return new ArrayList<>(announcements.values());
    }

    public static synchronized void i(Announcement announcement) {
        announcements.put(announcement.id, announcement);
    }
}
