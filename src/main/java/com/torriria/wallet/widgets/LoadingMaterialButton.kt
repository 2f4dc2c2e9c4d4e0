package com.torriria.wallet.widgets

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.button.MaterialButton
import com.google.android.material.progressindicator.CircularProgressIndicatorSpec
import com.google.android.material.progressindicator.IndeterminateDrawable

/**
 * A button that shows a spinning progress icon while its work runs; isLoading tells callers that a
 * tap is already being handled.
 */
class LoadingMaterialButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : MaterialButton(context, attrs) {

    var isLoading = false
        private set

    fun setProgressVisible(visible: Boolean) {
        isLoading = visible
        icon = if (visible) {
            IndeterminateDrawable.createCircularDrawable(context, CircularProgressIndicatorSpec(context, null))
        } else {
            null
        }
    }
}
