/*
 * Tests of the platform helpers: focus bounds, saved-state handles, font loading,
 * navigation options and the navigator's transition completion.
 */
package unnamed;

import static org.junit.Assert.*;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Tests of ComposeUtils platform helpers, using a hand-made owner, nodes and bundles instead of a
 * running Compose hierarchy.
 */
@RunWith(RobolectricTestRunner.class)
public class PlatformHelpersTest {
    /**
     * Acts as both the registry owner and the ViewModelStore owner, so one object can fill both
     * extras keys. Tests set the lifecycle state directly, and the registry is seeded with a
     * restored bundle, or null for none.
     */
    static class Owner implements SavedStateRegistryOwner, ViewModelStoreOwner {
        final Lifecycle lifecycle = new Lifecycle();
        final SavedStateRegistry registry;
        final ViewModelStore store = new ViewModelStore();

        Owner(Bundle restored) {
            registry = new SavedStateRegistry(restored);
        }

        public Lifecycle getLifecycle() { return lifecycle; }
        public SavedStateRegistry getSavedStateRegistry() { return registry; }
        public ViewModelStore getViewModelStore() { return store; }
    }

    @Test
    public void focusBoundsMoveToRootCoordinatesAndNeedFocus() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        View view = new View(activity);
        root.addView(view);
        activity.setContentView(root);
        view.setTranslationX(100);
        view.setTranslationY(150);
        FocusNode rootNode = new FocusNode();
        FocusNode child = new FocusNode();
        // The owner finds the focused node through the root's activeChild, and bounds count only
        // once that child is focused.
        rootNode.activeChild = child;
        child.bounds = new FloatRect(10.7f, 5f, 20f, 30f);
        androidx.compose.ui.focus.FocusOwnerImpl owner = new androidx.compose.ui.focus.FocusOwnerImpl(rootNode);

