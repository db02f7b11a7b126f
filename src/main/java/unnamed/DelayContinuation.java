/*
 * Continuation for a suspended call into provider.delay: on resume it saves the result, sets the
 * sign bit of label while keeping its other bits, and re-enters delay with zero and itself.
 */
package unnamed;

public final class DelayContinuation extends Completion {
    public Object result;
    public int label;
    public final DelayProvider provider;

    public DelayContinuation(DelayProvider provider, Completion completion) {
        super(completion);
        this.provider = provider;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.provider.delay(0L, this);
    }
}
