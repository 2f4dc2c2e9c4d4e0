/*
 * Unchecked wrapper for an interruption during the wait before a network retry.
 */
package com.instabug.library.networkv2.execptions

internal class RetryInterruptedException(throwable: InterruptedException) : RuntimeException("Thread is interrupted while waiting for the next network request retry!", throwable)
