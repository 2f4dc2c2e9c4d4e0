/*
 * Declares a view binding type with no fields, constructor or methods.
 */
package com.torriria.wallet.databinding;

import androidx.viewbinding.ViewBinding;

public final class ActivityNotificationPermissionBinding implements ViewBinding {
}
