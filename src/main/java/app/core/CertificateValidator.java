/*
 * Takes an X509 certificate and returns a certificate as the result.
 */
package app.core;

import java.security.cert.X509Certificate;

public interface CertificateValidator {
    X509Certificate validate(X509Certificate certificate);
}
