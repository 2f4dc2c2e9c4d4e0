/*
 * Stand-in for com.lxj.xpopup.util.XPopupUtils (the XPopup library, which no registry serves): b
 * makes an input field's underline, a 1dp line of the colour along the bottom of the width.
 */
package com.lxj.xpopup.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.view.Gravity;

public class XPopupUtils {
    public static Drawable b(Context context, int width, int color) {
        ShapeDrawable line = new ShapeDrawable(new RectShape());
        line.getPaint().setColor(color);
        LayerDrawable underline = new LayerDrawable(new Drawable[]{line});
        underline.setLayerGravity(0, Gravity.BOTTOM);
        underline.setLayerSize(0, width, Math.max(1, Math.round(context.getResources().getDisplayMetrics().density)));
        return underline;
    }
}
