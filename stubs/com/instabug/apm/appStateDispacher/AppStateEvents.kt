// Stands in for Instabug APM's app-state types (AppStateEvents, AppStateEventListener): the app going
// to the foreground or background and sessions starting, as APM's features hear of them.
package com.instabug.apm.appStateDispacher

enum class AppStateEvents { SDK_FOREGROUND, SDK_BACKGROUND, SESSION_START_NEW, SESSION_STARTED }

interface AppStateEventListener {
    fun onAppStateEvent(events: AppStateEvents)
}
