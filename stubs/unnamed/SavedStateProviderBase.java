/*
 * Stand-in for savedstate's SavedStateProvider: what a registry holds under a key. The host's save
 * step, which would ask it for its state, is not part of this project.
 */
package unnamed;

public interface SavedStateProviderBase {
}
