/*
 * Callback with one method for permission granted, one for denied.
 */
package com.valtavia.jmsxsj.callback;

/**
 * 动态申请权限回调
 */
public interface RequestPermissionCallBack {

    void granted();//授权成功后执行操作

    void denied();//授权失败后执行操作
}
