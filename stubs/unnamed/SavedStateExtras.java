/*
 * Stand-in for lifecycle's MutableCreationExtras: creation extras that the caller fills through map.
 */
package unnamed;

public class SavedStateExtras extends CreationExtras {
}
