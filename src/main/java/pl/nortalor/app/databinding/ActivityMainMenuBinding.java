/*
 * Binds the main-menu screen, whose top view is a DrawerLayout holding menu entries, a search
 * field, a navigation drawer, an offline indicator and an optional toolbar. inflate creates the
 * activity_main_menu layout and passes the root to bind, which checks required children in a fixed
 * order and throws on the first one missing. When the toolbar view is present, bind delegates it
 * to ToolbarMainMenuBinding.bind and keeps that nested binding; otherwise the toolbarInclude field
 * stays null. The drawerLayout field is the root view itself rather than a separate child.
 */
package pl.nortalor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.navigation.NavigationView;

import pl.nortalor.app.R;

/**
 * The type Activity main menu binding.
 */
public final class ActivityMainMenuBinding implements ViewBinding {
    /**
     * bind casts the given root to DrawerLayout, so binding any other root type fails with
     * ClassCastException.
     */
    @NonNull
    private final DrawerLayout rootView;

    /**
     * The Drawer layout.
     */
    @NonNull
    public final DrawerLayout drawerLayout;
    /**
     * The Iv menu offline.
     */
    @NonNull
    public final ImageView ivMenuOffline;
    /**
     * The L 1.
     */
    @NonNull
    public final LinearLayout l1;
    /**
     * The Ll menu offline.
     */
    @NonNull
    public final LinearLayout llMenuOffline;
    /**
     * The Main menu text.
     */
    @NonNull
    public final TextView mainMenuText;
    /**
     * The Menu button favorites.
     */
    @NonNull
    public final LinearLayout menuButtonFavorites;
    /**
     * The Menu button licenses.
     */
    @NonNull
    public final LinearLayout menuButtonLicenses;
    /**
     * The Menu button list.
     */
    @NonNull
    public final LinearLayout menuButtonList;
    /**
     * The Menu button search.
     */
    @NonNull
    public final LinearLayout menuButtonSearch;
    /**
     * The Menu edit search.
     */
    @NonNull
    public final EditText menuEditSearch;
    /**
     * The Nv.
     */
    @NonNull
    public final NavigationView nv;
    /**
     * The Rl.
     */
    @NonNull
    public final RelativeLayout rl;
    /**
     * The Toolbar include.
     */
    @Nullable
    public final ToolbarMainMenuBinding toolbarInclude;
    /**
     * The Tv menu offline.
     */
    @NonNull
    public final TextView tvMenuOffline;

    /**
     * Only bind calls this, passing the same DrawerLayout as both rootView and drawerLayout;
     * toolbarInclude is the only argument that may be null.
     */
    private ActivityMainMenuBinding(@NonNull DrawerLayout rootView,
                                    @NonNull DrawerLayout drawerLayout,
                                    @NonNull ImageView ivMenuOffline,
                                    @NonNull LinearLayout l1,
                                    @NonNull LinearLayout llMenuOffline,
                                    @NonNull TextView mainMenuText,
                                    @NonNull LinearLayout menuButtonFavorites,
                                    @NonNull LinearLayout menuButtonLicenses,
                                    @NonNull LinearLayout menuButtonList,
                                    @NonNull LinearLayout menuButtonSearch,
                                    @NonNull EditText menuEditSearch,
                                    @NonNull NavigationView nv,
                                    @NonNull RelativeLayout rl,
                                    @Nullable ToolbarMainMenuBinding toolbarInclude,
                                    @NonNull TextView tvMenuOffline) {
        this.rootView = rootView;
        // Same object as rootView, since bind passes the root twice and does not look up a
        // separate drawer view.
        this.drawerLayout = drawerLayout;
        this.ivMenuOffline = ivMenuOffline;
        this.l1 = l1;
        this.llMenuOffline = llMenuOffline;
        this.mainMenuText = mainMenuText;
        this.menuButtonFavorites = menuButtonFavorites;
        this.menuButtonLicenses = menuButtonLicenses;
        this.menuButtonList = menuButtonList;
        this.menuButtonSearch = menuButtonSearch;
        this.menuEditSearch = menuEditSearch;
        this.nv = nv;
        this.rl = rl;
        // Null when the layout has no toolbar_include view; callers must check before using it.
        this.toolbarInclude = toolbarInclude;
        this.tvMenuOffline = tvMenuOffline;
    }

