// Stands in for Instabug APM's ApmServiceRegistry: a provider of one APM part (null while it can't be
// built).
package com.instabug.apm.di

fun interface ApmServiceRegistry<T> {
    operator fun invoke(): T?
}
