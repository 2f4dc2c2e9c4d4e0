// Stands in for Instabug's per-feature data attached to a v3 session (a JSON object under a tag).
package com.instabug.library.model.v3Session

import org.json.JSONObject

class IBGSessionData(val data: JSONObject, val featureKey: String) {
    override fun toString() = "$featureKey=$data"
}
