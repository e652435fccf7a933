/*
 * Stand-in for the collage (puzzle) library's layout base class that the shrinker merged in and the
 * tree does not hold: a layout describes how a frame is cut into photo areas. Only the members
 * app.pattern.DotPatternLayout calls: the constructor, buildLayout and the cut methods, which record
 * each cut.
 */
package app.drawing;

import java.util.ArrayList;
import java.util.List;

public abstract class PatternDrawingBase {
    /** One cut: the two ratios, the area it cuts and the direction code, as passed to split. */
    public static final class Cut {
        public final float firstRatio;
        public final float secondRatio;
        public final int area;
        public final int direction;

        Cut(float firstRatio, float secondRatio, int area, int direction) {
            this.firstRatio = firstRatio;
            this.secondRatio = secondRatio;
            this.area = area;
            this.direction = direction;
        }
    }

    public final int type;
    public final List<Cut> cuts = new ArrayList<>();

    public PatternDrawingBase(int type) {
        this.type = type;
    }

    public abstract void buildLayout();

    public void split(float firstRatio, float secondRatio, int area, int direction) {
        cuts.add(new Cut(firstRatio, secondRatio, area, direction));
    }

    /** A cross cut of one area: two ratios across, two down. */
    public void splitCross(float firstRatio, float secondRatio, float thirdRatio, float fourthRatio, int area) {
        cuts.add(new Cut(firstRatio, secondRatio, area, 1));
        cuts.add(new Cut(thirdRatio, fourthRatio, area, 2));
    }

    /** An area cut into three equal parts each way. */
    public void splitTriple(int area, int across, int down) {
        cuts.add(new Cut(1f / 3f, 2f / 3f, area, across));
        cuts.add(new Cut(1f / 3f, 2f / 3f, area, down));
    }
}
