// Stands in for the Instabug SDK's report cache holder (the dependency holder keeps a slot for it).
package com.instabug.bug.cache

internal class ReportCacheHolder
