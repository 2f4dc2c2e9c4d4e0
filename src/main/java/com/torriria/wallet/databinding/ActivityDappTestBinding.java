/*
 * Declares a view binding type with no view references or members.
 */
package com.torriria.wallet.databinding;

import androidx.viewbinding.ViewBinding;

public final class ActivityDappTestBinding implements ViewBinding {
}
