/*
 * Empty view-binding type declaring no fields or methods.
 */
package com.torriria.wallet.databinding;

import androidx.viewbinding.ViewBinding;

public final class ViewProfileTipsBannerBinding implements ViewBinding {}
