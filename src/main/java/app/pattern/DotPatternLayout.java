/*
 * Describes a pattern's cell layout as a fixed sequence of split, splitCross and splitTriple calls
 * on the base drawing, chosen by kind and variant each time buildLayout runs. Kinds 0 to 4 each
 * have their own variant list, and any other kind falls back to two single-split variants. A kind
 * and variant pair with no matching case returns without making any call.
 */
package app.pattern;

import app.drawing.PatternDrawingBase;

// kind selects the layout family; variant selects the arrangement within that family.
public final class DotPatternLayout extends PatternDrawingBase {

    /**
     * Values 0 to 4 have their own branches; any other value uses the default branch.
     */
    public final int kind;
    public final int variant;

    /**
     * Arguments arrive as variant first, then frameKind, which is the reverse of the field order;
     * swapping them at a call site silently picks another layout.
     */
    public DotPatternLayout(int variant, int frameKind) {
        super(0);
        this.kind = frameKind;
        this.variant = variant;
    }

    @Override
    public final void buildLayout() {
        switch (this.kind) {
            // Seven variants, 0 to 6, each make three split calls; 0.33333334f and 0.6666667f are
            // the float values nearest 1/3 and 2/3.
            case 0: {
                switch (variant) {
                    case 0:
                        split(0.5f, 0.5f, 0, 1);
                        split(0.3f, 0.3f, 0, 2);
                        split(0.7f, 0.7f, 2, 2);
                        return;
                    case 1:
                        split(0.5f, 0.5f, 0, 2);
                        split(0.3f, 0.3f, 0, 1);
                        split(0.7f, 0.7f, 1, 1);
                        return;
                    case 2:
                        split(0.6666667f, 0.6666667f, 0, 1);
                        split(0.6666667f, 0.6666667f, 0, 2);
                        split(0.6666667f, 0.6666667f, 2, 2);
                        return;
                    case 3:
                        split(0.33333334f, 0.33333334f, 0, 1);
                        split(0.33333334f, 0.33333334f, 0, 2);
                        split(0.33333334f, 0.33333334f, 2, 2);
                        return;
                    case 4:
                        split(0.33333334f, 0.33333334f, 0, 1);
                        split(0.5f, 0.5f, 1, 1);
                        split(0.5f, 0.5f, 1, 2);
                        return;
                    case 5:
                        split(0.33333334f, 0.33333334f, 0, 2);
                        split(0.5f, 0.5f, 1, 2);
                        split(0.5f, 0.5f, 1, 1);
                        return;
                    case 6:
                        // Only variant 6 here passes two different fractions in each call.
                        split(0.7f, 0.3f, 0, 1);
                        split(0.3f, 0.5f, 0, 2);
                        split(0.5f, 0.7f, 2, 2);
                        return;
                    default:
                        return;
                }
            }
            // Four variants make one call each; only this kind uses splitCross and splitTriple.
            case 1: {
                switch (variant) {
                    case 0:
                        split(0.56f, 0.44f, 0, 1);
                        return;
                    case 1:
                        split(0.56f, 0.44f, 0, 2);
                        return;
                    case 2:
                        // splitCross takes four fractions and one int, unlike split, which takes
                        // two fractions and two ints.
                        splitCross(0.56f, 0.44f, 0.56f, 0.44f, 0);
                        return;
                    case 3:
                        splitTriple(0, 1, 2);
                        return;
                    default:
                        return;
                }
            }
            // Only variant 0 has a layout, made of six split calls; other variants make no calls.
            case 2: {
                if (variant == 0) {
                    split(0.33333334f, 0.33333334f, 0, 2);
                    split(0.5f, 0.5f, 1, 2);
                    split(0.5f, 0.5f, 0, 1);
                    split(0.33f, 0.33f, 1, 1);
                    split(0.5f, 0.5f, 3, 1);
                    split(0.5f, 0.5f, 2, 1);
                    return;
                }
                return;
            }
            // Two variants, each making five split calls.
            case 3: {
                switch (variant) {
                    case 0:
                        split(0.33333334f, 0.33333334f, 0, 2);
                        split(0.5f, 0.5f, 1, 2);
                        split(0.7f, 0.7f, 0, 1);
                        split(0.5f, 0.5f, 1, 1);
                        split(0.3f, 0.3f, 2, 1);
                        return;
                    case 1:
                        split(0.33333334f, 0.33333334f, 0, 1);
                        split(0.5f, 0.5f, 1, 1);
                        split(0.3f, 0.3f, 0, 2);
                        split(0.5f, 0.5f, 2, 2);
                        split(0.7f, 0.7f, 4, 2);
                        return;
                    default:
                        return;
                }
            }
            // Six variants make two split calls each; variants 0 to 3 pair a 0.5f, 0.5f call with
            // a 0.56f, 0.44f call, while variants 4 and 5 use 0.56f, 0.44f and its reverse, 0.44f,
            // 0.56f.
            case 4: {
                switch (variant) {
                    case 0:
                        split(0.5f, 0.5f, 0, 1);
                        split(0.56f, 0.44f, 0, 2);
                        return;
                    case 1:
                        split(0.5f, 0.5f, 0, 1);
                        split(0.56f, 0.44f, 1, 2);
                        return;
                    case 2:
                        split(0.5f, 0.5f, 0, 2);
                        split(0.56f, 0.44f, 0, 1);
                        return;
                    case 3:
                        split(0.5f, 0.5f, 0, 2);
                        split(0.56f, 0.44f, 1, 1);
                        return;
                    case 4:
                        split(0.44f, 0.56f, 0, 1);
                        split(0.56f, 0.44f, 0, 2);
                        return;
                    case 5:
                        split(0.56f, 0.44f, 0, 2);
                        split(0.44f, 0.56f, 1, 1);
                        return;
                    default:
                        return;
                }
            }
            // Any kind outside 0 to 4 lands here; variants 0 and 1 make the same single call as
            // kind 1 variants 0 and 1, and other variants make no calls.
            default:
                switch (variant) {
                    case 0:
                        split(0.56f, 0.44f, 0, 1);
                        return;
                    case 1:
                        split(0.56f, 0.44f, 0, 2);
                        return;
                }
                return;
        }
    }

}
