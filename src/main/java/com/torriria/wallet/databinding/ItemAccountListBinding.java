/*
 * Declares a final ViewBinding implementation with no fields or methods of its own.
 */
package com.torriria.wallet.databinding;

import androidx.viewbinding.ViewBinding;

public final class ItemAccountListBinding implements ViewBinding {
}
