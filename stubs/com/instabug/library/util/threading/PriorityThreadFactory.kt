// Stands in for the Instabug SDK's PriorityThreadFactory (not served by any registry): names the
// threads of one executor after it.
package com.instabug.library.util.threading

internal class PriorityThreadFactory(name: String) : NamedThreadFactory(name)
