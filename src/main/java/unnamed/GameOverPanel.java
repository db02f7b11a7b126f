/*
 * Renders a game-over panel as a composable. It is a column with a gradient background holding, in
 * order: a best-score row, a row of submit, leaderboard and info buttons, a caption, an optional
 * pending-submissions row, and then one of a spinner, a raw error message or a localized error
 * chosen by key. All displayed state comes from the final fields set in the constructor, so
 * showing different values needs a new instance. Every layout node is emitted in the same order:
 * measure policy, locals, composite key hash, modifier, children, then end(true).
 */
package unnamed;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.ledoukj.colorline.R;

import java.util.List;

public final class GameOverPanel implements ComposableFunction2 {
    /**
     * Number of queued submissions. Only a value above zero adds the row with the count text and
     * the dismiss button; zero or negative shows nothing.
     */
    public final int pendingCount;
    /**
     * When true, a centered spinner is shown and both errorMessage and errorKey are ignored.
     */
    public final boolean isLoading;
    /**
     * Shown verbatim when not loading. A non-null value takes precedence over errorKey.
     */
    public final String errorMessage;
    /**
     * Looked up only when not loading and errorMessage is null. Four known keys map to their own
     * string resources; any other non-null key falls back to leaderboard_failed.
     */
    public final String errorKey;
    public final Function0 onScoreClick;
    /**
     * Shown as the best-score text. It must be positive for the submit button's boolean argument
     * to be true.
     */
    public final int score;
    /**
     * When true, the submit and dismiss buttons both receive false as their boolean argument.
     */
    public final boolean isSubmitted;
    public final Function0 onLeaderboardClick;
    public final Function0 onInfoClick;
    /**
     * Unlike the other callbacks this is an ActionHandler. It is wrapped in a ClickLambda of kind
     * 4 before it reaches the submit button.
     */
    public final Function0 onSubmit;
    public final Function0 onDismiss;

