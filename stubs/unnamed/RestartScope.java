/*
 * Stand-in for Compose's recompose scope: what a restart group leaves behind; updateBlock re-runs
 * the composable that made it.
 */
package unnamed;

public final class RestartScope {
    public ComposableFunction2 updateBlock;
}
