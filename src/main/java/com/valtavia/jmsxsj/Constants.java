package com.valtavia.jmsxsj;

/**
 * Server addresses.
 */
public class Constants {

    /**
     * Both addresses are read from the JVM system property "jmsxsj.server"; without it they point
     * at the backend stand-in on this machine, http://127.0.0.1:8360/. The value must end in "/":
     * Retrofit takes TEST_BASE_URL as its base URL and the callers append paths such as
     * "App/shop/shop_head" to it.
     */
    private static final String SERVER = System.getProperty("jmsxsj.server", "http://127.0.0.1:8360/");

    /**
     * 接口地址
     */
    public static final String TEST_BASE_URL = SERVER;

    /**
     * 图片、视频地址前缀: the server hands back relative paths, which are appended to this.
     */
    public static final String DEFAULT_URL = SERVER;
}
