// Stands in for the Instabug SDK's component (memory and configuration) callback contract.
package com.instabug.library.internal.lifecycle

import android.content.ComponentCallbacks2

interface ComponentLifecycleCallback : ComponentCallbacks2
