// Stands in for the Instabug SDK's repro configurations: the repro mode of each product, by key
// (key 1 holds the bug reports' mode: 0 off, 1 repro steps, 2 steps with screenshots).
package com.instabug.library

class ReproConfigurations(val modesMap: Map<Int, Int>)
