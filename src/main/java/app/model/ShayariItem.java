package app.model;

/**
 * One wish row; two items with the same text are the same wish.
 */
public final class ShayariItem {
    public String text;

    @Override
    public boolean equals(Object o) {
        // String.valueOf turns null into "null", so a null text equals the literal text "null".
        return o instanceof ShayariItem && String.valueOf(text).equals(String.valueOf(((ShayariItem) o).text));
    }

    @Override
    public int hashCode() {
        return String.valueOf(text).hashCode();
    }
}
