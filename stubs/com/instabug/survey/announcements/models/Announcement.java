// Stands in for the Instabug SDK's announcement: an in-app message from the dashboard, with the times
// it was shown this session (f) and whether its dismissal is still to be sent.
package com.instabug.survey.announcements.models;

public class Announcement {
    public long id;
    public int f;
    public boolean pendingSubmit;
}
