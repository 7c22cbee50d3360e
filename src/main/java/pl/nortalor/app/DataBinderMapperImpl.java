/*
 * Maps layout resource ids to data-binding classes so the data binding library can create a
 * binding for an inflated layout. A static table, filled once when the class loads, pairs each
 * layout id with its layout name and the binding class's fully qualified name. Creating a binding
 * checks the root view's tag against that name, then finds a suitable constructor of the class by
 * reflection and calls it. getLayoutId applies the same tag rule in reverse. Bindings of the core
 * module are reached through collectDependencies.
 */
package pl.nortalor.app;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.Collections;
import java.util.List;

/**
 * The app's layouts with data binding: each layout id with its layout name and binding class.
 * Bindings are made through the (DataBindingComponent, View) constructor, or (DataBindingComponent,
 * View[]) for a layout with a merge root, and the root's tag must be "layout/NAME_0".
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Keyed by layout id; each value holds the layout name at index 0 and the binding class name
     * at index 1.
     */
    private static final SparseArray<String[]> LAYOUTS = new SparseArray<>();

    static {
        // Class names are only strings here and are resolved at first use. A class missing from
        // the build therefore shows up as IllegalStateException when its layout is bound, not when
        // this table loads.
        add(R.layout.activity_account, "activity_account", "pl.nortalor.app.databinding.ActivityAccountBindingImpl");
        add(R.layout.activity_add_fish_catch, "activity_add_fish_catch", "pl.nortalor.app.databinding.ActivityAddFenneTorBindingImpl");
        add(R.layout.activity_bathymetry, "activity_bathymetry", "pl.nortalor.app.databinding.ActivityBathymetryBindingImpl");
        add(R.layout.activity_bathymetry_map, "activity_bathymetry_map", "pl.nortalor.app.databinding.ActivityBathymetryMapBindingImpl");
        add(R.layout.activity_contact, "activity_contact", "pl.nortalor.app.databinding.ActivityContactBindingImpl");
        add(R.layout.activity_edit_group, "activity_edit_group", "pl.nortalor.app.databinding.ActivityEditGroupBindingImpl");
        add(R.layout.activity_fishery_list, "activity_fishery_list", "pl.nortalor.app.databinding.ActivityFisheryListBindingImpl");
        add(R.layout.activity_map, "activity_map", "pl.nortalor.app.databinding.ActivityMapBindingImpl");
        add(R.layout.activity_psr_list, "activity_psr_list", "pl.nortalor.app.databinding.ActivityPsrListBindingImpl");
        add(R.layout.activity_register_form, "activity_register_form", "pl.nortalor.app.databinding.ActivityRegisterFormBindingImpl");
        add(R.layout.color_curve_editor, "color_curve_editor", "pl.nortalor.app.databinding.ColorCurveEditorBindingImpl");
        add(R.layout.dialog_bathymetry_details, "dialog_bathymetry_details", "app.ui.binding.DialogBathymetryDetailsBindingImpl");
        add(R.layout.dialog_bathymetry_purchase, "dialog_bathymetry_purchase", "pl.nortalor.app.databinding.DialogBathymetryPurchaseBindingImpl");
        add(R.layout.dialog_bathymetry_success, "dialog_bathymetry_success", "pl.nortalor.app.databinding.DialogBathymetrySuccessBindingImpl");
        add(R.layout.dialog_map_style, "dialog_map_style", "pl.nortalor.app.databinding.DialogMapStyleBindingImpl");
        add(R.layout.filters_item, "filters_item", "pl.nortalor.app.databinding.FiltersItemBindingImpl");
        add(R.layout.fragment_add_bathymetry_map, "fragment_add_bathymetry_map", "pl.nortalor.app.databinding.FragmentAddBathymetryMapBindingImpl");
        add(R.layout.fragment_add_fish_catch_date, "fragment_add_fish_catch_date", "app.ui.binding.CalendarSpinnerBinding");
        add(R.layout.fragment_add_fish_catch_place, "fragment_add_fish_catch_place", "app.ui.binding.RecyclerFragmentBinding");
        add(R.layout.fragment_add_fish_catch_size, "fragment_add_fish_catch_size", "app.ui.binding.FormBindingImpl");
        add(R.layout.fragment_add_fish_catch_spieces, "fragment_add_fish_catch_spieces", "app.ui.binding.RecyclerBindingImpl");
        add(R.layout.fragment_add_fish_catch_summary, "fragment_add_fish_catch_summary", "app.ui.binding.TripSummaryBindingImpl");
        add(R.layout.fragment_added_bathymetry_maps, "fragment_added_bathymetry_maps", "pl.nortalor.app.databinding.FragmentAddedBathymetryMapsBindingImpl");
        add(R.layout.fragment_available_bathymetry_map, "fragment_available_bathymetry_map", "pl.nortalor.app.databinding.FragmentAvailableBathymetryMapBindingImpl");
        add(R.layout.fragment_bathymetry_list, "fragment_bathymetry_list", "pl.nortalor.app.databinding.FragmentBathymetryListBindingImpl");
        add(R.layout.fragment_catch_register, "fragment_catch_register", "app.ui.binding.FenneTorListBindingImpl");
        add(R.layout.fragment_catch_registry, "fragment_catch_registry", "pl.nortalor.app.databinding.FragmentCatchRegistryBindingImpl");
        add(R.layout.fragment_contact, "fragment_contact", "pl.nortalor.app.databinding.FragmentContactBindingImpl");
        add(R.layout.fragment_favourite_waypoints, "fragment_favourite_waypoints", "pl.nortalor.app.databinding.FragmentFavouriteWaypointsBindingImpl");
        add(R.layout.fragment_fishery_bathymetry, "fragment_fishery_bathymetry", "pl.nortalor.app.databinding.FragmentFisheryBathymetryBindingImpl");
        add(R.layout.fragment_license_info, "fragment_license_info", "pl.nortalor.app.databinding.FragmentLicenseInfoBindingImpl");
        add(R.layout.fragment_my_bathymetry_maps, "fragment_my_bathymetry_maps", "pl.nortalor.app.databinding.FragmentMyBathymetryMapsBindingImpl");
        add(R.layout.fragment_rate_map, "fragment_rate_map", "pl.nortalor.app.databinding.FragmentRateMapBindingImpl");
        add(R.layout.fragment_user, "fragment_user", "app.ui.binding.FragmentUserBindingImpl");
        add(R.layout.googlepay_button_no_shadow, "googlepay_button_no_shadow", "pl.nortalor.app.databinding.GooglepayButtonNoShadowBindingImpl");
        add(R.layout.item_available_bathymetry_map, "item_available_bathymetry_map", "pl.nortalor.app.databinding.ItemAvailableBathymetryMapBindingImpl");
        add(R.layout.item_fish_catch, "item_fish_catch", "app.ui.binding.FenneTorDetailsBinding");
        add(R.layout.item_fisheries, "item_fisheries", "app.ui.binding.ItemFisheryBinding");
        add(R.layout.item_on_list_bathymetry, "item_on_list_bathymetry", "pl.nortalor.app.databinding.ItemOnListBathymetryBindingImpl");
        add(R.layout.item_on_list_licenses, "item_on_list_licenses", "pl.nortalor.app.databinding.ItemOnListLicensesBindingImpl");
        add(R.layout.item_size_catch, "item_size_catch", "app.ui.binding.ItemSizeCatchBindingImpl");
        add(R.layout.item_size_catch_edit, "item_size_catch_edit", "app.ui.binding.ItemSizeCatchEditBindingImpl");
        add(R.layout.item_spiece, "item_spiece", "app.ui.binding.ItemTextBindingImpl");
        add(R.layout.item_spiece_catch, "item_spiece_catch", "app.ui.binding.ItemSpieceCatchBindingImpl");
        add(R.layout.item_user_bathymetry_map, "item_user_bathymetry_map", "pl.nortalor.app.databinding.ItemUserBathymetryMapBindingImpl");
        add(R.layout.log_in_facebook, "log_in_facebook", "pl.nortalor.app.databinding.LogInFacebookBindingImpl");
        add(R.layout.log_in_google, "log_in_google", "pl.nortalor.app.databinding.LogInGoogleBindingImpl");
        add(R.layout.nav_header, "nav_header", "pl.nortalor.app.databinding.NavHeaderBindingImpl");
        add(R.layout.rate_app_view, "rate_app_view", "pl.nortalor.app.databinding.RateAppViewBindingImpl");
        add(R.layout.view_place_holder, "view_place_holder", "pl.nortalor.app.databinding.ViewPlaceHolderBindingImpl");
        add(R.layout.view_switch_preference, "view_switch_preference", "pl.nortalor.app.databinding.ViewSwitchPreferenceBindingImpl");
        add(R.layout.waypoint_details_bottom_sheet, "waypoint_details_bottom_sheet", "pl.nortalor.app.databinding.WaypointDetailsBottomSheetBindingImpl");
    }

    /**
     * A repeated layout id replaces the earlier entry.
     */
    private static void add(int layoutId, String name, String bindingClass) {
        LAYOUTS.put(layoutId, new String[] {name, bindingClass});
    }

    /**
     * Adds the core module's mapper as a dependency, so its layouts are covered as well.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        return Collections.singletonList(new pl.nortalor.core.DataBinderMapperImpl());
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // A single root view goes straight to create, which accepts either form as an Object.
        return create(component, view, layoutId);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array yields no binding.
        return views == null || views.length == 0 ? null : create(component, views, layoutId);
    }

    private static ViewDataBinding create(DataBindingComponent component, Object root, int layoutId) {
        // A layout absent from the table gets null rather than an error, leaving it unclaimed by
        // this mapper.
        String[] layout = LAYOUTS.get(layoutId);
        if (layout == null) {
            return null;
        }
        // With several root views, only the first one's tag is checked.
        Object tag = (root instanceof View ? (View) root : ((View[]) root)[0]).getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // The tag must be exactly "layout/" + name + "_0"; for activity_map that is
        // "layout/activity_map_0", and any other tag is rejected.
        if (!("layout/" + layout[0] + "_0").equals(tag)) {
            throw new IllegalArgumentException("The tag for " + layout[0] + " is invalid. Received: " + tag);
        }
        try {
            // getConstructors lists public constructors only, and the first one taking a
            // DataBindingComponent followed by one more parameter is used.
            for (java.lang.reflect.Constructor<?> c : Class.forName(layout[1]).getConstructors()) {
                Class<?>[] params = c.getParameterTypes();
                if (params.length == 2 && params[0] == DataBindingComponent.class) {
                    // A View[] second parameter marks a binding built from several root views.
                    boolean merge = params[1] == View[].class;
                    // When the root's form already matches the constructor, it is passed
                    // unchanged; otherwise it is adapted. For example, a single View given to a
                    // View[] constructor has merge true, so the test is true == false, which is
                    // false, and the view is wrapped in a one-element array. A View[] given to a
                    // View constructor passes its first element.
                    Object arg = root instanceof View == !merge ? root
                            : merge ? new View[] {(View) root} : ((View[]) root)[0];
                    return (ViewDataBinding) c.newInstance(component, arg);
                }
            }
            // Reached when the class exists but has no constructor of that shape.
            throw new IllegalStateException("No binding constructor for layout " + layout[0]);
        } catch (java.lang.reflect.InvocationTargetException e) {
            // A RuntimeException thrown inside the binding's constructor is rethrown as it is, and
            // a checked one is wrapped. This catch must come before the
            // ReflectiveOperationException one, since InvocationTargetException is its subclass.
            throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause()
                    : new RuntimeException(e.getCause());
        } catch (ReflectiveOperationException e) {
            // Covers a class that cannot be found, instantiated or accessed.
            throw new IllegalStateException("No binding class for layout " + layout[0], e);
        }
    }

    @Override
    public int getLayoutId(String tag) {
        // Linear scan over the table using the same tag rule as create; the tag
        // "layout/nav_header_0" returns R.layout.nav_header.
        for (int i = 0; i < LAYOUTS.size(); i++) {
            if (("layout/" + LAYOUTS.valueAt(i)[0] + "_0").equals(tag)) {
                return LAYOUTS.keyAt(i);
            }
        }
        // 0 means no listed layout has this tag; that includes a null tag, since equals(null) is
        // false.
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // No BR id has a name here, so every id gives null.
        return null;
    }
}
