/*
 * Contract for a component that takes a TextStyle to apply and can refresh its display afterward.
 */
package app.textstyle;

public interface StyleCallback {

    void applyStyle(TextStyle textStyle);

    void refresh();
}
