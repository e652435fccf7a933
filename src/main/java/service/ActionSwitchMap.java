package service;

/**
 * The switch table the compiler made for the banner loader's switch over the ad network enum: the
 * only network, ordinal 0, maps to branch 1.
 */
public final class ActionSwitchMap {
    public static final int[] $SwitchMap$i4$a = {1};

    private ActionSwitchMap() {
    }
}
