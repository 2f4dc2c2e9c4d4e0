/*
 * Empty view-binding type without fields or methods.
 */
package com.torriria.wallet.databinding;

import androidx.viewbinding.ViewBinding;

public final class ViewProfilePreferenceProgressStateBinding implements ViewBinding {}
