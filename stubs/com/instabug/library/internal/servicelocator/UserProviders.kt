// Stands in for the Instabug SDK's user providers (not served by any registry), which the core's
// service locator creates once.
package com.instabug.library.internal.servicelocator

class UserDataProvider

class UserProvider
