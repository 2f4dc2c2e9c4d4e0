// Stands in for the Instabug SDK's toolbar action of a feature request screen.
package com.instabug.featuresrequest.ui.custom;

public class ActionMenuItem {
    public enum ActionIcon { ICON, TEXT, VOTE }

    public interface ActionCallback {
        void onAction();
    }

    public final int icon;
    public final int title;
    public final ActionCallback callback;
    public final ActionIcon type;

    public ActionMenuItem(int icon, int title, ActionCallback callback, ActionIcon type) {
        this.icon = icon;
        this.title = title;
        this.callback = callback;
        this.type = type;
    }
}
