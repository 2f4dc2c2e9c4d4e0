package com.torriria.wallet.page.backup.multibackup.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * The steps of a multi backup, with the current one marked.
 */
class BackupProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs)
