/*
 * Stand-in for Compose's remember manager, handed to each change operation; the stand-in's
 * operations remember nothing through it.
 */
package unnamed;

public final class RememberTracker {
}
