package member.SwipeMenuView;

/**
 * Fills the swipe menu of a row of {@link RefreshSwipeMenuListView}: called once for each row
 * view made, with an empty menu.
 */
public interface SwipeMenuCreator {

    void buildMenu(SwipeMenu menu);
}
