package com.valtavia.jmsxsj.entity;

import java.io.Serializable;

/**
 * 通用返回实体，只有状态码和提示信息
 */
public class BaseResp implements Serializable {

    /**
     * 200 means success; any other code comes with a msg to show.
     */
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
