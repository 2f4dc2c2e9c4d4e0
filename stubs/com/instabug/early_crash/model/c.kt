// Stands in for Instabug's mapper of a sent early crash (its JSON and the backend's response) to
// the metadata given to the crash-sent callback.
package com.instabug.early_crash.model

import com.instabug.crash.models.CrashMetadata
import com.instabug.library.map.Mapper
import com.instabug.library.networkv2.RequestResponse
import org.json.JSONObject

interface c : Mapper<Pair<JSONObject, RequestResponse?>, CrashMetadata?>
