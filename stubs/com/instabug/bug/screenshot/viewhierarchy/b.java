// Stands in for the Instabug SDK's view-hierarchy node (b is its only name here; not served by any
// registry): one view of an inspected screen and, in g, the nodes found under it (an entry is null
// where inspecting a child failed).
package com.instabug.bug.screenshot.viewhierarchy;

import java.util.ArrayList;
import java.util.List;

public class b {
    public final List<b> g = new ArrayList<>();
}
