// GameOverPanel composed in ComposeHostView: each branch it shows and its buttons' clicks.
package unnamed;

import static org.junit.Assert.*;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ledoukj.colorline.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Renders GameOverPanel into a ComposeHostView under Robolectric. It flattens the resulting views
 * into a list and finds widgets by their exact text, so each test checks which texts, enabled
 * states and spinner appear.
 */
@RunWith(RobolectricTestRunner.class)
public class GameOverPanelTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Holds the names logged by the click handlers, in call order. JUnit builds a fresh instance
     * per test, so each test starts with an empty list and sees every click it made across all its
     * show calls.
     */
    private final List<String> clicks = new ArrayList<>();
    /**
     * Holds the flattened views of the latest show call only.
     */
    private final List<View> views = new ArrayList<>();

    /**
     * Wraps a Java lambda as the Kotlin no-argument function type the panel takes, so it must
     * return Unit.INSTANCE. Each click appends the given name to clicks.
     */
    private Function0 handler(String name) {
        return () -> {
            clicks.add(name);
            return Unit.INSTANCE;
        };
    }

    /**
     * The arguments go to GameOverPanel in its own order: the reset handler comes right after key,
     * and score and submitted come after it.
     */
    private void show(int pending, boolean loading, String message, String key, int score, boolean submitted) {
        ComposeHostView host = new ComposeHostView(app);
        host.setContent(new GameOverPanel(pending, loading, message, key, handler("reset"), score, submitted,
                handler("leaderboard"), handler("info"), handler("submit"), handler("dismiss")));
        // Clearing first keeps find and hasSpinner from matching a widget left over from an
        // earlier panel.
        views.clear();
        collect(host);
    }

    /**
     * Walks the views depth-first and adds a parent before its children, so find returns the first
     * match in that order.
     */
    private void collect(View view) {
        views.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /**
     * Matches the whole text exactly and returns null when nothing matches, which tests use to
     * assert that something is not shown. Buttons are TextViews, so a button is found by its
     * label.
     */
    private TextView find(String text) {
        for (View view : views) {
            if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
                return (TextView) view;
            }
        }
        return null;
    }

    private boolean hasSpinner() {
        for (View view : views) {
            if (view instanceof ProgressBar) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void submitNeedsScoreAndNoSubmissionAndButtonsReachHandlers() {
        // Submit is disabled at score 0, and also at score 40 once the score was submitted; only
        // score 40 with no submission enables it.
        show(0, false, null, null, 0, false);
        assertFalse(find("Submit").isEnabled());
        show(40, false, null, null, 40, true);
        assertFalse(find("Submit").isEnabled());
        show(0, false, null, null, 40, false);
        assertNotNull(find(app.getString(R.string.best_score_label) + ": 40"));
        assertNotNull(find(app.getString(R.string.leaderboard_info)));
        // With pending 0 there is no Dismiss row at all, not just a disabled one.
        assertNull(find("Dismiss"));
        assertFalse(hasSpinner());
        // Clicks happen in this array's order, which is the order the list assertion below
        // expects.
        for (String word : new String[] {"Submit", "Reset", "Leaderboard", "Info"}) {
            Button button = (Button) find(word);
            assertTrue(word, button.isEnabled());
            button.performClick();
        }
        assertEquals(List.of("submit", "reset", "leaderboard", "info"), clicks);
    }

    @Test
    public void pendingRowShowsCountAndDismiss() {
        show(3, false, null, null, 40, false);
        // The pending row shows the count through a formatted string resource, here filled with 3.
        assertNotNull(find(app.getString(R.string.pending_submission_count, 3)));
        find("Dismiss").performClick();
        assertEquals(List.of("dismiss"), clicks);
        // Once submitted is true, Dismiss stays visible but disabled.
        show(3, false, null, null, 40, true);
        assertFalse(find("Dismiss").isEnabled());
    }

    @Test
    public void loadingShowsSpinnerAloneElseRawMessageElseKeyedText() {
        // With loading true, the spinner replaces both the raw message and the keyed text.
        show(0, true, "boom", "timeout_queued", 40, false);
        assertTrue(hasSpinner());
        assertNull(find("boom"));
        assertNull(find(app.getString(R.string.timeout_queued)));
        // When both are given, the raw message wins over the key's resource text.
        show(0, false, "boom", "timeout_queued", 40, false);
        assertNotNull(find("boom"));
        assertNull(find(app.getString(R.string.timeout_queued)));
        assertFalse(hasSpinner());
        show(0, false, null, "timeout_queued", 40, false);
        assertNotNull(find(app.getString(R.string.timeout_queued)));
        // A key with no matching case falls back to the generic leaderboard_failed text, and the
        // key itself is never shown.
        show(0, false, null, "quota", 40, false);
        assertNotNull(find(app.getString(R.string.leaderboard_failed)));
        assertNull(find("quota"));
    }
}
