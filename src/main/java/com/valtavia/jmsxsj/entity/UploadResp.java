package com.valtavia.jmsxsj.entity;

import java.io.Serializable;

/**
 * 上传文件返回实体
 */
public class UploadResp implements Serializable {

    private int code;
    /**
     * The text to show when code is not 200. This reply names it message, not msg.
     */
    private String message;
    /**
     * The id of the stored file, sent back with the form that uses the image.
     */
    private int id;
    /**
     * The stored file's path, relative to Constants.DEFAULT_URL.
     */
    private String pic;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    @Override
    public String toString() {
        return "UploadResp{" +
                "code=" + code +
                ", message='" + message + '\'' +
                ", id=" + id +
                ", pic='" + pic + '\'' +
                '}';
    }
}
