/*
 * Holds no binding IDs; the class body is empty.
 */
package com.torriria.wallet;

public class BR {
}
