// Stands in for Instabug APM's AppFlowUseCase interface: one app-flow operation taking P and giving R.
package com.instabug.apm.appflow.usecases

fun interface AppFlowUseCase<P, R> {
    operator fun invoke(param: P): R
}
