/*
 * Supplies the HTTPS socket factory for the Apache HTTP client. It has the library's
 * SSLSocketFactory type but creates its sockets from a separately built TLS context.
 * createSocketFactory is the entry point, and the two overridden createSocket methods are where
 * that context is used.
 */
package app.api;

import android.util.Log;

import java.io.IOException;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;

import javax.net.ssl.SSLContext;

import org.apache.http.conn.ssl.SSLSocketFactory;

public class DefaultTrustSocketFactory extends SSLSocketFactory {

    public SSLContext sslContext;

    public DefaultTrustSocketFactory(KeyStore truststore) throws KeyManagementException, KeyStoreException, NoSuchAlgorithmException, UnrecoverableKeyException {
        super(truststore);
        try {
            // Passing nulls to init also selects the default key managers and secure random
            // source.
            sslContext = SSLContext.getInstance("TLS");
            // platform default trust managers
            sslContext.init(null, null, null);
            setHostnameVerifier(BROWSER_COMPATIBLE_HOSTNAME_VERIFIER);
        } catch (Exception e) {
        }
    }


    /**
     * Wraps an empty keystore of the platform default type; any failure is logged and yields null
     * instead of a factory.
     */
    public static SSLSocketFactory createSocketFactory() {
        try {
            KeyStore ks = KeyStore.getInstance(KeyStore.getDefaultType());
            ks.load(null, null);
            return new DefaultTrustSocketFactory(ks);
        } catch (Throwable t) {
            Log.d("SSLTASF", t.getMessage());
            t.printStackTrace();
            return null;
        }
    }

    @Override
    public Socket createSocket() throws IOException {
        return sslContext.getSocketFactory().createSocket();
    }


    @Override
    public Socket createSocket(Socket socket, String host, int port,
                               boolean autoClose) throws IOException {
        return sslContext.getSocketFactory().createSocket(socket, host, port,
                autoClose);
    }
}
