/*
 * Change operation that applies a stored block to the applier's current node, with operand 0 as
 * the value and operand 1 as the two-argument block.
 */
package unnamed;

public final class BlockOperation extends ChangeOperation {
    public static final BlockOperation INSTANCE = new BlockOperation(0, 2, 1);

    public BlockOperation(int i, int i1, int i2) {
        super(i, i1, i2);
    }

    @Override
    public final void execute(OperationArgs operands, NodeApplier applier, SlotEditor slots, RememberTracker tracker) {
        // The block receives the current node first and the value second; an operand 1 that is not
        // such a function fails the cast.
        Object value = operands.getObject(0);
        ((ComposableFunction2) operands.getObject(1)).invoke(applier.getCurrent(), value);
    }

    @Override
    public final String getParameterName(int n) {
        // Slots 0 and 1 get fixed names, and any other index is left to the superclass.
        if (n == 0) {
            return "value";
        }
        if (n == 1) {
            return "block";
        }
        return super.getParameterName(n);
    }
}
