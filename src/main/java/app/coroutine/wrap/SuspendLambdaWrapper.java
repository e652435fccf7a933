package app.coroutine.wrap;

import D5.d_2;
import D5.i_2;
import F5.c_2;

import app.photo.task.f_2;

/**
 * Same pass-through body, built with an explicit context as well as the completion.
 */
public final class SuspendLambdaWrapper extends c_2 {
        // rethrows a failed result, otherwise passes it through
        @Override
        public final Object invokeSuspend(Object value) {
                f_2.B(value);
                return value;
        }

    public SuspendLambdaWrapper(d_2 completion, i_2 context) {
        super(completion, context);
    }
}
