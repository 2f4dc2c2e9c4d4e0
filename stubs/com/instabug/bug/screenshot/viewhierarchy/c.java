// Stands in for the Instabug SDK's view-hierarchy helper (c is its only name here; not served by any
// registry): b(node) lays a node and everything under it out flat, the node first (nothing for null).
package com.instabug.bug.screenshot.viewhierarchy;

import java.util.ArrayList;
import java.util.List;

public final class c {
    private c() {
    }

    public static List<b> b(b node) {
        List<b> nodes = new ArrayList<>();
        if (node == null) return nodes;
        nodes.add(node);
        for (b child : node.g) {
            nodes.addAll(b(child));
        }
        return nodes;
    }
}
