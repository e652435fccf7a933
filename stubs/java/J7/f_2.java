package J7;

/**
 * Stands in for retrofit's Callback under its shrunk name: q hears a response, z a failure.
 */
public interface f_2 {
    void q(v_2 call, P_2 response);

    void z(v_2 call, Throwable t);
}
