package com.lorrorex.platform.data.remote

/** The networks over which the texts may be downloaded. */
enum class NetworkType {
    ALL,
    CELLULAR,
    WIFI
}