    public GameOverPanel(int pendingCount, boolean isLoading, String errorMessage, String errorKey, Function0 onScoreClick, int score, boolean isSubmitted, Function0 onLeaderboardClick, Function0 onInfoClick, Function0 onSubmit, Function0 onDismiss) {
        this.pendingCount = pendingCount;
        this.isLoading = isLoading;
        this.errorMessage = errorMessage;
        this.errorKey = errorKey;
        this.onScoreClick = onScoreClick;
        this.score = score;
        this.isSubmitted = isSubmitted;
        this.onLeaderboardClick = onLeaderboardClick;
        this.onInfoClick = onInfoClick;
        this.onSubmit = onSubmit;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UiComposer composer = (UiComposer) obj;
        int changed = (Integer) obj2;
        AlignmentSpec centerAlignment = Alignments.center;
        // Bits 0–1 equal to 2 mean the caller reports no changed parameters. If the composer is
        // also skipping, the whole panel group is reused without re-emitting anything.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            FillElement fillElement = androidx.compose.foundation.layout.SizeKt.FillWholeMaxSize;
            PackedColor startColor = new PackedColor(ComposeUtils.toColorRgbPacked(4294963670L));
            // The two packed color constants become the gradient's start and end stops.
            List list = CollectionsKt.listOf(startColor, new PackedColor(ComposeUtils.toColorRgbPacked(4293128957L)));
            long start = ErrorHandler.offset(0.0f, 0.0f);
            // Start and end share x = 0 and the end y is infinite, so the gradient runs straight
            // down the panel.
            long end = ErrorHandler.offset(0.0f, Float.POSITIVE_INFINITY);
            UiModifier backgroundModifier = androidx.compose.foundation.BackgroundKt.background(fillElement, new GradientBrush(list, start, end));
            InsetsValue insets = InsetsLookup.current(composer).insets;
            // The background modifier is wrapped with the current composer's insets, then passed
            // with 16f to padding. The result is the outer column's modifier.
            UiModifier cardModifier = androidx.compose.foundation.layout.PaddingKt.padding(ModifierUtils.withInsets(backgroundModifier, new InsetsWrapper(insets, 5)), 16.0f);
            // Outer column with 12f spacing between its children.
            ColumnPolicy centerVertical = ColumnPolicies.columnMeasurePolicy(new SpacedArrangement(12f), Alignments.columnAlignment, composer, 6);
            // The key hash and locals are captured before the node starts, so they describe the
            // position where this node is inserted.
            int columnKeyHash = composer.compositeKeyHash;
            LocalsMap stackState = composer.currentLocals();
            UiModifier contentModifier = ModifierUtils.materialize(composer, cardModifier);
            NodeConstructor layoutNode = NodeUpdaters.constructor;
            // On first composition a new node is built from layoutNode; on recomposition the
            // existing node is reused. Either way, the same setter sequence must follow so the
            // slot table stays aligned.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(layoutNode);
            } else {
                composer.useNode();
            }
            NodeSetter setVerticalMeasurePolicy = NodeUpdaters.setMeasurePolicy;
            NodeUpdater.set(composer, setVerticalMeasurePolicy, centerVertical);
            NodeSetter setVerticalDensity = NodeUpdaters.setLocals;
            NodeUpdater.set(composer, setVerticalDensity, stackState);
            NodeSetter setVerticalModifier = NodeUpdaters.setCompositeKeyHash;
            // The key hash is written only when inserting or when the remembered value differs
            // from the current hash. This avoids redundant writes on recomposition.
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), columnKeyHash)) {
                Helpers.updateCompositeKeyHash(columnKeyHash, composer, columnKeyHash, setVerticalModifier);
            }
            NodeSetter setModifier = NodeUpdaters.setModifier;
            NodeUpdater.set(composer, setModifier, contentModifier);
            FillElement wrapModifier = androidx.compose.foundation.layout.SizeKt.FillWholeMaxWidth;
            ArrangementValue endAlignment = ModifierUtils.rowArrangement;
            RowAlignment topAlignment = Alignments.rowAlignment;
            // Score row, using FillWholeMaxWidth as its modifier and passing 54 as flags. The same
            // arrangement, alignment and modifier are reused for the pending row below.
            RowPolicy centerTopAlignedColumn = RowPolicies.rowMeasurePolicy(endAlignment, topAlignment, composer, 54);
            int scoreRowKeyHash = composer.compositeKeyHash;
            LocalsMap finalStackState = composer.currentLocals();
            UiModifier resizeContentModifier = ModifierUtils.materialize(composer, wrapModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(layoutNode);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, setVerticalMeasurePolicy, centerTopAlignedColumn);
            NodeUpdater.set(composer, setVerticalDensity, finalStackState);
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), scoreRowKeyHash)) {
                Helpers.updateCompositeKeyHash(scoreRowKeyHash, composer, scoreRowKeyHash, setVerticalModifier);
            }
            NodeUpdater.set(composer, setModifier, resizeContentModifier);
            // The score button draws the shared scoreButtonContent. Its boolean argument is the
            // constant false, as for the leaderboard and info buttons, whereas submit and dismiss
            // compute theirs from state.
            ValueEquality.button(this.onScoreClick, null, false, null, null, null, null, ErrorHandler.scoreButtonContent, composer, 805306368, 510);
            String labelText = StringResources.stringResource(R.string.best_score_label, composer);
            // The score is converted with String.valueOf, so 1250 shows as "1250" next to the
            // localized label.
            GameTexts.scoreLabel(labelText, String.valueOf(this.score), composer, 0);
            // Closes the score row node. Every end(true) pairs with a startReusableNode, and every
            // end(false) pairs with a startReplaceGroup.
            composer.end(true);
            // Button row with 10f spacing between buttons.
            RowPolicy spaceBetweenEndLayout = RowPolicies.rowMeasurePolicy(new SpacedArrangement(10f), Alignments.buttonRowAlignment, composer, 6);
            int buttonRowKeyHash = composer.compositeKeyHash;
            LocalsMap buttonRowLocals = composer.currentLocals();
            UiModifier buttonRowModifier = ModifierUtils.materialize(composer, EmptyModifier.INSTANCE);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(layoutNode);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, setVerticalMeasurePolicy, spaceBetweenEndLayout);
            NodeUpdater.set(composer, setVerticalDensity, buttonRowLocals);
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), buttonRowKeyHash)) {
                Helpers.updateCompositeKeyHash(buttonRowKeyHash, composer, buttonRowKeyHash, setVerticalModifier);
            }
            NodeUpdater.set(composer, setModifier, buttonRowModifier);
            // The remembered slot holds ComposerSentinels.empty only on first composition. The
            // wrapper is created and stored then, and later passes hand the button the same
            // handler object.
            Object submitButtonRef = composer.rememberedValue();
            if (submitButtonRef == ComposerSentinels.empty) {
                submitButtonRef = new ClickLambda(this.onSubmit, 4);
                composer.updateRememberedValue(submitButtonRef);
            }
            Function0 submitClickHandler = (Function0) submitButtonRef;
            // The boolean is score > 0 && !isSubmitted. For example, score 0 gives false, score 40
            // with isSubmitted false gives true, and score 40 after submission gives false.
            ValueEquality.primaryButton(submitClickHandler, null, this.score > 0 && !this.isSubmitted, null, null, null, null, null, ErrorHandler.submitButtonContent, composer, 805306374, 506);
            ValueEquality.button(this.onLeaderboardClick, null, false, null, null, null, null, ErrorHandler.leaderboardButtonContent, composer, 805306368, 510);
            ValueEquality.button(this.onInfoClick, null, false, null, null, null, null, ErrorHandler.infoButtonContent, composer, 805306368, 510);
            // Closes the button row before the caption, so the caption sits in the outer column.
            composer.end(true);
            String infoDescription = StringResources.stringResource(R.string.leaderboard_info, composer);
            LocalKey textStyleLocal = TypographyLocals.localTypography;
            // The caption text uses the caption style read from the current typography local.
            TextComposables.text(infoDescription, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, ((TypographySet) composer.consume(textStyleLocal)).captionStyle, composer, 0, 65534);
            // Each branch opens a replace group with its own key, even the empty else branch. This
            // lets the composer tell the two layouts apart when pendingCount crosses zero.
            if (this.pendingCount > 0) {
                composer.startReplaceGroup(965909157);
                RowPolicy resizeMeasurePolicy = RowPolicies.rowMeasurePolicy(endAlignment, topAlignment, composer, 54);
                int pendingRowKeyHash = composer.compositeKeyHash;
                LocalsMap stateContent = composer.currentLocals();
                UiModifier content = ModifierUtils.materialize(composer, wrapModifier);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(layoutNode);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(composer, setVerticalMeasurePolicy, resizeMeasurePolicy);
                NodeUpdater.set(composer, setVerticalDensity, stateContent);
                if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), pendingRowKeyHash)) {
                    Helpers.updateCompositeKeyHash(pendingRowKeyHash, composer, pendingRowKeyHash, setVerticalModifier);
                }
                NodeUpdater.set(composer, setModifier, content);
                composer.consume(AndroidCompositionLocals_androidKt.LocalConfiguration);
                // The string is read through the Context's resources so pendingCount can be passed
                // as a format argument. For example, 3 is substituted into
                // pending_submission_count.
                String pendingCountText = ((Context) composer.consume(AndroidCompositionLocals_androidKt.LocalContext)).getResources().getString(R.string.pending_submission_count, Integer.valueOf(this.pendingCount));
                TextComposables.text(pendingCountText, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, ((TypographySet) composer.consume(textStyleLocal)).captionStyle, composer, 0, 65534);
                // Dismiss gets !isSubmitted as its boolean and draws dismissButtonContent.
                ValueEquality.button(this.onDismiss, null, !this.isSubmitted, null, null, null, null, ErrorHandler.dismissButtonContent, composer, 805306368, 506);
                composer.end(true);
                // end(true) closes the pending row node, then end(false) closes its replace group.
                composer.end(false);
            } else {
                composer.startReplaceGroup(966554949);
                composer.end(false);
            }
            // Precedence is isLoading first, then errorMessage, then errorKey. At most one of
            // spinner, raw error or keyed error is shown.
            if (this.isLoading) {
                composer.startReplaceGroup(1278106936);
                UiModifier spinnerModifier = ModifierExtras.toModifier(wrapModifier);
                // A box with center alignment holds the progress indicator.
                BoxPolicy spinnerMeasurePolicy = BoxPolicies.boxMeasurePolicy(centerAlignment, false);
                int spinnerStateHash = composer.compositeKeyHash;
                LocalsMap spinnerState = composer.currentLocals();
                UiModifier spinnerContent = ModifierUtils.materialize(composer, spinnerModifier);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(layoutNode);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(composer, setVerticalMeasurePolicy, spinnerMeasurePolicy);
                NodeUpdater.set(composer, setVerticalDensity, spinnerState);
                if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), spinnerStateHash)) {
                    Helpers.updateCompositeKeyHash(spinnerStateHash, composer, spinnerStateHash, setVerticalModifier);
                }
                NodeUpdater.set(composer, setModifier, spinnerContent);
                ProgressIndicators.circularProgress(null, 0L, 0.0f, 0L, 0, composer, 0);
                composer.end(true);
                composer.end(false);
            } else {
                // The raw message is shown through GameTexts.errorText without any resource
                // lookup.
                String str = this.errorMessage;
                if (str != null) {
                    composer.startReplaceGroup(1278112907);
                    GameTexts.errorText(str, ModifierExtras.toModifier(wrapModifier), composer, 0);
                    composer.end(false);
                } else {
                    String str2 = this.errorKey;
                    if (str2 != null) {
                        composer.startReplaceGroup(1278116863);
                        UiModifier errorModifier = ModifierExtras.toModifier(wrapModifier);
                        BoxPolicy errorMeasurePolicy = BoxPolicies.boxMeasurePolicy(centerAlignment, false);
                        int errorStateHash = composer.compositeKeyHash;
                        LocalsMap errorState = composer.currentLocals();
                        UiModifier errorContent = ModifierUtils.materialize(composer, errorModifier);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(layoutNode);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(composer, setVerticalMeasurePolicy, errorMeasurePolicy);
                        NodeUpdater.set(composer, setVerticalDensity, errorState);
                        if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), errorStateHash)) {
                            Helpers.updateCompositeKeyHash(errorStateHash, composer, errorStateHash, setVerticalModifier);
                        }
                        NodeUpdater.set(composer, setModifier, errorContent);
                        // str2 is replaced by the localized text. For example, "timeout_queued"
                        // becomes R.string.timeout_queued, and "quota" or any other unknown key
                        // becomes R.string.leaderboard_failed. Each case has its own replace group
                        // key, so switching keys replaces the group.
                        switch (str2) {
                            case "network_error":
                                composer.startReplaceGroup(1671188244);
                                str2 = StringResources.stringResource(R.string.network_error, composer);
                                composer.end(false);
                                break;
                            case "server_unavailable":
                                composer.startReplaceGroup(1671190521);
                                str2 = StringResources.stringResource(R.string.server_unavailable, composer);
                                composer.end(false);
                                break;
                            case "offline_queued":
                                composer.startReplaceGroup(1671183925);
                                str2 = StringResources.stringResource(R.string.offline_queued, composer);
                                composer.end(false);
                                break;
                            case "timeout_queued":
                                composer.startReplaceGroup(1671186101);
                                str2 = StringResources.stringResource(R.string.timeout_queued, composer);
                                composer.end(false);
                                break;
                            default:
                                composer.startReplaceGroup(1671192441);
                                str2 = StringResources.stringResource(R.string.leaderboard_failed, composer);
                                composer.end(false);
                                break;
                        }
                        // str2 now holds the resolved resource text, not the original key.
                        TextComposables.text(str2, null, 0L, 0L, null, 0L, null, new TextAlignValue(3), 0L, 0, false, 0, 0, null, composer, 0, 130558);
                        composer.end(true);
                        composer.end(false);
                    } else {
                        // Empty placeholder group for the case with no loading and no error,
                        // keeping this slot distinct from the other three branches.
                        composer.startReplaceGroup(967117413);
                        composer.end(false);
                    }
                }
            }
            // Closes the outer column node opened at the start.
            composer.end(true);
        }
        return Unit.INSTANCE;
    }
}
