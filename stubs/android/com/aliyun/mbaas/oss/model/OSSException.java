package com.aliyun.mbaas.oss.model;

/** Stand-in for the Aliyun OSS mbaas SDK's OSSException: an upload that failed. */
public class OSSException extends Exception {
    private static final long serialVersionUID = 1L;

    public OSSException(String message) {
        super(message);
    }

    public OSSException(String message, Throwable cause) {
        super(message, cause);
    }
}
