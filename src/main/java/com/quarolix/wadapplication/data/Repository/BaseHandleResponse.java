/*
 * Callbacks for failed requests: a server status with its message, or a thrown exception, plus
 * list variants that take a tag.
 */
package com.quarolix.wadapplication.data.Repository;

public interface BaseHandleResponse {

    void handleErrorStatus(int status, String msg);

    void handleException(Throwable t);

    void handleListErrorStatus(int status,String msg);

    void handleListException( Throwable t, String tag);
}
