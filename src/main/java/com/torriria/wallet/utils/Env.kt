package com.torriria.wallet.utils

import android.content.pm.ApplicationInfo
import com.torriria.wallet.WalletApplication

// The network a fresh install starts on: this build is the mainnet one.
const val ENV_MAIN = true

// A debuggable build is a developer's build.
fun isDev(): Boolean = (WalletApplication.instance.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
