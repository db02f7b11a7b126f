/*
 * Stand-in for runtime helpers of Kotlin and Compose that the project calls under this name; each
 * member stands for the library call its name gives.
 */
package unnamed;

public final class ErrorHandler {
    private ErrorHandler() {
    }

    // Compose's Offset(x, y): the two floats' bits packed, x high and y low.
    public static long offset(float x, float y) {
        return (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xFFFFFFFFL;
    }

    // GameOverPanel's button contents: each composes its button's word (res/values/widgets.xml).
    public static final ComposableFunction2 scoreButtonContent = new ButtonWord(com.ledoukj.colorline.R.string.button_reset);
    public static final ComposableFunction2 submitButtonContent = new ButtonWord(com.ledoukj.colorline.R.string.button_submit);
    public static final ComposableFunction2 leaderboardButtonContent = new ButtonWord(com.ledoukj.colorline.R.string.button_leaderboard);
    public static final ComposableFunction2 infoButtonContent = new ButtonWord(com.ledoukj.colorline.R.string.button_info);
    public static final ComposableFunction2 dismissButtonContent = new ButtonWord(com.ledoukj.colorline.R.string.button_dismiss);

    static final class ButtonWord implements ComposableFunction2 {
        final int wordId;

        ButtonWord(int wordId) {
            this.wordId = wordId;
        }

        @Override
        public Object invoke(Object composer, Object changed) {
            UiComposer c = (UiComposer) composer;
            TextComposables.text(StringResources.stringResource(wordId, c), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, c, 0, 0x1FFFE);
            return kotlin.Unit.INSTANCE;
        }
    }
}
