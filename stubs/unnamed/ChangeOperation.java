/*
 * Stand-in for Compose's change operation: one change applied to the node tree, with its count
 * of int and object operands and its id.
 */
package unnamed;

public abstract class ChangeOperation {
    public final int ints;
    public final int objects;
    public final int id;

    public ChangeOperation(int ints, int objects, int id) {
        this.ints = ints;
        this.objects = objects;
        this.id = id;
    }

    public abstract void execute(OperationArgs operands, NodeApplier applier, SlotEditor slots, RememberTracker tracker);

    public String getParameterName(int n) {
        return "object" + n;
    }
}
