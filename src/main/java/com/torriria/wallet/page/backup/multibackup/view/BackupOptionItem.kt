package com.torriria.wallet.page.backup.multibackup.view

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.card.MaterialCardView

/**
 * One backup option that the user can pick on the backup and restore start screens.
 */
class BackupOptionItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : MaterialCardView(context, attrs)