        assertNull(ComposeUtils.computeFocusBounds(owner, view, root));
        child.focused = true;
        // The child bounds are shifted by the view's translation of 100 and 150 into root
        // coordinates: 10.7 + 100 = 110.7 ends as 110, and 5 + 150 = 155.
        assertEquals(new Rect(110, 155, 120, 180), ComposeUtils.computeFocusBounds(owner, view, root));
    }

    @Test
    public void matrixRoundTripKeepsCallersArrayAndInteropViewIsRequired() {
        float[] values = new float[16];
        for (int i = 0; i < 16; i++) values[i] = i + 1;
        float[] original = values.clone();
        android.graphics.Matrix matrix = new android.graphics.Matrix();
        ComposeUtils.setMatrix4x4(matrix, values);
        // setMatrix4x4 leaves the caller's array unchanged.
        assertArrayEquals(original, values, 0f);
        float[] back = new float[16];
        ComposeUtils.getMatrix4x4(matrix, back);
        // The 3x3 android.graphics.Matrix keeps only the 2D parts. Indices 2, 6, 8, 9, 11 and 14
        // come back as 0, and index 10 comes back as 1.
        assertArrayEquals(new float[] {1, 2, 0, 4, 5, 6, 0, 8, 0, 0, 1, 0, 13, 14, 0, 16}, back, 0f);

        ComposeNode node = new ComposeNode();
        node.layoutNode = new UiNode();
        // A layout node with no interop view holder makes requireInteropView throw, while one with
        // a holder returns its view.
        assertThrows(IllegalStateException.class, () -> ComposeUtils.requireInteropView(node));
        View view = new View(RuntimeEnvironment.getApplication());
        node.layoutNode.interopViewHolder = new InteropViewHolder(view);
        assertSame(view, ComposeUtils.requireInteropView(node));
    }

    @Test
    public void attachRunsOncePerRegistryAndOnlyBeforeStarted() {
        Owner owner = new Owner(null);
        owner.lifecycle.currentState = LifecycleState.CREATED;
        ComposeUtils.attachSavedStateHandlesProvider(owner);
        SavedStateProviderBase first = owner.registry.getHandlesProvider();
        assertNotNull(first);
        ComposeUtils.attachSavedStateHandlesProvider(owner);
        // A second attach keeps the first provider instead of replacing it.
        assertSame(first, owner.registry.getHandlesProvider());

        Owner started = new Owner(null);
        started.lifecycle.currentState = LifecycleState.STARTED;
        // Once the lifecycle is STARTED, attaching throws and no provider is registered.
        assertThrows(IllegalArgumentException.class, () -> ComposeUtils.attachSavedStateHandlesProvider(started));
        assertNull(started.registry.getHandlesProvider());
    }

    @Test
    public void handlesAreRestoredPerKeyWithDefaultArgs() {
        Bundle saved = new Bundle();
        saved.putInt("score", 42);
        Bundle byKey = new Bundle();
        byKey.putBundle("vm1", saved);
        Bundle restored = new Bundle();
        // The restored state nests handle bundles under SavedStateHandlesProvider.KEY, each keyed
        // by its view model key.
        restored.putBundle(SavedStateHandlesProvider.KEY, byKey);
        Owner owner = new Owner(restored);
        ComposeUtils.attachSavedStateHandlesProvider(owner);

        SavedStateExtras extras = new SavedStateExtras();
        extras.map.put(ComposeUtils.savedStateRegistryOwnerKey, owner);
        // With only the registry owner the call throws, and adding the store owner alone is still
        // not enough.
        assertThrows(IllegalArgumentException.class, () -> ComposeUtils.createSavedStateHandleFromExtras(extras));
        extras.map.put(ComposeUtils.viewModelStoreOwnerKey, owner);
        assertThrows(IllegalArgumentException.class, () -> ComposeUtils.createSavedStateHandleFromExtras(extras));
        Bundle defaults = new Bundle();
        defaults.putString("name", "ann");
        defaults.putInt("score", 1);
        extras.map.put(ComposeUtils.defaultArgsKey, defaults);
        extras.map.put(CoroutineKeys.VIEW_MODEL_KEY, "vm1");

        SavedStateHandle handle = ComposeUtils.createSavedStateHandleFromExtras(extras);
        // The restored 42 wins over the default score of 1, while name comes only from the
        // defaults.
        assertEquals(42, handle.get("score"));
        assertEquals("ann", handle.get("name"));
        // The same extras return the same handle, which is kept in the owner's SavedStateHandleVM
        // under "vm1".
        assertSame(handle, ComposeUtils.createSavedStateHandleFromExtras(extras));
        assertSame(handle, ComposeUtils.getSavedStateHandleVM(owner).handles.get("vm1"));

        extras.map.put(CoroutineKeys.VIEW_MODEL_KEY, "vm2");
        SavedStateHandle other = ComposeUtils.createSavedStateHandleFromExtras(extras);
        // "vm2" has no restored bundle, so its score falls back to the default 1.
        assertEquals(1, other.get("score"));
    }

    @Test
    public void fontLoadFetchesAQueryAndKindOneTurnsThrowsIntoCode() throws Exception {
        FontFetchResult ok = (FontFetchResult) new FontLoadCallable("id", RuntimeEnvironment.getApplication(),
                new FontQuery("serif"), 0, 0).call();
        assertEquals(0, ok.code);
        assertNotNull(ok.typeface);

        FontFetchResult failed = (FontFetchResult) new FontLoadCallable("id", RuntimeEnvironment.getApplication(),
                new FontQuery("serif"), 0, 1).call();
        assertEquals(-3, failed.code);
        assertNull(failed.typeface);
    }

    @Test
    public void navOptionsRouteWinsOverIdWithItsHash() {
        // When a route is set, popUpToId becomes the hash of the route's deep-link form and the id
        // 7 is dropped.
        NavigationOptions byRoute = ComposeUtils.buildNavOptions(b -> {
            NavigationOptionsBuilder builder = (NavigationOptionsBuilder) b;
            builder.popUpToId = 7;
            builder.popUpToRoute = "home";
            builder.inclusive = true;
            return Unit.INSTANCE;
        });
        assertEquals("android-app://androidx.navigation/home".hashCode(), byRoute.popUpToId);
        assertEquals("home", byRoute.popUpToRoute);
        assertTrue(byRoute.popUpToInclusive);

        NavigationOptions byId = ComposeUtils.buildNavOptions(b -> {
            ((NavigationOptionsBuilder) b).popUpToId = 7;
            return Unit.INSTANCE;
        });
        // With no route, the given id is kept and popUpToRoute stays null.
        assertEquals(7, byId.popUpToId);
        assertNull(byId.popUpToRoute);
    }

    @Test
    public void entriesNeitherInTransitionNorExcludedAreMarkedComplete() {
        StackEntry moving = new StackEntry();
        StackEntry excluded = new StackEntry();
        StackEntry settled = new StackEntry();
        NavigatorState state = new NavigatorState();
        // moving is the only entry in transition, excluded is the only one in exclusions, and
        // settled is in neither.
        state.transitions.flow.setValue(List.of(moving));
        ObservableList exclusions = new ObservableList();
        exclusions.add(excluded);
        StateHolder entries = new StateHolder(new HashSet<>(Arrays.asList(moving, excluded, settled)));

        new StatusMessageLambda(entries, new OverlayNavigator(state), exclusions, null)
                .invoke(CoroutineScopeKt.CoroutineScope(Dispatchers.getUnconfined()), null);

        // Only the entry in neither set is marked complete.
        assertTrue(settled.transitionComplete);
        assertFalse(moving.transitionComplete);
        assertFalse(excluded.transitionComplete);
    }
}
