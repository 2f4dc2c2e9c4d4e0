// Stands in for Instabug's delegate kind that wakes, sleeps and consents to data cleansing
// (the background-ANR plugin).
package com.instabug.commons

interface WakeableCleansableDataMigrationPlugin : PluginDelegate
