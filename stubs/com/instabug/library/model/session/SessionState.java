// Stands in for the Instabug SDK's session state.
package com.instabug.library.model.session;

public enum SessionState {
    START, FINISH
}
