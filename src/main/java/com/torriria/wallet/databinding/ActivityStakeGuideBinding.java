/*
 * Declares a view binding type that holds no view references.
 */
package com.torriria.wallet.databinding;

import androidx.viewbinding.ViewBinding;

public final class ActivityStakeGuideBinding implements ViewBinding {
}
