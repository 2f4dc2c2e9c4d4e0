// Stands in for the Instabug SDK's survey event: what the user did, when (in seconds) and in which
// of the survey's showings.
package com.instabug.survey.common.models;

import java.io.Serializable;

public class a_2 implements Serializable {
    public enum a_3 { SUBMIT, DISMISS, RATE }

    public final a_3 type;
    public final long timestamp;
    public final int index;

    public a_2(a_3 type, long timestamp, int index) {
        this.type = type;
        this.timestamp = timestamp;
        this.index = index;
    }
}
