// Stands in for Instabug's Attachment: a file attached to a report or an incident.
package com.instabug.library.model;

public class Attachment {

    /**
     * Only five attachment types are kept here, fewer than the SDK's own enum.
     */
    public enum Type { ATTACHMENT_FILE, VISUAL_USER_STEPS, EXTRA_VIDEO, MAIN_SCREENSHOT, EXTRA_IMAGE }

    private final String name;
    private final String localPath;
    private final Type type;
    private boolean isEncrypted;

    public Attachment(String name, String localPath, Type type) {
        this.name = name;
        this.localPath = localPath;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public String getLocalPath() {
        return localPath;
    }

    public Type getType() {
        return type;
    }

    public boolean isEncrypted() {
        return isEncrypted;
    }

    public void setEncrypted(boolean encrypted) {
        isEncrypted = encrypted;
    }
}
