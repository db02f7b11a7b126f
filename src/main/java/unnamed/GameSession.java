/*
 * Holds one game's state as an immutable value. Changes are made by building a new instance
 * through copy, which takes replacement values plus a bit mask naming the fields to keep from the
 * source. equals and hashCode cover all seven fields, so two sessions with the same board, score
 * and selection compare equal regardless of identity.
 */
package unnamed;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Active game session state: board, score, next colors, selection, move animation.
 */
public final class GameSession {
    public final List cells;
    public final int score;
    public final List nextColors;
    public final Integer selectedCell;
    public final List highlightedPath;
    public final boolean isAnimating;
    public final BallMotion movingBall;

    public GameSession(List cells, int score, List nextColors, Integer selectedCell, List highlightedPath, boolean isAnimating, BallMotion movingBall) {
        this.cells = cells;
        this.score = score;
        this.nextColors = nextColors;
        this.selectedCell = selectedCell;
        this.highlightedPath = highlightedPath;
        this.isAnimating = isAnimating;
        this.movingBall = movingBall;
    }

    /**
     * Mask bits keep the source's field: 1 for cells, 2 for score, 4 for nextColors, 0x10 for
     * highlightedPath, 0x20 for isAnimating and 0x40 for movingBall. No bit covers selectedCell,
     * so it always comes from the argument; pass the old value to keep it. For example, mask 0x75
     * takes only score and selectedCell from the arguments.
     */
    public static GameSession copy(GameSession gameSession, List cells, int score, List nextColors, Integer selectedCell, List highlightedPath, boolean isAnimating, BallMotion movingBall, int mask) {
        List copiedcells;
        List copiedhighlightedPath;
        List copiednextColors;
        boolean copiedisAnimating;
        BallMotion copiedmovingBall;
        int copiedscore;
        if ((mask & 1) != 0) {
            copiedcells = gameSession.cells;
        } else {
            copiedcells = cells;
        }
        if ((mask & 2) != 0) {
            copiedscore = gameSession.score;
        } else {
            copiedscore = score;
        }
        if ((mask & 4) != 0) {
            copiednextColors = gameSession.nextColors;
        } else {
            copiednextColors = nextColors;
        }
        if ((mask & 0x10) != 0) {
            copiedhighlightedPath = gameSession.highlightedPath;
        } else {
            copiedhighlightedPath = highlightedPath;
        }
        if ((mask & 0x20) != 0) {
            copiedisAnimating = gameSession.isAnimating;
        } else {
            copiedisAnimating = isAnimating;
        }
        if ((mask & 0x40) != 0) {
            copiedmovingBall = gameSession.movingBall;
        } else {
            copiedmovingBall = movingBall;
        }
        // These getClass calls throw NullPointerException if the source session or any resulting
        // list is null, before a session is built.
        gameSession.getClass();
        copiedcells.getClass();
        copiednextColors.getClass();
        copiedhighlightedPath.getClass();
        return new GameSession(copiedcells, copiedscore, copiednextColors, selectedCell, copiedhighlightedPath, copiedisAnimating, copiedmovingBall);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GameSession)) {
            return false;
        }
        GameSession that = (GameSession) other;
        if (!Intrinsics.areEqual(this.cells, that.cells)) {
            return false;
        }
        if (this.score != that.score) {
            return false;
        }
        if (!Intrinsics.areEqual(this.nextColors, that.nextColors)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.selectedCell, that.selectedCell)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.highlightedPath, that.highlightedPath)) {
            return false;
        }
        if (this.isAnimating != that.isAnimating) {
            return false;
        }
        if (!Intrinsics.areEqual(this.movingBall, that.movingBall)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash uses the usual multiply-by-31 chain over all fields in declaration order. A
        // null selectedCell or movingBall contributes 0, while null lists would throw.
        int result = this.cells.hashCode() * 31;
        result = Helpers.hashInt(this.score, result, 31);
        int result2 = this.nextColors.hashCode() + result;
        result = result2 * 31;
        Integer selectedcell = this.selectedCell;
        int result3 = result + (selectedcell == null ? 0 : selectedcell.hashCode());
        result = result3 * 31;
        result3 = result + this.highlightedPath.hashCode();
        result = result3 * 31;
        boolean isAnimating = this.isAnimating;
        int result4 = BooleanHashing.hashBoolean(isAnimating, result, 31);
        BallMotion movingBall = this.movingBall;
        int result5 = result4 + (movingBall == null ? 0 : movingBall.hashCode());
        return result5;
    }

    @Override
    public final String toString() {
        return "GameSession(cells=" + this.cells + ", score=" + this.score + ", nextColors=" + this.nextColors + ", selectedCell=" + this.selectedCell + ", highlightedPath=" + this.highlightedPath + ", isAnimating=" + this.isAnimating + ", movingBall=" + this.movingBall + ")";
    }

    /**
     * Starts a session with no selected cell, an empty highlighted path, no animation and no
     * moving ball.
     */
    public GameSession(List cells, int score, List nextColors) {
        this(cells, score, nextColors, (Integer) null, CollectionsKt.emptyList(), false, (BallMotion) null);
    }
}
