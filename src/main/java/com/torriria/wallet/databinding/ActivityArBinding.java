/*
 * Declares a view binding type that carries no view references at all.
 */
package com.torriria.wallet.databinding;

import androidx.viewbinding.ViewBinding;

public final class ActivityArBinding implements ViewBinding {
}
