/*
 * Carries the outcome of an operation as a mutable bean: a numeric code, a message and a success
 * flag, plus optional payloads such as one login binding, a list of bindings, a client user record
 * and a device relation. Every field starts null and is filled only through its setter, so callers
 * must null-check whichever payload they read.
 */
package com.valtetor.shop.entity.MsgVo;

import com.valtetor.shop.entity.ClientUserBase;
import com.valtetor.shop.entity.DeviceClientRel;
import com.valtetor.shop.entity.UserLoginBind;

import java.util.List;

public class Msg
{
    private UserLoginBind bind;
    private List<UserLoginBind> binds;
    private ClientUserBase clientUserBase;
    private Integer code;
    private Boolean isUpdateHeadImg;
    private String message;
    private DeviceClientRel rel;
    private Boolean success;

    public UserLoginBind getBind()
    {
        return bind;
    }

    /**
     * The list is returned as stored, so changes a caller makes to it show up in this object.
     */
    public List<UserLoginBind> getBinds() {
        return binds;
    }

    public ClientUserBase getClientUserBase()
    {
        return clientUserBase;
    }

    public Integer getCode()
    {
        return code;
    }

    public String getMessage()
    {
        return message;
    }

    public DeviceClientRel getRel()
    {
        return rel;
    }

    /**
     * Returns the boxed flag as stored; an unset value is null, and testing it directly in an if
     * statement unboxes it and throws NullPointerException.
     */
    public Boolean isSuccess()
    {
        return success;
    }

    public Boolean isUpdateHeadImg()
    {
        return isUpdateHeadImg;
    }

    public void setBind(UserLoginBind bind)
    {
        this.bind = bind;
    }

    public void setBinds(List<UserLoginBind> binds) {
        this.binds = binds;
    }

    public void setClientUserBase(ClientUserBase clientUserBase)
    {
        this.clientUserBase = clientUserBase;
    }

    public void setCode(Integer code)
    {
        this.code = code;
    }

    public void setIsUpdateHeadImg(Boolean isUpdateHeadImg)
    {
        this.isUpdateHeadImg = isUpdateHeadImg;
    }

    public void setMessage(String message)
    {
        this.message = message;
    }

    public void setRel(DeviceClientRel rel)
    {
        this.rel = rel;
    }

    public void setSuccess(Boolean success)
    {
        this.success = success;
    }
}
