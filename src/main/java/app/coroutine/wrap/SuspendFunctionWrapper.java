package app.coroutine.wrap;

import D5.d_2;
import F5.h_2;

import app.photo.task.f_2;

/**
 * Coroutine body that resumes with its input unchanged, wrapping the given completion.
 */
public final class SuspendFunctionWrapper extends h_2 {
    public SuspendFunctionWrapper(d_2 completion) {
        super(completion);
    }
    // rethrows a failed result, otherwise passes it through
    @Override
    public final Object invokeSuspend(Object value) {
        f_2.B(value);
        return value;
    }
}
