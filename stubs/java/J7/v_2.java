package J7;

/**
 * Stands in for retrofit's OkHttpCall under its shrunk name: c turns the raw okhttp response into
 * a retrofit response.
 */
public interface v_2 {
    P_2 c(okhttp3.Response raw) throws java.io.IOException;
}
