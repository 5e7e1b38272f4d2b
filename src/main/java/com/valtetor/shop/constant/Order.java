package com.valtetor.shop.constant;

/**
 * 列表排序方向，getValue() 的值作为请求参数 orderStr 发给服务端。
 */
public enum Order {

    /** 升序 */
    ASC("asc"),

    /** 降序 */
    DESC("desc");

    private final String value;

    Order(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
