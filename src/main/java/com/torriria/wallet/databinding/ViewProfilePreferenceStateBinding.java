/*
 * Empty view-binding type that declares nothing beyond the interface.
 */
package com.torriria.wallet.databinding;

import androidx.viewbinding.ViewBinding;

public final class ViewProfilePreferenceStateBinding implements ViewBinding {}
