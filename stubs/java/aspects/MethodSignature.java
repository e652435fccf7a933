package aspects;

/**
 * Stands in for AspectJ's SignatureImpl as a join point's toString() reads it.
 */
public interface MethodSignature {
    String describe();
}
