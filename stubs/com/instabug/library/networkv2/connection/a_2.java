// Stands in for the Instabug SDK's connection that carries a request to its backend and gives the response.
package com.instabug.library.networkv2.connection;

import com.instabug.library.networkv2.RequestResponse;
import com.instabug.library.networkv2.request.Request;

import java.io.IOException;

public interface a_2 {
    RequestResponse a(Request request) throws IOException;
}
