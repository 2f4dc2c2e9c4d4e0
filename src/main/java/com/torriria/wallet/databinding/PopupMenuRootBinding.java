/*
 * Empty view-binding type with no members of its own.
 */
package com.torriria.wallet.databinding;

import androidx.viewbinding.ViewBinding;

public final class PopupMenuRootBinding implements ViewBinding {}
