/*
 * Accepts a TLS host only if the peer's first certificate passes CertVerifier.verifyHostname for
 * that host name.
 */
package app.core;

import java.security.cert.Certificate;
import java.security.cert.X509Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSession;

/**
 * 主机名校验器
 */
public final class CertHostnameVerifier implements HostnameVerifier {
	@Override
	public final boolean verify(String s, SSLSession sslSession) {
		// Any SSLException, including SSLPeerUnverifiedException from getPeerCertificates, is
		// logged and turned into false.
		try {
			Certificate[] certificates = sslSession.getPeerCertificates();
			X509Certificate certificate = (X509Certificate) certificates[0];
			String x500Name = certificate.getSubjectDN().getName();
			CertVerifier.verifyHostname(certificate, s);
			return true;
		} catch (SSLException e) {
			CommonUtils.printError("", "SSLException : " + e.getMessage());
		}
		return false;
	}
}
