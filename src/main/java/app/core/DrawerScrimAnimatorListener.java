/*
 * When an animation ends, closes the navigation view in the drawer layout without animation. It then
 * sets the drawer's scrim colour to a fixed value.
 */
package app.core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

public final class DrawerScrimAnimatorListener extends AnimatorListenerAdapter {
    public final DrawerLayout drawerLayout;
    public final NavigationView navigationView;

    public DrawerScrimAnimatorListener(DrawerLayout drawerLayout, NavigationView navigationView) {
        this.drawerLayout = drawerLayout;
        this.navigationView = navigationView;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        NavigationView navigationView = this.navigationView;
        DrawerLayout drawerLayout = this.drawerLayout;
        // The drawer and view come from the constructor and are fixed for this listener's life.
        drawerLayout.closeDrawer(navigationView, false);
        drawerLayout.setScrimColor(-1728053248);
    }
}