    @Override
    @NonNull
    public DrawerLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate activity main menu binding.
     *
     * @param inflater the inflater
     * @return the activity main menu binding
     */
    @NonNull
    public static ActivityMainMenuBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflate; the caller attaches getRoot() itself, for example with setContentView.
        return inflate(inflater, null, false);
    }

    /**
     * Inflate activity main menu binding.
     *
     * @param inflater the inflater
     * @param parent   the parent
     * @param attachToParent boolean
     * @return the activity main menu binding
     */
    @NonNull
    public static ActivityMainMenuBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so the DrawerLayout itself is returned for bind; with
        // attachToParent true, parent must be non-null because addView is called on it.
        View root = inflater.inflate(R.layout.activity_main_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind view.
     *
     * @param rootView the root view
     * @return the activity main menu binding
     */
    @NonNull
    public static ActivityMainMenuBinding bind(@NonNull View rootView) {
        // Set to each required ID just before its lookup, so it names the view missing when the
        // labeled block is left early.
        int id;
        missingId:
        {
            // Order of the required checks: ivMenuOffline, l1, llMenuOffline, main_menu_text, the
            // four menu_button entries, menu_editSearch, nv, rl, then tvMenuOffline after the
            // toolbar; a missing view earlier in this order hides any later ones.
            id = R.id.ivMenuOffline;
            ImageView ivMenuOffline = rootView.findViewById(id);
            if (ivMenuOffline != null) {
                id = R.id.l1;
                LinearLayout l1 = rootView.findViewById(id);
                if (l1 != null) {
                    id = R.id.llMenuOffline;
                    LinearLayout llMenuOffline = rootView.findViewById(id);
                    if (llMenuOffline != null) {
                        id = R.id.main_menu_text;
                        TextView mainMenuText = rootView.findViewById(id);
                        if (mainMenuText != null) {
                            id = R.id.menu_buttonFavorites;
                            LinearLayout menuButtonFavorites = rootView.findViewById(id);
                            if (menuButtonFavorites != null) {
                                id = R.id.menu_buttonLicenses;
                                LinearLayout menuButtonLicenses = rootView.findViewById(id);
                                if (menuButtonLicenses != null) {
                                    id = R.id.menu_buttonList;
                                    LinearLayout menuButtonList = rootView.findViewById(id);
                                    if (menuButtonList != null) {
                                        id = R.id.menu_buttonSearch;
                                        LinearLayout menuButtonSearch = rootView.findViewById(id);
                                        if (menuButtonSearch != null) {
                                            id = R.id.menu_editSearch;
                                            EditText menuEditSearch = rootView.findViewById(id);
                                            if (menuEditSearch != null) {
                                                id = R.id.nv;
                                                NavigationView nv = rootView.findViewById(id);
                                                if (nv != null) {
                                                    id = R.id.rl;
                                                    RelativeLayout rl = rootView.findViewById(id);
                                                    if (rl != null) {
                                                        // the toolbar include is optional in the layout
                                                        View toolbarInclude = rootView.findViewById(R.id.toolbar_include);
                                                        // The toolbar lookup uses R.id.toolbar_include
                                                        // directly and leaves id unchanged, so a missing
                                                        // toolbar is never reported; the nested binding is
                                                        // built only from a non-null view.
                                                        ToolbarMainMenuBinding binding_toolbarInclude = toolbarInclude != null
                                                                ? ToolbarMainMenuBinding.bind(toolbarInclude) : null;
                                                        // Checked after the optional toolbar, so id switches
                                                        // from rl straight to tvMenuOffline.
                                                        id = R.id.tvMenuOffline;
                                                        TextView tvMenuOffline = rootView.findViewById(id);
                                                        if (tvMenuOffline != null) {
                                                            // The root is cast to DrawerLayout twice, once for
                                                            // the private root and once for the public
                                                            // drawerLayout field.
                                                            return new ActivityMainMenuBinding((DrawerLayout) rootView,
                                                                    (DrawerLayout) rootView, ivMenuOffline, l1,
                                                                    llMenuOffline, mainMenuText, menuButtonFavorites,
                                                                    menuButtonLicenses, menuButtonList,
                                                                    menuButtonSearch, menuEditSearch,
                                                                    nv, rl, binding_toolbarInclude,
                                                                    tvMenuOffline);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if nv is absent, control leaves the block with id equal to R.id.nv, and the
        // thrown message ends in ':id/nv'.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
