/*
 * Sets the row text to the device's name and passes the row's clicks to a DispatchingClickListener
 * holding this presenter and the device model.
 */
package com.torriria.wallet.page.profile.subpage.wallet.device.presenter

import android.widget.TextView
import com.torriria.wallet.page.backup.DispatchingClickListener
import com.torriria.wallet.page.profile.subpage.wallet.device.model.DeviceKeyModel

// A device row: a tap opens the device's details
class DeviceInfoPresenter(val view: TextView) {
    fun bind(model: DeviceKeyModel) {
        view.text = model.deviceName
        view.setOnClickListener(DispatchingClickListener(29, this, model))
    }
}
