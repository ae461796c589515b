/*
 * Applies and reads ALPN protocol choices on sockets that the platform SSLSockets class accepts.
 * Availability is tied to minApiVersion, and protocol names come from AlpnSupport.protocolNames.
 */
package net.selladex.alpn

import android.net.ssl.SSLSockets
import sslcompat.SslSocketCompat
import sslsupport.AlpnSupport
import sslsupport.SslSupport
import java.io.IOException
import javax.net.ssl.SSLSocket

public class AndroidSocketAdapter : SocketAdapter {
    override fun isSupported(socket: SSLSocket): Boolean {
        return SSLSockets.isSupportedSocket(socket)
    }

    override fun isAvailable(): Boolean {
        return minApiVersion.isPlatformSupported()
    }

    override fun setProtocols(socket: SSLSocket, hostname: String?, protocols: List<*>) {
        try {
            SslSocketCompat.configure(socket)
            val sslParameters = socket.sslParameters
            val names = AlpnSupport.protocolNames(protocols)
            sslParameters.applicationProtocols = names.toTypedArray()
            socket.sslParameters = sslParameters
        } catch (iae: IllegalArgumentException) {
            // Wraps argument errors from the socket so callers see a single IOException type, with
            // the original kept as its cause.
            throw IOException("Android internal error", iae)
        }
    }

    override fun getSelectedProtocol(socket: SSLSocket): String? {
        val protocol = socket.applicationProtocol
        // An empty string and null both mean no protocol was chosen, so both return null.
        return if (protocol == null || protocol == "") {
            null
        } else {
            protocol
        }
    }

    companion object {
        @JvmField
        val minApiVersion = SslSupport(16, 0)
    }
}
