/*
 * An exception with one fixed message for low device memory.
 */
package com.instabug.library.internal.utils.memory

class LowMemoryException : Exception("Device is running low on memory")
