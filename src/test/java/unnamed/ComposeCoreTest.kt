// Tests of the composition helpers and the Compose stand-in's host view.
package unnamed

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.LinearLayout
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ComposeCoreTest {
    /**
     * A modifier that sets the view tag and prints as its name, so both dumps and view tags show
     * where each node ended up.
     */
    class Tag(val n: String) : ModifierElement(), ViewModifier {
        override fun applyTo(view: View) { view.tag = n }
        override fun toString() = n
    }

    /**
     * One composer serves every compose call in a test, so its slot state carries from one
     * composition to the next.
     */
    private val composer = UiComposer()
    /**
     * Composes block into a fresh root between startComposition and endComposition, with the given
     * locals provided.
     */
    private fun compose(locals: LocalsMap = LocalsMap.EMPTY, block: (UiComposer) -> Unit): UiNode {
        val root = UiNode()
        composer.startComposition(root, locals); block(composer); composer.endComposition()
        return root
    }
    /**
     * Emits a childless node with the empty layout policy carrying Tag(n).
     */
    private fun leaf(n: String) = ComposableFunction2 { k, _ -> ComposeNodes.emit(k as UiComposer, LayoutPolicy.EMPTY, Tag(n)) {} }
    /**
     * Prints a node's modifier followed by its children in parentheses, so a root with leaves a
     * and b prints as Modifier(a,b).
     */
    private fun dump(n: UiNode): String = n.modifier.toString() + if (n.children.isEmpty()) "" else n.children.joinToString(",", "(", ")") { dump(it) }
    /**
     * Opaque red in the packed layout: ARGB bytes in the high 32 bits.
     */
    private val red = 0xFFFF0000L shl 32

    @Test fun textStyleAndColourReachContent() {
        val seen = mutableListOf<Any>()
        val record = ComposableFunction2 { k, _ -> k as UiComposer; seen += k.consume(TextLocals.TEXT_STYLE); seen += (k.consume(ContentLocals.CONTENT_COLOR) as PackedColor).value; Unit }
        val local = LocalKey("default")
        val outer = LocalsMap.EMPTY.plus(arrayOf(TextLocals.TEXT_STYLE.provides(TextStyleSpec(null, 20f, 700)), local.provides("outer")))
        compose(outer) {
            ComposeUtils.ProvideTextStyle(red, TextStyleSpec(null, 12f, 0), record, it, 0)
            AnimatedContentLambda(red, local, ComposableFunction2 { k, ch -> seen += (k as UiComposer).consume(local); record.invoke(k, ch) }).invoke(it, 0)
        }
        // ProvideTextStyle merges onto the outer style: size 12 replaces 20 while weight 0 keeps
        // 700. Inside AnimatedContentLambda local reads its default, not "outer", and the text
        // style is 14 and 500 whatever was provided outside.
        assertEquals(listOf(TextStyleSpec(null, 12f, 700), red, "default", TextStyleSpec(null, 14f, 500), red), seen)
    }

    @Test fun slotsAndAnimatedContent() {
        assertEquals("Modifier(a,b)", dump(compose { ContentSlotLambda(leaf("a"), leaf("b"), 0).invoke(it, 0) }))
        assertEquals("Modifier(b)", dump(compose { ContentSlotLambda(null, leaf("b"), 0).invoke(it, 0) }))
        // A third argument of 1 wraps both slots in one extra node; a null first slot is simply
        // left out.
        assertEquals("Modifier(Modifier(a,b))", dump(compose { ContentSlotLambda(leaf("a"), leaf("b"), 1).invoke(it, 0) }))
        assertEquals("Modifier(m)", dump(compose { AnimatedContentLambda(MotionState(true), Tag("m"), 300, 0).invoke(it, 0) }))
        // A MotionState of true shows the modifier's node; false emits nothing under the root.
        assertEquals("Modifier", dump(compose { AnimatedContentLambda(MotionState(false), Tag("m"), 300, 0).invoke(it, 0) }))
        assertEquals("Modifier", dump(compose { ConfigDefaults.defaultConfig.invoke(it, 0) }))
        var changed = -1
        compose { ComposeUtils.invokeWithRecomposeScope(it, ComposableFunction2 { _, ch -> changed = ch as Int; Unit }) }
        // invokeWithRecomposeScope calls the block with changed flags of 1.
        assertEquals(1, changed)
    }

    @Test fun stateDrivenContentFollowsState() {
        val state = HostState("x")
        val seen = mutableListOf<Any?>()
        val content: Function3<Any?, Any?, Any?, Unit> = { v, k, _ -> seen += v; leaf("$v").invoke(k, 0) }
        // The content receives the state's current value, and its leaf ends up one node below the
        // root.
        assertEquals("Modifier(Modifier(x))", dump(compose { ComposeUtils.StateDrivenContent(state, content, it, 0) }))
        state.value.value = "y"
        // Changing the state's value and composing again passes the new value, "y".
        compose { ComposeUtils.StateDrivenContent(state, content, it, 0) }
        assertEquals(listOf("x", "y"), seen)
    }

    @Test fun compositionContextKeptWithMarks() {
        val local = LocalKey(0)
        fun once(v: Int) = compose(LocalsMap.EMPTY.plus(arrayOf(local.provides(v)))) {
            it.startReplaceGroup(5); seen += ComposeUtils.rememberCompositionContext(it); it.end(false)
        }
        once(1); once(2)
        // rememberCompositionContext returns the same context object on the second composition,
        // its locals updated to the newer value 2.
        assertSame(seen[0], seen[1])
        assertEquals(2, (seen[1].localScope.value as LocalsMap).get(local))
        val groups = composer.writer.groups
        assertTrue(groups[2 * 5 + 1] and GroupInfo.MARK != 0)
        // The remembering group carries the MARK flag; containsMark is true for groups 0 and 1 and
        // false for group 2.
        assertTrue(GroupInfo.containsMark(groups, 1) && GroupInfo.containsMark(groups, 0) && !GroupInfo.containsMark(groups, 2))
    }
    private val seen = mutableListOf<SharedCompositionContext>()

    @Test fun closeGroupsAndBlockOperation() {
        val writer = SlotEditor()
        val root = UiNode(); val n1 = UiNode(); val n2 = UiNode()
        val applier = NodeApplier(root).apply { down(n1); down(n2) }
        // Groups 0 to 3 are started nested, groups 1 and 3 as node groups, matching the applier's
        // two down calls.
        listOf(false, true, false, true).forEachIndexed { i, node -> writer.startGroup(i, null, node) }
        ComposeUtils.closeGroupsUntil(writer, applier, 2)
        // Closing back to group 2 ends groups 3 and 2; only group 3 is a node group, so the
        // applier climbs once, from n2 to n1.
        assertEquals(1, writer.parent); assertSame(n1, applier.current)
        ComposeUtils.closeGroupsUntil(writer, applier, 0)
        // Closing to 0 ends node group 1, which brings the applier up to root.
        assertEquals(0, writer.parent); assertSame(root, applier.current)

        BlockOperation.INSTANCE.execute(OperationArgs(7, NodeUpdaters.setCompositeKeyHash), applier, writer, RememberTracker())
        // The operation runs the block with value 7 on the applier's current node, which is root
        // at this point.
        assertEquals(7, root.compositeKeyHash)
        assertEquals(listOf("value", "block", "object2"), (0..2).map { BlockOperation.INSTANCE.getParameterName(it) })
    }

    @Test fun chainedOperator() {
        val a = Tag("a"); val b = Tag("b")
        val ab = ChainedOperator(a, b)
        // apply folds over a then b, accepts needs the predicate to hold for both, and a.then(b)
        // builds the same chain; swapping the order gives a chain that is not equal.
        assertEquals(listOf(a, b), ab.apply(emptyList<Any>(), ComposableFunction2 { acc, e -> (acc as List<*>) + e }))
        assertTrue(ab.accepts { true }); assertFalse(ab.accepts { it === a }); assertFalse(ab.accepts { it === b })
        assertEquals(ab, a.then(b)); assertNotEquals(ab, ChainedOperator(b, a))
        assertEquals(a.hashCode() + 31 * b.hashCode(), ab.hashCode())
        assertEquals("[a, b]", ab.toString())
    }

    @Test fun hostViewShowsTreeAndPainter() {
        val ctx: Context = RuntimeEnvironment.getApplication()
        val host = ComposeHostView(ctx)
        // A layout policy that creates a LinearLayout, so the row node appears as a real Android
        // view group.
        val row = object : LayoutPolicy() { override fun createView(context: Context) = LinearLayout(context) }
        var count = 2
        var seenCtx: Any? = null
        host.setContent { k, _ ->
            k as UiComposer
            seenCtx = k.consume(AndroidCompositionLocals_androidKt.LocalContext)
            ComposeNodes.emit(k, row, Tag("row")) { repeat(count) { leaf("c$it").invoke(k, 0) } }
            ComposeUtils.PainterImage(ImagePainter(ColorDrawable(0xFFFF0000.toInt())), Tag("img"), null, 0.5f, k, 0)
        }
        // LocalContext inside setContent gives the context the host view was built with.
        assertSame(ctx, seenCtx)
        val shown = host.getChildAt(0) as LinearLayout
        assertEquals(listOf("row", "c0", "c1"), listOf(shown.tag, shown.getChildAt(0).tag, shown.getChildAt(1).tag))
        val image = host.getChildAt(1)
        assertEquals("img", image.tag)
        // The image view's background is the painter's ColorDrawable colour.
        assertEquals(0xFFFF0000.toInt(), (image.background as ColorDrawable).color)
        // recompose runs the content lambda again, which reads count anew, so the row gains a
        // third child.
        count = 3; host.recompose()
        assertEquals(3, (host.getChildAt(0) as LinearLayout).childCount)
    }
}
