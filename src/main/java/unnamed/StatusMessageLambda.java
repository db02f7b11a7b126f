/*
 * Runs one of three coroutine bodies chosen by variant; each instance is rebuilt through create
 * and started by invoke. Variant 0 reads the pending message key from a UI state holder, maps
 * known keys to localized strings, shows the text as a toast and then clears the message in the
 * view model. Variant 1 marks stack entries complete when they are neither in the navigator's
 * transition list nor in the exclusion list. Variant 2 starts two child tasks on the scope it
 * receives.
 */
package unnamed;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.MutableStateFlow;

import android.content.Context;
import android.widget.Toast;

import com.ledoukj.colorline.R;
import com.ledoukj.colorline.ui.ColorLineViewModel;

import java.util.List;
import java.util.Set;

public final class StatusMessageLambda extends SuspendLambdaBase implements ComposableFunction2 {
    // Selects which of the merged lambda bodies runs.
    public final int variant;
    /**
     * Holds the Context in variant 0 and the navigator in variant 1; in variant 2 it stays null
     * until create stores the incoming CoroutineScope here, which invokeSuspend then launches
     * into.
     */
    public Object receiver;
    public final Object target;
    public final Object source;

    public StatusMessageLambda(StateHolder entries, OverlayNavigator navigator, ObservableList exclusions, Continuation continuation) {
        super(2, continuation);
        this.variant = 1;
        this.source = entries;
        this.receiver = navigator;
        this.target = exclusions;
    }

    public StatusMessageLambda(LaunchTarget launchTarget, LaunchSource launchSource, Continuation continuation) {
        super(2, continuation);
        this.variant = 2;
        this.target = launchTarget;
        this.source = launchSource;
    }

    public StatusMessageLambda(Context context, ColorLineViewModel model, StateHolder uiState, Continuation continuation) {
        super(2, continuation);
        this.variant = 0;
        this.receiver = context;
        this.target = model;
        this.source = uiState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each branch rebuilds the same variant with the new continuation; only variant 2 keeps
        // the obj argument, and the other two ignore it.
        switch (this.variant) {
            case 0:
                return new StatusMessageLambda((Context) this.receiver, (ColorLineViewModel) this.target, (StateHolder) this.source, continuation);
            case 1:
                return new StatusMessageLambda((StateHolder) this.source, (OverlayNavigator) this.receiver, (ObservableList) this.target, continuation);
            default:
                StatusMessageLambda statusMessageLambda = new StatusMessageLambda((LaunchTarget) this.target, (LaunchSource) this.source, continuation);
                statusMessageLambda.receiver = obj;
                return statusMessageLambda;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Variants 0 and 1 discard the body's result and return Unit; variant 2 passes back what
        // invokeSuspend returns, the job of the second launch.
        switch (this.variant) {
            case 0:
                ((StatusMessageLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                ((StatusMessageLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            default:
                return ((StatusMessageLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        String structurallyEquivalentType;
        switch (this.variant) {
            case 0:
                Context context = (Context) this.receiver;
                ResultUnwrapper.throwOnFailure(obj);
                // A null message means there is nothing to show, so no toast appears and the state
                // is left untouched.
                structurallyEquivalentType = ((ColorLineUiState) ((StateHolder) this.source).getValue()).message;
                if (structurallyEquivalentType != null) {
                    switch (structurallyEquivalentType) {
                        case "leaderboard_failed":
                            structurallyEquivalentType = context.getString(R.string.leaderboard_failed);
                            break;
                        case "local_record_reset":
                            structurallyEquivalentType = context.getString(R.string.local_record_reset);
                            break;
                        case "name_error":
                            structurallyEquivalentType = context.getString(R.string.name_error);
                            break;
                        case "network_error":
                            structurallyEquivalentType = context.getString(R.string.network_error);
                            break;
                        case "offline_queued":
                            structurallyEquivalentType = context.getString(R.string.offline_queued);
                            break;
                        case "pending_sync_success":
                            structurallyEquivalentType = context.getString(R.string.pending_sync_success);
                            break;
                        case "server_unavailable":
                            structurallyEquivalentType = context.getString(R.string.server_unavailable);
                            break;
                        case "submit_failed":
                            structurallyEquivalentType = context.getString(R.string.submit_failed);
                            break;
                        case "submit_success":
                            structurallyEquivalentType = context.getString(R.string.submit_success);
                            break;
                        case "timeout_queued":
                            structurallyEquivalentType = context.getString(R.string.timeout_queued);
                            break;
                        // An unknown key is not translated, so the raw key string itself is shown;
                        // a message "foo" toasts "foo".
                        default:
                            break;
                    }
                    // The duration 0 is Toast.LENGTH_SHORT.
                    Toast.makeText(context, structurallyEquivalentType, 0).show();
                    // Clear the shown message from the UI state.
                    MutableStateFlow uiState = ((ColorLineViewModel) this.target).uiState;
                    Object value;
                    // compareAndSet retries with a fresh snapshot whenever another writer changed
                    // the state in between, so a concurrent update is copied forward instead of
                    // lost.
                    while (!uiState.compareAndSet(value = uiState.getValue(),
                            ColorLineUiState.copyWith((ColorLineUiState) value, 0, false, null, 0, null, null, false, null, false, null, null, 1535))) {}
                }
                return Unit.INSTANCE;
            case 1:
                ResultUnwrapper.throwOnFailure(obj);
                // The set is read once; each entry is checked against the current value of the
                // transition list and against the exclusion list.
                for (StackEntry entry : (Iterable<StackEntry>) (Set) ((StateHolder) this.source).getValue()) {
                    if (!((List) ((OverlayNavigator) this.receiver).getState().transitions.flow.getValue()).contains(entry) && !((ObservableList) this.target).contains(entry)) {
                        ((OverlayNavigator) this.receiver).getState().markComplete(entry);
                    }
                }
                return Unit.INSTANCE;
            default:
                ResultUnwrapper.throwOnFailure(obj);
                CoroutineScope coroutineScope = (CoroutineScope) this.receiver;
                // Both launches start undispatched, so each child runs on the calling thread until
                // its first suspension, and the first child starts before the second is created.
                BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.UNDISPATCHED, new ParallelTaskLambda((LaunchTarget) this.target, (LaunchSource) this.source, null, 1));
                return BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.UNDISPATCHED, new ParallelTaskLambda((LaunchTarget) this.target, (LaunchSource) this.source, null, 2));
        }
    }
}
