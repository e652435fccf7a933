package e2;

import java.io.IOException;

/**
 * Stands in for the download library's HTTP failure under its shrunk name: the response code and
 * what went wrong.
 */
public class f_2 extends IOException {
    public final int responseCode;

    public f_2(int responseCode, String message) {
        super(message);
        this.responseCode = responseCode;
    }
}
