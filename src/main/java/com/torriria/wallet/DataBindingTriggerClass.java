/*
 * Empty class that carries only the BindingBuildInfo annotation and has no members.
 */
package com.torriria.wallet;

import androidx.databinding.BindingBuildInfo;

@BindingBuildInfo
public class DataBindingTriggerClass {
}
