package app.adapters;

/**
 * Owner of Home's feature pager (HomeActivity): a tap on a card opens the gallery through it
 * (ClickDispatcher kind 4).
 */
public interface ItemClickListener2 {
}
