/*
 * Stand-in for the Kotlin standard library's raw Result helpers, which Kotlin code outside the
 * library cannot call: rethrows the exception a failed result carries, and makes or reads a
 * failure in the raw form that resumed state machines receive.
 */
package unnamed;

import kotlin.Result;
import kotlin.ResultKt;

public final class ResultUnwrapper {
    private ResultUnwrapper() {
    }

    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }

    public static Object failure(Throwable exception) {
        return ResultKt.createFailure(exception);
    }

    public static Throwable exceptionOf(Object result) {
        return result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
    }
}
