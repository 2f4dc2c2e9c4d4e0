// Stands in for the Instabug SDK's activity lifecycle callback contract (the platform's).
package com.instabug.library.internal.lifecycle

import android.app.Application

interface ActivityLifecycleCallback : Application.ActivityLifecycleCallbacks
