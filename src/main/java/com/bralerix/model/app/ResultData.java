package com.bralerix.model.app;

/**
 * The server's answer envelope {errorCode, errorMsg, data}; errorCode 0 is success.
 */
public class ResultData<T> {
    public int errorCode;
    public String errorMsg;
    public T data;

    public T getData() {
        return data;
    }
}
