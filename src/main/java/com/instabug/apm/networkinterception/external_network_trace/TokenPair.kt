/*
 * Pairs a mapped token with the hashed form placed in trace headers.
 */
package com.instabug.apm.networkinterception.external_network_trace

internal class TokenPair(val currentToken: String, val hashedToken: String)
