/*
 * Stand-in for a numbered sentinel of Compose's internal node lists, compared by identity.
 */
package unnamed;

public final class Token {
    public final int value;

    public Token(int value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return "Token(" + value + ")";
    }
}
