package p2;

import android.view.Menu;
import android.view.MenuItem;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import kotlin.jvm.functions.Function1;

/**
 * Hands the position of the selected bottom-navigation item to the function, and lets the item be
 * shown as selected.
 */
public final class BottomNavigationListener implements BottomNavigationView.OnNavigationItemSelectedListener {
    private final BottomNavigationView bottomNavigation;
    private final Function1 function;

    public BottomNavigationListener(BottomNavigationView bottomNavigation, Function1 function) {
        this.bottomNavigation = bottomNavigation;
        this.function = function;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        Menu menu = bottomNavigation.getMenu();
        for (int i = 0; i < menu.size(); i++) {
            if (menu.getItem(i) == item) {
                function.invoke(i);
            }
        }
        return true;
    }
}
