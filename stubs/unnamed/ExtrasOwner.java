/*
 * Stand-in for lifecycle's HasDefaultViewModelProviderFactory: an owner that offers default
 * creation extras.
 */
package unnamed;

public interface ExtrasOwner {
    CreationExtras getDefaultCreationExtras();
}
