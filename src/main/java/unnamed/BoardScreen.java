/*
 * The game screen as a composable: the score, the best score and the three next colours, the
 * player-name input, the 9x9 board (each cell a solid shape in its ball's colour, a tap on it goes
 * to the view model; the selected cell framed dark, the path cells light blue, a moving ball shown
 * on the cell of its step it is nearer to), and GameOverPanel once the game is over. It shows the
 * view model's current UI state; the host composes it again when that changes.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.ledoukj.colorline.R;
import com.ledoukj.colorline.ui.ColorLineViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

/**
 * Implements ComposableFunction2, so the host can call invoke with a composer each time it
 * composes; every call reads the view model's state afresh, which is how a new state reaches the
 * screen.
 */
public final class BoardScreen implements ComposableFunction2 {
    // Ball colours 0 to 5: red, green, blue, yellow, purple, orange; with a letter each.
    static final long[] BALL_COLORS = {0xFFE53935L, 0xFF43A047L, 0xFF1E88E5L, 0xFFF9A825L, 0xFF8E24AAL, 0xFFEF6C00L};
    static final String[] BALL_LETTERS = {"R", "G", "B", "Y", "P", "O"};
    static final long EMPTY_COLOR = 0xFFE0E0E0L;
    static final long PATH_COLOR = 0xFFBBDEFBL;
    static final long FRAME_COLOR = 0xFFFAFAFAL;
    static final long SELECTED_FRAME_COLOR = 0xFF212121L;

    /**
     * The only link to the game: the source of the UI state and the receiver of each cell tap, the
     * name input and every GameOverPanel handler.
     */
    public final ColorLineViewModel viewModel;

