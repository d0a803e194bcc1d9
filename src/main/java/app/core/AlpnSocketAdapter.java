/*
 * Socket adapter that sets and reads the ALPN application protocol on an SSLSocket through the
 * platform's SSLSocket and SSLParameters methods.
 */
package app.core;

import android.annotation.SuppressLint;
import android.net.ssl.SSLSockets;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.List;

import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocket;

import okhttp3.Protocol;

import org.codehaus.mojo.animal_sniffer.IgnoreJRERequirement;

@SuppressLint("NewApi")
public final class AlpnSocketAdapter extends ReflectiveSocketAdapter
{
	
	
	@IgnoreJRERequirement
	@Override
	public final String getSelectedProtocol(SSLSocket sslSocket)
	{
		// A null or empty protocol means none was negotiated, and both are reported as null.
		String selected = sslSocket.getApplicationProtocol();
		if( selected == null || selected.isEmpty() )
			return null;
		else return selected;
	}
	
	@SuppressLint("NewApi")
	@IgnoreJRERequirement
	@Override
	public final void configureTls(SSLSocket sslSocket, String host, List<Protocol> protocols) throws IOException
	{
		try
		{
			if( SSLSockets.isSupportedSocket(sslSocket) )
			{
				// Only sockets that SSLSockets recognizes go through Api24.prepareSocket; others
				// go straight to the parameter step.
				Api24.prepareSocket(sslSocket);
			}
			
			SSLParameters sslParameters = sslSocket.getSSLParameters();
			List<String> names = ProtocolNames.of(protocols);
			sslParameters.setApplicationProtocols((String[])names.toArray(new String[0]));
			// Changes to the parameters object take effect only once written back to the socket.
			sslSocket.setSSLParameters(sslParameters);
		}
		catch(IllegalArgumentException e)
		{
			// Wrapping turns this failure into a checked I/O error for callers.
			throw new IOException("Android internal error", e);
		}
	}
	
	
	public AlpnSocketAdapter(Class socketClass, Method firstMethod, Method secondMethod, Method thirdMethod, Method fourthMethod)
	{
		super(socketClass, firstMethod, secondMethod, thirdMethod, fourthMethod);
	}
}
