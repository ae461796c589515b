/*
 * Sets and reads ALPN protocols on BouncyCastle JSSE sockets, and reports itself available when
 * BouncyCastleState says the provider is present.
 */
package net.selladex.alpn

import org.bouncycastle.jsse.BCSSLSocket
import sslplatform.BouncyCastleState
import sslsupport.AlpnSupport
import javax.net.ssl.SSLSocket

public class BouncyCastleSocketAdapter : SocketAdapter {
    override fun isSupported(socket: SSLSocket): Boolean {
        return socket is BCSSLSocket
    }

    override fun isAvailable(): Boolean {
        return BouncyCastleState.instance.isPresent()
    }

    override fun setProtocols(socket: SSLSocket, hostname: String?, protocols: List<*>) {
        // Non-BouncyCastle sockets are left untouched, with no error.
        if (isSupported(socket)) {
            val bcSocket = socket as BCSSLSocket
            val params = bcSocket.parameters
            params.applicationProtocols = AlpnSupport.protocolNames(protocols).toTypedArray()
            bcSocket.parameters = params
        }
    }

    override fun getSelectedProtocol(socket: SSLSocket): String? {
        // Unlike setProtocols this casts without checking, so it throws ClassCastException unless
        // isSupported is true for the socket.
        val bcSocket = socket as BCSSLSocket
        val protocol = bcSocket.applicationProtocol
        // An empty name maps to null, as in the Android adapter.
        return if (protocol == null || protocol == "") null else protocol
    }

    companion object {
        @JvmField
        val minApiVersion = AlpnSupport(18, 0)
        @JvmField
        val factory = BouncyCastleAdapterFactory()
    }
}
