/*
 * Stand-in for Compose's composer. Plain: each composition starts afresh, building a new node tree
 * through its NodeApplier and a new group table in its SlotEditor (inserting stays true, nothing
 * is skipped); remembered values are kept by position across compositions; composition locals are
 * kept as a stack of LocalsMaps; every restart group returns its RestartScope.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

public class UiComposer {
    public boolean inserting = true;
    public int compositeKeyHash;
    public SlotEditor writer = new SlotEditor();
    public boolean forceRecomposeScopes;
    public boolean sourceMarkersEnabled;
    public final Composition composition = new Composition();
    public NodeApplier applier = new NodeApplier(new UiNode());
    public final RememberTracker tracker = new RememberTracker();

    private final List<Object> slots = new ArrayList<>();
    private int slotIndex;
    private LocalsMap locals = LocalsMap.EMPTY;
    private final ArrayDeque<LocalsMap> outerLocals = new ArrayDeque<>();
    private final ArrayDeque<Integer> outerKeyHashes = new ArrayDeque<>();
    private final ArrayDeque<RestartScope> scopes = new ArrayDeque<>();

    // Starts a composition into root with the given locals; remembered values are read again
    // from the first position.
    public void startComposition(UiNode root, LocalsMap baseLocals) {
        writer = new SlotEditor();
        applier = new NodeApplier(root);
        slotIndex = 0;
        compositeKeyHash = 0;
        locals = baseLocals;
        outerLocals.clear();
        outerKeyHashes.clear();
        scopes.clear();
        startGroup(100, null);
    }

    public void endComposition() {
        end(false);
    }

    public boolean getSkipping() {
        return false;
    }

    public void skipToGroupEnd() {
        writer.skipToGroupEnd();
    }

    public void startGroup(int key, Object dataKey) {
        startGroup(key, dataKey, false);
    }

    private void startGroup(int key, Object dataKey, boolean isNode) {
        writer.startGroup(key, dataKey, isNode);
        outerKeyHashes.push(compositeKeyHash);
        compositeKeyHash = Integer.rotateLeft(compositeKeyHash, 3) ^ key;
    }

    public void startReplaceGroup(int key) {
        startGroup(key, null);
    }

    public void startRestartGroup(int key) {
        startGroup(key, null);
        scopes.push(new RestartScope());
    }

    public RestartScope endRestartGroup() {
        RestartScope scope = scopes.pop();
        end(false);
        return scope;
    }

    public void startReusableNode() {
        startGroup(125, null, true);
    }

    public void createNode(NodeConstructor constructor) {
        applier.down(constructor.invoke());
    }

    // Only reached when not inserting, which never happens here.
    public void useNode() {
        throw new IllegalStateException("Nodes are created afresh in every composition");
    }

    // Ends the open group; a node group also moves the applier back up to the node's parent.
    public void end(boolean isNode) {
        if (isNode) {
            applier.up();
        }
        writer.endGroup();
        compositeKeyHash = outerKeyHashes.pop();
    }

    // Runs block on the node being emitted, through the change operation that applies a block.
    public void apply(Object value, NodeSetter block) {
        BlockOperation.INSTANCE.execute(new OperationArgs(value, block), applier, writer, tracker);
    }

    // The value remembered at this position, or ComposerSentinels.empty when there is none yet.
    public Object rememberedValue() {
        if (slotIndex == slots.size()) {
            slots.add(ComposerSentinels.empty);
        }
        return slots.get(slotIndex++);
    }

    // Replaces the value that the last rememberedValue read.
    public void updateRememberedValue(Object value) {
        slots.set(slotIndex - 1, value);
    }

    public Object nextSlot() {
        return rememberedValue();
    }

    public void updateValue(Object value) {
        updateRememberedValue(value);
    }

    public Object consume(LocalKey key) {
        return locals.get(key);
    }

    public LocalsMap currentLocals() {
        return locals;
    }

    public void startProviders(ProvidedLocal[] values) {
        startGroup(201, GroupKeys.PROVIDER);
        outerLocals.push(locals);
        locals = locals.plus(values);
    }

    public void endProviders() {
        locals = outerLocals.pop();
        end(false);
    }

    // Nothing is skipped, so every parameter counts as changed.
    public boolean changed(Object value) {
        return true;
    }

    public boolean changed(long value) {
        return true;
    }

    public boolean changed(int value) {
        return true;
    }

    public boolean changed(float value) {
        return true;
    }

    public boolean changed(boolean value) {
        return true;
    }

    public boolean changedInstance(Object value) {
        return true;
    }
}
