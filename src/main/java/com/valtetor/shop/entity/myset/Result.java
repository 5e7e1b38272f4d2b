package com.valtetor.shop.entity.myset;

import java.util.List;

/**
 * 服务端返回的列表结果：是否成功、数据列表和附带的消息。
 *
 * @param <T> 列表元素的类型
 * @param <E> 消息的类型
 */
public class Result<T, E> {

    private boolean success;

    public List<T> list;

    public E msg;

    public boolean isSuccess() {
        return success;
    }
}
