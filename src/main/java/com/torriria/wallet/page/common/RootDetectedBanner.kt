package com.torriria.wallet.page.common

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import com.torriria.wallet.R
import com.torriria.wallet.page.address.presenter.ClickDispatcher
import com.torriria.wallet.utils.extensions.setVisible
import com.torriria.wallet.utils.isRooted

/**
 * A banner that shows on a rooted device; a tap explains the risk.
 */
class RootDetectedBanner @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : TextView(context, attrs) {
    init {
        setText(R.string.root_detected)
        setOnClickListener(ClickDispatcher(this, 12))
        setVisible(isRooted())
    }
}
