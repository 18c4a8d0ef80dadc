package com.valtavia.jmsxsj.factory;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.SSLContext;

/**
 * SSL context for the OkHttp client of RetrofitUtils.
 */
public class SslContextFactory {

    /**
     * A TLS context of the default provider with the system's key and trust managers, so the
     * server certificate is checked as usual.
     */
    public SSLContext getSslContext() {
        try {
            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, null, null);
            return sslContext;
        } catch (NoSuchAlgorithmException | KeyManagementException e) {
            throw new IllegalStateException(e);
        }
    }
}
