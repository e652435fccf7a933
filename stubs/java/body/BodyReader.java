/*
 * Stand-in for OkHttp's ResponseBody.BomAwareReader: the body's bytes read as text in a charset.
 */
package body;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;

public final class BodyReader extends InputStreamReader {
    public BodyReader(InputStream source, Charset charset) {
        super(source, charset);
    }
}
