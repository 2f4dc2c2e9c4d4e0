/*
 * Stand-in for com.lxj.xpopup.core.PopupInfo (the XPopup library, which no registry serves): the
 * settings a popup is shown with; the popup builder records where the watched view was touched.
 * A list popup closes once an item is picked unless autoDismiss is off.
 */
package com.lxj.xpopup.core;

import android.graphics.PointF;

public class PopupInfo {
    /** The raw screen point of the last touch on the watched view, where an attached popup opens. */
    public PointF touchPoint;

    public boolean autoDismiss = true;
}
