/*
 * Declares a view binding type that holds no view references or members.
 */
package com.torriria.wallet.databinding;

import androidx.viewbinding.ViewBinding;

public final class ActivityAppPrepareBinding implements ViewBinding {
}
