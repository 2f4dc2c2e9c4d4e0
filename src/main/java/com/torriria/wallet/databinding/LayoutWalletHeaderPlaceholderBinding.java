/*
 * Empty view-binding type with no fields or bind logic.
 */
package com.torriria.wallet.databinding;

import androidx.viewbinding.ViewBinding;

public final class LayoutWalletHeaderPlaceholderBinding implements ViewBinding {}
