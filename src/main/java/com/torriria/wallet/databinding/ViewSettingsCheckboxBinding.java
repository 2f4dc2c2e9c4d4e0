/*
 * Empty view-binding type without fields or logic.
 */
package com.torriria.wallet.databinding;

import androidx.viewbinding.ViewBinding;

public final class ViewSettingsCheckboxBinding implements ViewBinding {}
