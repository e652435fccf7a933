/*
 * Second abstract component base, likewise passing null to BaseComponent's constructor.
 */
package component;

public abstract class SecondaryBase extends core.BaseComponent {
    protected SecondaryBase() {
        super(null);
    }
}
