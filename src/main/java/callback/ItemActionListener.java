package callback;

/** Row action of ShowHolderAdapter: code 1 item tapped, code 2 its photos cleared, at position. */
public interface ItemActionListener {
    /**
     * changed is a boxed Boolean and may be null.
     */
    void onItemAction(int code, int position, Boolean changed);
}
