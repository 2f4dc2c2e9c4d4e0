/*
 * Declares a view binding type holding no view references at all.
 */
package com.torriria.wallet.databinding;

import androidx.viewbinding.ViewBinding;

public final class ActivityNewFeatureBinding implements ViewBinding {
}
