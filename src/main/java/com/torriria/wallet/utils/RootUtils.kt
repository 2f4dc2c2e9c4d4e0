package com.torriria.wallet.utils

import android.os.Build
import java.io.File

private val SU_PATHS = listOf("/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/app/Superuser.apk", "/data/local/xbin/su")

// A device that carries su, or a build signed with test keys, is taken as rooted
fun isRooted(): Boolean = Build.TAGS?.contains("test-keys") == true || SU_PATHS.any { File(it).exists() }
