package databinding;

/**
 * View binding slots (kind + untyped slots). Kind 0 is R.layout.item_show_holder
 * (ShowHolderViewHolder fills the slots, ShowHolderAdapter reads them with casts).
 */
public final class ItemShowHolderBinding {
    public final int kind;
    /**
     * The slots start null and are filled after construction, so getRoot returns null until
     * rootView is set; kind alone is fixed.
     */
    public Object rootView;
    public Object backImage;
    public Object closeImage;
    public Object holderImage;
    public Object holderLayout;
    public Object holderName;
    public Object loadingLayout;
    public Object container;
    public Object nameText;
    public Object resultIcon;
    public Object resultLayout;
    public Object resultText;

    public ItemShowHolderBinding(int kind) {
        this.kind = kind;
    }

    public final Object getRoot() {
        return this.rootView;
    }
}
