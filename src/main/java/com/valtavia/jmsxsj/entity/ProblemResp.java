/*
 * Holds the reply of common printer problems, a status code, a message and a list of DataBean
 * entries each holding a problem and its answer as text, with plain accessors and no checks.
 */
package com.valtavia.jmsxsj.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 打印机常见问题实体
 */
public class ProblemResp implements Serializable {

    private int code;
    private String msg;
    /**
     * Null when the reply carries no data array, so callers must check it before iterating.
     */
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String problem;
        /**
         * The answer to problem.
         */
        private String content;

        public String getProblem() {
            return problem;
        }

        public void setProblem(String problem) {
            this.problem = problem;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
