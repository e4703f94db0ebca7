package member.SwipeMenuView;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/** The items a row of {@link RefreshSwipeMenuListView} shows when it is swiped open. */
public class SwipeMenu {
    private final Context context;
    private final List<SwipeMenuItem> menuItems = new ArrayList<>();

    SwipeMenu(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public void addMenuItem(SwipeMenuItem item) {
        menuItems.add(item);
    }

    List<SwipeMenuItem> getMenuItems() {
        return menuItems;
    }
}
