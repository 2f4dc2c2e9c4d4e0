package com.torriria.wallet.widgets.progress

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * A row of steps that shows how far a staking epoch has gone.
 */
class StepProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs)
