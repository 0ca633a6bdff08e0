/*
 * Base for the API response wrappers here: holds a numeric status, a message and an unread count,
 * and isRequestSuccess turns the status into a yes/no result.
 */
package com.quarolix.wadapplication.data.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BaseResponse implements Serializable {

    private int status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Only status 200 counts as success. 400, 401, 500 and every other code give false, and 500
     * also overwrites msg with a fixed text as a side effect.
     */
    public boolean isRequestSuccess(){
        switch (status) {
            case 200:
                return true;
            case 400:
                return false;
            case 401:
                return false;
            case 500:
                setMsg("Server Has Broken");
                return false;

                default:
                    return false;
        }
    }

    public int getNonReadCount() {
        return nonReadCount;
    }

    @SerializedName("non_read_count")
    private int nonReadCount;

    private String msg;


    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
