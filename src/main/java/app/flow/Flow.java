/*
 * Joins both contracts: a Flow can be collected from and emitted into.
 */
package app.flow;

public interface Flow extends Collectable, Emitter {
}
