// Stands in for the Instabug SDK's invocation events: how a user opens the report prompt.
package com.instabug.library.invocation;

public enum InstabugInvocationEvent { NONE, SHAKE, SCREENSHOT }
