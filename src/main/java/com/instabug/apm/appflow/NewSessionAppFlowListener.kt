/*
 * On each new session, resolves an executor and, on it, the new-session use case, passing the
 * running session's id and the previous session's id, or null.
 */
package com.instabug.apm.appflow

import com.instabug.apm.appflow.di.AppFlowNewSessionUseCaseProvider
import com.instabug.apm.appflow.di.ExecutorProvider
import com.instabug.apm.handler.session.SessionStartListener
import com.instabug.library.model.common.Session

import java.util.concurrent.Executor

class NewSessionAppFlowListener(
  private val executorProvider: ExecutorProvider,
  private val appFlowNewSessionUseCaseProvider: AppFlowNewSessionUseCaseProvider
) : SessionStartListener {

  override fun onNewSessionStarted(runningSession: Session, session: Session?) {
    // The provider is called on every event instead of being cached.
    val executor: Executor = executorProvider()
    executor.execute {
      val useCase = appFlowNewSessionUseCaseProvider()
      useCase.onNewSession(runningSession.id, session?.id)
    }
  }
}
