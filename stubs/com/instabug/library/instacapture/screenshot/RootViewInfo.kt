// Stands in for the Instabug SDK's root-view description: one of the window's root views a screenshot
// draws.
package com.instabug.library.instacapture.screenshot

import android.view.View

class RootViewInfo(val view: View)
