/*
 * Empty view-binding type declaring no members of its own.
 */
package com.torriria.wallet.databinding;

import androidx.viewbinding.ViewBinding;

public final class ViewProfilePreferenceMarkBinding implements ViewBinding {}
