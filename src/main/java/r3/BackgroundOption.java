package r3;

/**
 * One background of the "insta" (square fit) tool: a drawable or colour resource, or (isColor) a
 * colour value, with its label.
 */
public final class BackgroundOption {
    public int value;
    public String label;
    public boolean isColor;

    public BackgroundOption() {
    }

    public BackgroundOption(int value, String label) {
        this.value = value;
        this.label = label;
    }
}
