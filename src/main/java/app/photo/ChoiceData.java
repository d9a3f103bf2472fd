/*
 * Immutable label and index pair handed to a setting adapter's callback.
 */
package app.photo;

public final class ChoiceData {

    public final int index;
    public final String label;

    public ChoiceData(String label, int index) {
        this.index = index;
        this.label = label;
    }
}
