/*
 * Builds an in-memory PKCS12 key store holding X.509 certificates read from the given streams, for
 * use as trusted certificates. It returns null for a null or empty list or when any step fails,
 * and it tries to close every stream afterward.
 */
package com.dalvoza.star.network.ssl;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.util.List;

public class SSLHelper {

    /**
     * 获取keystore
     */
    public static KeyStore getKeyStore(List<InputStream> certInput) {
        if (certInput == null || certInput.size() == 0) {
            return null;
        }
        KeyStore store;
        try {
            CertificateFactory cf = CertificateFactory.getInstance("X.509");
            KeyStore keyStore = KeyStore.getInstance("PKCS12");
            // Loading with null creates an empty store instead of reading one.
            keyStore.load(null, null);
            int index = 0;
            for (InputStream input : certInput) {
                Certificate cri;
                cri = cf.generateCertificate(input);
                //加载keyStore
                keyStore.setCertificateEntry("trust" + Integer.toString(index), cri);
                index++;
            }
            store = keyStore;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            try {
                for (InputStream input : certInput) {
                    if (input != null) {
                        input.close();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return store;
    }

}
