/*
 * OkHttp DNS resolver that returns every address the system lookup finds, with IPv4 addresses
 * moved ahead of IPv6 ones so connections try IPv4 first.
 */
package app.util;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Dns;

public class Ipv4FirstDns implements Dns {
    @Override
    public List<InetAddress> lookup(String hostname) throws UnknownHostException {
        if (hostname == null) {
            throw new UnknownHostException("hostname==null");
        } else {
            try {
                List<InetAddress> result = new ArrayList<>();
                InetAddress[] addresses = InetAddress.getAllByName(hostname);
                for (InetAddress address : addresses) {
                    if (address instanceof Inet4Address) {
                        // Each IPv4 address is inserted at the front, which reverses their
                        // relative order: [v4a, v6a, v4b] becomes [v4b, v4a, v6a].
                        result.add(0, address);
                    } else {
                        result.add(address);
                    }
                }
                return result;
            } catch (Exception e) {
                // Any failure, including an unknown host, is rethrown as UnknownHostException
                // carrying only the original message.
                UnknownHostException unknownHostException = new UnknownHostException(e.getMessage());
                throw unknownHostException;
            }
        }
    }
}
