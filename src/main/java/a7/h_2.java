/*
 * Puts four I/O exception classes into a set: interrupted I/O, unknown host, connect failure and
 * SSL. The static initializer builds one instance when the class loads.
 */
package a7;

import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.HashSet;

import javax.net.ssl.SSLException;

public final class h_2 implements I6.i_2 {
    public final HashSet a = new HashSet();

    static {
        new h_2();
    }

    public h_2() {
        for (Class exceptionClass : Arrays.asList(new Class[]{InterruptedIOException.class, UnknownHostException.class, ConnectException.class, SSLException.class})) {
            this.a.add(exceptionClass);
        }
    }
}
