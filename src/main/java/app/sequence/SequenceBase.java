/*
 * Abstract subclass of l with no members, extended by SequenceUtilsKt.
 */
package app.sequence;

import u6.l;

public abstract class SequenceBase extends l {
}
