/*
 * Declares an empty class whose only member is a bare companion object.
 */
package org.daltezo.khash.ripemd160

class Ripemd160Digest() {

    companion object

}
