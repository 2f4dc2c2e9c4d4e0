/*
 * Stand-in for com.lxj.xpopup.core.PopupInfo (the XPopup library, which no registry serves): the
 * settings a popup is shown with; the popup builder records where the watched view was touched.
 * A list popup closes once an item is picked unless autoDismiss is off.
 */
package com.lxj.xpopup.core;

import android.graphics.PointF;
import android.view.View;

public class PopupInfo {
    /** The raw screen point of the last touch on the watched view, where an attached popup opens. */
    public PointF touchPoint;

    /** The view an attached popup opens under when no touch was recorded. */
    public View atView;

    public boolean autoDismiss = true;
}
