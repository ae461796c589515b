/*
 * Configures ALPN on Conscrypt sockets through Conscrypt's static helpers, with availability taken
 * from ConscryptState.
 */
package net.selladex.alpn

import org.conscrypt.Conscrypt
import sslplatform.ConscryptState
import sslsupport.AlpnSupport
import javax.net.ssl.SSLSocket

public class ConscryptSocketAdapter : SocketAdapter {

    override fun isSupported(socket: SSLSocket): Boolean {
        return Conscrypt.isConscrypt(socket)
    }

    override fun isAvailable(): Boolean {
        return ConscryptState.available
    }

    override fun setProtocols(socket: SSLSocket, hostname: String?, protocols: List<*>) {
        if (isSupported(socket)) {
            // Session tickets are turned on together with ALPN, and only for Conscrypt sockets;
            // other sockets are ignored.
            Conscrypt.setUseSessionTickets(socket, true)
            Conscrypt.setApplicationProtocols(socket,
                AlpnSupport.protocolNames(protocols).toTypedArray())
        }
    }

    override fun getSelectedProtocol(socket: SSLSocket): String? {
        // Non-Conscrypt sockets give null; Conscrypt's result is returned as is, with no
        // empty-string check.
        return if (isSupported(socket)) Conscrypt.getApplicationProtocol(socket) else null
    }

    companion object {
        @JvmField
        val minApiVersion = AlpnSupport(19, 0)
        @JvmField
        val factory = ConscryptAdapterFactory()
    }
}
