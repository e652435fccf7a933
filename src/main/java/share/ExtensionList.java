/*
 * ArrayList subclass with no added members, holding raw, untyped elements.
 */
package share;

import java.util.ArrayList;

public final class ExtensionList extends ArrayList {
}
