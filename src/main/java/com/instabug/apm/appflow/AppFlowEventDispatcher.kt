/*
 * Moves each app state event onto the executor and resolves the use cases from their providers at
 * that point.
 */
package com.instabug.apm.appflow

import com.instabug.apm.appStateDispacher.AppStateEventListener
import com.instabug.apm.appStateDispacher.AppStateEvents
import com.instabug.apm.appflow.di.BackgroundUseCaseProvider
import com.instabug.apm.appflow.di.ForegroundUseCaseProvider

import java.util.concurrent.ExecutorService

class AppFlowEventDispatcher(
  private val foregroundUseCaseProvider: ForegroundUseCaseProvider,
  private val backgroundUseCaseProvider: BackgroundUseCaseProvider,
  private val executor: ExecutorService
) : AppStateEventListener {

  override fun onAppStateEvent(events: AppStateEvents) {
    executor.execute {
      // The call order depends on the event: background before foreground when entering the
      // foreground, foreground before background when entering the background, and foreground
      // first for a new session. SESSION_STARTED is ignored.
      when (events) {
        AppStateEvents.SDK_FOREGROUND -> {
          backgroundUseCaseProvider().onSdkForeground()
          foregroundUseCaseProvider().onSdkForeground()
        }

        AppStateEvents.SDK_BACKGROUND -> {
          foregroundUseCaseProvider().onSdkBackground()
          backgroundUseCaseProvider().onSdkBackground()
        }

        AppStateEvents.SESSION_START_NEW -> {
          foregroundUseCaseProvider().onNewSession()
          backgroundUseCaseProvider().onNewSession()
        }

        AppStateEvents.SESSION_STARTED -> {
          //Ignore
        }
      }
    }
  }

}
