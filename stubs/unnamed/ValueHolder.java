/*
 * Stand-in for Compose's default colour scheme holder; nothing is read from it.
 */
package unnamed;

public final class ValueHolder {
}
