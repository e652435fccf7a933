package trackers;

/**
 * Stands in for WorkManager's ConstraintTracker as its listeners read it: the value it tracks now.
 */
public interface ValueTracker {
    Object getCurrentValue();
}
