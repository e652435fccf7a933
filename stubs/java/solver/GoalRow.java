package solver;

/**
 * Stands in for ConstraintLayout's priority goal row: the row a goal variable's accessor belongs to.
 */
public class GoalRow {
}
