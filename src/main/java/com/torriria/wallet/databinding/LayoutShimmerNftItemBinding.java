/*
 * Empty view-binding type with no fields or logic of its own.
 */
package com.torriria.wallet.databinding;

import androidx.viewbinding.ViewBinding;

public final class LayoutShimmerNftItemBinding implements ViewBinding {}
