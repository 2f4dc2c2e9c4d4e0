// Stands in for the Instabug SDK's view-hierarchy helper (c is its only name here; not served by any
// registry): b(node) lays a node and everything under it out flat, the node first (nothing for null);
// b.COMPLETED is the state an inspection ends in.
package com.instabug.bug.screenshot.viewhierarchy;

import java.util.ArrayList;
import java.util.List;

public final class c {
    public enum b {
        COMPLETED
    }

    private c() {
    }

    public static List<com.instabug.bug.screenshot.viewhierarchy.b> b(com.instabug.bug.screenshot.viewhierarchy.b node) {
        List<com.instabug.bug.screenshot.viewhierarchy.b> nodes = new ArrayList<>();
        if (node == null) return nodes;
        nodes.add(node);
        for (com.instabug.bug.screenshot.viewhierarchy.b child : node.g) {
            nodes.addAll(b(child));
        }
        return nodes;
    }
}
