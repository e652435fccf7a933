/*
 * Abstract component base whose constructor always passes null to BaseComponent.
 */
package component;

public abstract class PrimaryBase extends core.BaseComponent {
    protected PrimaryBase() {
        super(null);
    }
}
