// Stands in for the Instabug SDK's listener of the in-app review flow.
package com.instabug.survey;

public interface b {
    void a();

    void onFailure(Exception exception);
}
