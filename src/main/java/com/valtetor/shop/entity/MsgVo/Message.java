/*
 * Gson-filled reply holding a success flag and text; both fields are read only through the
 * getters.
 */
package com.valtetor.shop.entity.MsgVo;

/**
 * 服务端对一次操作的简单答复：是否成功和提示文字。
 */
public class Message {

    private boolean success;
    private String message;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
