package app.work.constraints;

/**
 * What a constraints check reports: DispatchEmpty (the constraints are met) or DispatchSuccess
 * (not met, with the reason).
 */
public abstract class DispatchResult {
}
