/*
 * Declares an internal class with no members and a no-argument constructor.
 */
package org.daltezo.khash.sha256

internal class Sha256()
