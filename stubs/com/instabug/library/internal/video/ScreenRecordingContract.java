// Stands in for the Instabug SDK's screen recording contract, which the plugins' screen recording
// entry points implement.
package com.instabug.library.internal.video;

public interface ScreenRecordingContract {
}
