package encoding;

import com.google.android.datatransport.Transformer;

/**
 * Stands in for Play Billing's log transformer: a log event (a protobuf message) to its bytes.
 */
public final class LogTransformer implements Transformer<Object, byte[]> {
    public static final LogTransformer INSTANCE = new LogTransformer();

    @Override
    public byte[] apply(Object event) {
        return String.valueOf(event).getBytes(java.nio.charset.StandardCharsets.UTF_8);
    }
}
