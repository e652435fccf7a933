/*
 * Checks a target against a constraint controller and sends the outcome to a result channel. On a
 * match it sends a success holding the controller's result; otherwise it sends the shared empty
 * result.
 */
package app.dispatch;

import app.result.ResultChannel;
import app.result.ResultSink;
import app.work.constraints.DispatchEmpty;
import app.work.constraints.DispatchResult;
import app.work.constraints.DispatchSuccess;

public final class ResultDispatcher {
    public final ResultChannel dispatcher;
    public final ConstraintController matcher;

    public ResultDispatcher(ConstraintController matcher, ResultChannel dispatcher) {
        this.matcher = matcher;
        this.dispatcher = dispatcher;
    }

    public final void dispatch(Object target) {
        // result() is called only after matches returns true.
        DispatchResult match = matcher.matches(target)
                ? new DispatchSuccess(matcher.result())
                : DispatchEmpty.INSTANCE;
        ((ResultSink) dispatcher).send(match);
    }
}
