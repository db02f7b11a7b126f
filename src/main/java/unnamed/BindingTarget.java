/*
 * The kind of target a @Binding names. Nothing in the program declares a binding yet, so it has no
 * constants.
 */
package unnamed;

public enum BindingTarget {
}
