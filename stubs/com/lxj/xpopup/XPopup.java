/*
 * Stand-in for com.lxj.xpopup.XPopup (the XPopup library, which no registry serves): a is the
 * popups' primary colour.
 */
package com.lxj.xpopup;

import android.graphics.Color;

public class XPopup {
    public static int a = Color.parseColor("#121212");
}
