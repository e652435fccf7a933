package encoding;

import com.google.android.datatransport.Transformer;

/**
 * Stands in for Play Billing's log transformer: a billing log record (billinglog.zzfz) to its bytes.
 */
public final class LogTransformer implements Transformer<billinglog.zzfz, byte[]> {
    public static final LogTransformer INSTANCE = new LogTransformer();

    @Override
    public byte[] apply(billinglog.zzfz event) {
        return String.valueOf(event).getBytes(java.nio.charset.StandardCharsets.UTF_8);
    }
}
