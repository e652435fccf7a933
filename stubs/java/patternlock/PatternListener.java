/*
 * Stand-in for the pattern-lock library's listener (the library is not served): called once a
 * pattern is drawn, with the dots in the order they were joined.
 */
package patternlock;

import java.util.ArrayList;

public interface PatternListener {
    void onPatternDetected(ArrayList pattern);
}
