/*
 * Declares four int-to-int lookups that an implementation supplies for a given index.
 */
package unnamed;

public interface IndexMapper {
    int offsetOf(int i);

    int sizeOf(int i);

    int inverseOf(int i);

    int clampOf(int i);
}
