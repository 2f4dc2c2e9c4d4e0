/*
 * Stand-in for com.lxj.xpopup.interfaces.OnSelectListener (the XPopup library, which no registry
 * serves): told of the text of the item picked in a list popup.
 */
package com.lxj.xpopup.interfaces;

public interface OnSelectListener {
    void a(String text);
}
