/*
 * Suspend lambda used as a two-argument predicate: invoke builds a fresh copy through create that
 * binds the first argument as the current UiState, then runs invokeSuspend, which returns its
 * Boolean answer directly without suspending.
 */
package app.coroutines;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.photo.task.Preconditions;
import kotlin.coroutines.Continuation;

// Checks that the expected state is none of two special kinds and is the very instance passed in.
public final class SameStateCheck extends SuspendLambda implements Function2<Object, Object, Object> {

    public Object value;
    public final UiState expected;

    public SameStateCheck(UiState expected, Continuation continuation) {
        super(2, continuation);
        this.expected = expected;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SameStateCheck c = new SameStateCheck(expected, continuation);
        c.value = obj;
        return c;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SameStateCheck c = (SameStateCheck) create((UiState) obj, (Continuation) obj2);
        return c.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Preconditions.throwOnFailure(obj);
        UiState current = (UiState) value;
        UiState expectedState = this.expected;
        // Compares references, not equals: an equal but distinct UiState gives false, and an
        // expected TabClickListener or BrushChangeHandler gives false even when current is that
        // same instance.
        return !(expectedState instanceof TabClickListener) && !(expectedState instanceof BrushChangeHandler) && current == expectedState;
    }
}
