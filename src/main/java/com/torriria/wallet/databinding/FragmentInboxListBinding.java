/*
 * Declares a final ViewBinding type that adds no fields or methods.
 */
package com.torriria.wallet.databinding;

import androidx.viewbinding.ViewBinding;

public final class FragmentInboxListBinding implements ViewBinding {
}
