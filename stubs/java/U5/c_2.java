package U5;

/**
 * Stands in for a kotlin-stdlib sequence under its shrunk name, as app.sequence.WrappedIterable
 * (the stdlib's Sequence.asIterable view) holds it: a kotlin.sequences.Sequence.
 */
public interface c_2 extends kotlin.sequences.Sequence {
}
