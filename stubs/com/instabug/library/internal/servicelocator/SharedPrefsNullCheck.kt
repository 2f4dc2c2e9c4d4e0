// Stands in for the Instabug SDK's SharedPrefsNullCheck (not served by any registry): the error
// reported when the SDK's SharedPreferences could not be had.
package com.instabug.library.internal.servicelocator

class SharedPrefsNullCheck : Exception("The SDK's SharedPreferences were not available")
