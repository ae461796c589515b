/*
 * Resolves a fixed host name and returns its address, or null when resolution throws
 * UnknownHostException.
 */
package ads;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.concurrent.Callable;

public final class ReachabilityProbe implements Callable<InetAddress> {
    @Override
    public final InetAddress call() {
        try {
            return InetAddress.getByName("google.com");
        } catch (UnknownHostException unused) {
            return null;
        }
    }
}
