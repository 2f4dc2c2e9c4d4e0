/*
 * Declares an empty abstract class with no members or behaviour.
 */
package com.instabug.commons.session;

public abstract class SessionIncidentTypes {
}
