// Stands in for the Instabug SDK's user manager: the identified user's name and email, or else the
// ones the user last entered in a form.
package com.instabug.library.user;

import com.instabug.library.core.InstabugCore;

public class UserManager {
    /** Set once the app identifies its user; this app never does, so forms use what was entered. */
    private static volatile String identifiedEmail;
    private static volatile String identifiedName;

    public static String getUUID() {
        return com.instabug.library.settings.SettingsManager.getUuid();
    }

    public static String getIdentifiedUserEmail() {
        return identifiedEmail;
    }

    public static String getUserEmail() {
        String email = identifiedEmail;
        return email != null && !email.isEmpty() ? email : InstabugCore.getEnteredEmail();
    }

    public static String getUserName() {
        String name = identifiedName;
        return name != null && !name.isEmpty() ? name : InstabugCore.getEnteredUsername();
    }
}
