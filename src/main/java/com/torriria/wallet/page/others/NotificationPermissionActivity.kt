package com.torriria.wallet.page.others

import android.Manifest
import android.os.Bundle
import androidx.core.view.inputmethod.CallbackDispatcher
import com.permissionx.guolindev.PermissionX
import com.torriria.wallet.base.activity.BaseActivity

/**
 * Asks for the permission to post notifications; the app's main screen follows whatever the answer.
 */
class NotificationPermissionActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        PermissionX.init(this)
            .permissions(Manifest.permission.POST_NOTIFICATIONS)
            .request(CallbackDispatcher(this, 0))
    }
}
