package callbacks;

/**
 * Reports an action on a list item: the action code, the item's position and whether the
 * selection changed.
 */
public interface ItemActionListener {

    /**
     * changed is a primitive boolean, so unlike callback.ItemActionListener it cannot be null.
     */
    void onAction(int code, int position, boolean changed);
}
