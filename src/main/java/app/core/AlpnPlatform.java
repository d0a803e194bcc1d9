/*
 * An OkHttp platform that performs ALPN through two reflected methods. configureTlsExtensions
 * calls the first on the socket's SSLParameters with the protocol names, then writes the
 * parameters back. getSelectedProtocol calls the second on the socket and maps "nothing
 * negotiated" to null. Reflection failures surface as AssertionError.
 */
package app.core;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocket;

import okhttp3.Protocol;

public final class AlpnPlatform extends HttpPlatform {
    public final Method setAlpnProtocolsMethod;
    public final Method getAlpnSelectedMethod;

    public AlpnPlatform(Method method, Method method2) {
        this.setAlpnProtocolsMethod = method;
        this.getAlpnSelectedMethod = method2;
    }

    @Override
    public final void configureTlsExtensions(SSLSocket sSLSocket, String str, List<Protocol> list) {
        try {
            // The changed parameters take effect only once setSSLParameters writes them back onto
            // the socket.
            SSLParameters sSLParameters = sSLSocket.getSSLParameters();
            ArrayList arrayListB = HttpPlatform.alpnProtocolNames(list);
            // The protocol names go in as one String[] argument.
            this.setAlpnProtocolsMethod.invoke(sSLParameters, (Object) arrayListB.toArray(new String[arrayListB.size()]));
            sSLSocket.setSSLParameters(sSLParameters);
        } catch (IllegalAccessException | InvocationTargetException e) {
            throw new AssertionError("failed to set SSL parameters", e);
        }
    }

    @Override
    public final String getSelectedProtocol(SSLSocket sSLSocket) {
        try {
            String str = (String) this.getAlpnSelectedMethod.invoke(sSLSocket, new Object[0]);
            // Both null and an empty string mean no protocol was negotiated, so callers only ever
            // see null or a real name.
            if (str == null) {
                return null;
            }
            if (str.equals("")) {
                return null;
            }
            return str;
        } catch (InvocationTargetException e) {
            // A socket that does not support the call is treated as having no ALPN result instead
            // of failing.
            if (e.getCause() instanceof UnsupportedOperationException) {
                return null;
            }
            throw new AssertionError("failed to get ALPN selected protocol", e);
        } catch (IllegalAccessException e2) {
            throw new AssertionError("failed to get ALPN selected protocol", e2);
        }
    }
}
