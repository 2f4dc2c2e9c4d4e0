/*
 * Empty view-binding type with no fields or logic.
 */
package com.torriria.wallet.databinding;

import androidx.viewbinding.ViewBinding;

public final class OverlayBinding implements ViewBinding {}
