package com.torriria.wallet.firebase.auth

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo

/**
 * Hands a finished task to the listener that kind names: 3 the in-app review request (its
 * ReviewInfo, or the failure), 4 the in-app review flow.
 */
class TaskCompleteListener<T>(private val listener: Any, private val kind: Int) : OnCompleteListener<T> {
    override fun onComplete(task: Task<T>) {
        when (kind) {
            3 -> {
                val reviewListener = listener as com.instabug.survey.a_2
                if (task.isSuccessful) {
                    reviewListener.a(task.result as ReviewInfo)
                } else {
                    reviewListener.onFailure(task.exception ?: Exception("GooglePlay in-app review request failed"))
                }
            }
            else -> (listener as com.instabug.survey.b).a()
        }
    }
}
