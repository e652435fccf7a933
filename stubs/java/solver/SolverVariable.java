package solver;

/**
 * Stands in for ConstraintLayout's solver variable as a goal row prints it: its nine strengths.
 */
public class SolverVariable {
    public final float[] strengths = new float[9];
}