    public BoardScreen(ColorLineViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object composerArg, Object changed) {
        UiComposer composer = (UiComposer) composerArg;
        // Read once per composition, so the header, the board and the panel all show the same
        // snapshot of the state.
        ColorLineUiState state = viewModel.uiState.getValue();
        Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.LocalContext);
        GameSession board = state.board;
        // The root column, spaced and padded by 8, holds four children in order: the header row,
        // the name input, the board and, at game over, the panel.
        node(composer, ColumnPolicies.columnMeasurePolicy(new SpacedArrangement(8f), Alignments.columnAlignment, composer, 6),
                androidx.compose.foundation.layout.PaddingKt.padding(EmptyModifier.INSTANCE, 8f), c -> {
            node(c, RowPolicies.rowMeasurePolicy(new SpacedArrangement(8f), Alignments.rowAlignment, c, 6), EmptyModifier.INSTANCE, r -> {
                // Before the board is loaded the score shows as 0, while the best score still
                // comes from the state.
                text(r, context.getString(R.string.score_label, board == null ? 0 : board.score));
                text(r, context.getString(R.string.best_score_value, state.bestScore));
                text(r, context.getString(R.string.next_label));
                if (board != null) {
                    // Each next colour is a number that indexes both BALL_COLORS and BALL_LETTERS,
                    // so it must lie between 0 and 5.
                    for (Object color : board.nextColors) {
                        int ball = ((Number) color).intValue();
                        node(r, BoxPolicies.boxMeasurePolicy(Alignments.center, false), background(BALL_COLORS[ball]), b -> text(b, " " + BALL_LETTERS[ball] + " "));
                    }
                }
            });
            // A node with no children; its policy builds the EditText that shows the stored player
            // name.
            node(c, new NameInputPolicy(viewModel, state.playerName), EmptyModifier.INSTANCE, null);
            if (board != null) {
                boardGrid(c, board);
            }
            // The panel appears only once finalScore is set; each of its handlers is a view model
            // method wrapped by action.
            if (state.finalScore != null) {
                new GameOverPanel(state.pendingCount, state.syncing, state.syncMessage, state.syncError,
                        action(viewModel::resetRecord), state.bestScore, state.isSubmitted, action(viewModel::refreshLeaderboard),
                        action(viewModel::showInfo), action(viewModel::submitScore), action(viewModel::dismissPending)).invoke(c, 0);
            }
        });
        return Unit.INSTANCE;
    }

    /**
     * Builds 9 rows of 9 cells, where cell index = row * 9 + column, so cells must hold at least
     * 81 entries.
     */
    private void boardGrid(UiComposer composer, GameSession board) {
        List cells = board.cells;
        BallMotion moving = board.movingBall;
        // The moving ball shows on the cell of its step that it is nearer to.
        int movingCell = moving == null ? -1 : (moving.progress < 0.5f ? moving.from : moving.to);
        node(composer, ColumnPolicies.columnMeasurePolicy(new SpacedArrangement(2f), Alignments.columnAlignment, composer, 6), EmptyModifier.INSTANCE, c -> {
            for (int row = 0; row < 9; row++) {
                int rowStart = row * 9;
                node(c, RowPolicies.rowMeasurePolicy(new SpacedArrangement(2f), Alignments.rowAlignment, c, 6), EmptyModifier.INSTANCE, r -> {
                    for (int index = rowStart; index < rowStart + 9; index++) {
                        // A cell value of -1 means empty; any other value is a colour index from 0
                        // to 5.
                        int ball = index == movingCell ? moving.color : ((Number) cells.get(index)).intValue();
                        boolean selected = board.selectedCell != null && board.selectedCell == index;
                        // Path highlighting applies only to empty cells, so a ball on a path cell
                        // keeps its own colour.
                        boolean onPath = ball == -1 && board.highlightedPath.contains(index);
                        long color = ball >= 0 ? BALL_COLORS[ball] : (onPath ? PATH_COLOR : EMPTY_COLOR);
                        String label = ball >= 0 ? BALL_LETTERS[ball] : "";
                        // Copied into its own variable because the Java lambda below needs an
                        // effectively final value, not the loop counter.
                        int cell = index;
                        // The outer box, padded by 3, forms the cell's frame: dark when the cell
                        // is selected, light otherwise.
                        node(r, BoxPolicies.boxMeasurePolicy(Alignments.center, false),
                                androidx.compose.foundation.layout.PaddingKt.padding(background(selected ? SELECTED_FRAME_COLOR : FRAME_COLOR), 3f),
                                b -> ValueEquality.button(action(() -> viewModel.onCellTap(cell)), background(color), true, null, null, null, null,
                                        (bc, changed) -> {
                                            text((UiComposer) bc, label);
                                            return Unit.INSTANCE;
                                        }, b, 0, 0));
                    }
                });
            }
        });
    }

    /**
     * A solid colour built as a gradient whose two stops share one colour and whose start and end
     * share one offset, so the whole area is painted flat.
     */
    private static UiModifier background(long argb) {
        PackedColor color = new PackedColor(ComposeUtils.toColorRgbPacked(argb));
        long origin = ErrorHandler.offset(0f, 0f);
        return androidx.compose.foundation.BackgroundKt.background(EmptyModifier.INSTANCE, new GradientBrush(CollectionsKt.listOf(color, color), origin, origin));
    }

    /**
     * Emits a text node with every style argument left at its default.
     */
    private static void text(UiComposer composer, String text) {
        TextComposables.text(text, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0x1FFFE);
    }

    /**
     * Adapts a Java Runnable to the Kotlin Function0 that the composables expect, returning Unit
     * after the block runs.
     */
    private static Function0 action(Runnable block) {
        return () -> {
            block.run();
            return Unit.INSTANCE;
        };
    }

    /**
     * The children of a node, composed into the same composer as their parent.
     */
    private interface Content {
        void compose(UiComposer composer);
    }

    // Emits one layout node (ComposeNodes.emit), then its children.
    private static void node(UiComposer composer, LayoutPolicy policy, UiModifier modifier, Content content) {
        // A null content gives the node no children, which is how the name input is emitted.
        ComposeNodes.emit(composer, policy, modifier, () -> {
            if (content != null) {
                content.compose(composer);
            }
        });
    }

    // The player-name input: an EditText holding the stored name; Done stores what was typed.
    static final class NameInputPolicy extends LayoutPolicy {
        final ColorLineViewModel viewModel;
        final String name;

        NameInputPolicy(ColorLineViewModel viewModel, String name) {
            this.viewModel = viewModel;
            this.name = name;
        }

        /**
         * Each call makes a new EditText whose text is the name passed in when the policy was
         * built.
         */
        @Override
        public View createView(Context context) {
            EditText input = new EditText(context);
            input.setSingleLine(true);
            input.setHint(R.string.player_name_hint);
            input.setText(name);
            input.setImeOptions(EditorInfo.IME_ACTION_DONE);
            // The listener does not check actionId, so any editor action, not only Done, stores
            // the current text; returning false leaves the action to the default handling.
            input.setOnEditorActionListener((v, actionId, event) -> {
                viewModel.setPlayerName(v.getText().toString());
                return false;
            });
            return input;
        }
    }
}
