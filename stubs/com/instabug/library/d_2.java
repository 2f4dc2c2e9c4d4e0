// Stands in for the Instabug SDK's features availability (d_2 is its only name here): whether each
// feature is available (b_3) and each experimental one (c_3), by name, as the features response
// set them; DispatchTask 20 saves them to the "instabug" preferences.
package com.instabug.library;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class d_2 {
    public final Map<Object, Object> b_3 = new ConcurrentHashMap<>();
    public final Map<Object, Object> c_3 = new ConcurrentHashMap<>();
}
