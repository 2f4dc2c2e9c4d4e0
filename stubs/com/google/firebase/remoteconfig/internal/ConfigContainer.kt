// Stands in for Remote Config's container of fetched values (firebase-config, which no registry
// serves).
package com.google.firebase.remoteconfig.internal

class ConfigContainer(val configs: Map<String, String> = emptyMap(), val fetchTime: Long = System.currentTimeMillis())
