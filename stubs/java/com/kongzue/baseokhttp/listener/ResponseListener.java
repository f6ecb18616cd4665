// Stands in for BaseOkHttp (com.kongzue.baseokhttp): receives a request's answer on the main thread.
package com.kongzue.baseokhttp.listener;

public interface ResponseListener {

    /**
     * response: the body text when error is null; error: why the request failed.
     */
    void onResponse(String response, Exception error);
}
