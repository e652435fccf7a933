package W6;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The editors' colour palette: swatch colours as "#RRGGBB" codes. */
public final class ColorPalette {
    private static final String[] CODES = {"#FFFFFF", "#000000", "#F44336", "#E91E63", "#9C27B0",
            "#673AB7", "#3F51B5", "#2196F3", "#03A9F4", "#00BCD4", "#009688", "#4CAF50", "#8BC34A",
            "#CDDC39", "#FFEB3B", "#FFC107", "#FF9800", "#FF5722", "#795548", "#9E9E9E", "#607D8B"};

    private ColorPalette() {
    }

    /** The same codes, as the brush view names them. */
    public static List<String> getColors() {
        return getColorCodes();
    }

    public static List<String> getColorCodes() {
        return new ArrayList<>(Arrays.asList(CODES));
    }
}
