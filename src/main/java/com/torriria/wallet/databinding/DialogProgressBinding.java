/*
 * An empty view binding type with no fields or methods of its own.
 */
package com.torriria.wallet.databinding;

import androidx.viewbinding.ViewBinding;

public final class DialogProgressBinding implements ViewBinding {
}
