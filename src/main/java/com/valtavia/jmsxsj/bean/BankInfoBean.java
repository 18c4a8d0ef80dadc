package com.valtavia.jmsxsj.bean;

/**
 * 银行卡信息（添加银行卡页面只声明了该字段，未读写任何内容）
 */
public class BankInfoBean {
}
