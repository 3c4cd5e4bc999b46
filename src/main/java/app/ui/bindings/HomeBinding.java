/*
 * Keeps final references to the views of a home layout under a RelativeLayout root: the ad
 * container, the content frame, the bottom navigation, a search bar and a status text. The caller
 * finds these views beforehand; nothing is looked up or checked here, so a null argument stays
 * null in its field.
 */
package app.ui.bindings;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class HomeBinding {
    public final FrameLayout adContainer;
    public final FrameLayout content;
    public final BottomNavigationView navigation;
    public final RelativeLayout rootView;
    public final LinearLayout searchBar;
    public final TextView statusText;

    public HomeBinding(RelativeLayout rootView, FrameLayout adContainer,
                 TextView statusText, BottomNavigationView navigation,
                 LinearLayout searchBar, FrameLayout content,
                 Toolbar toolbar) {
        this.rootView = rootView;
        this.adContainer = adContainer;
        this.statusText = statusText;
        this.navigation = navigation;
        this.searchBar = searchBar;
        this.content = content;
    }
}
