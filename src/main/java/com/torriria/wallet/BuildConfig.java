package com.torriria.wallet;

public final class BuildConfig {
}
