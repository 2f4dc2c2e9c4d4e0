/*
 * Declares a ViewBinding type for a layout, with no fields or methods.
 */
package com.torriria.wallet.databinding;

import androidx.viewbinding.ViewBinding;

public final class ItemWallpaperTitleBinding implements ViewBinding {}
