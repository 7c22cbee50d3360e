/*
 * Shows a license's catches as day groups in a RecyclerView. It inflates a data-binding layout,
 * binds its own CatchesViewModel, then observes three streams. The activity-shared license id is
 * forwarded to CatchesViewModel.setLicenseId. Each successful catch list is grouped by day into
 * FenneTorGroup rows. A license-id event opens the add-catch screen. onResume reloads the catches
 * each time the fragment returns, and tapping a group opens the edit screen with that group in the
 * extras.
 */
package app.license.catches2;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.Observer;

import androidx.recyclerview.widget.DividerItemDecoration;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.analytics.DateExtensionsKt;
import app.event.Event;
import app.license.catches.LicenseViewModel;
import app.ui.base.BaseFragment;
import app.ui.binding.ListRecyclerBinding;

import pl.nortalor.app.R;
import pl.nortalor.app.activity.fennetor.add.AddFenneTorActivity;
import pl.nortalor.app.activity.fennetor.edit.EditGroupActivity;
import pl.nortalor.app.retrofit.Resource;
import pl.nortalor.app.retrofit.ResourceKt;
import pl.nortalor.app.service.room.entity.FenneTor;
import pl.nortalor.app.service.room.entity.FenneTorKt;

public final class CatchListFragment extends BaseFragment {
    /**
     * Resolved lazily through Koin with this fragment as the store owner, so the view model
     * belongs to this fragment.
     */
    @NotNull
    public final Lazy viewModel$delegate;
    /**
     * Built from the activity's ViewModelStore, so it is the same LicenseViewModel instance every
     * fragment of that activity gets.
     */
    @NotNull
    public final Lazy activityViewModel$delegate;
    /**
     * Set in onCreateView; reading it earlier goes through the uninitialized-property check and
     * throws.
     */
    @NotNull
    public ListRecyclerBinding binding;

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the list whenever the fragment comes back to the
        // foreground, for example after the add or edit screen closes.
        getViewModel().loadCatches();
    }

    @Override
    public void onViewCreated(@NotNull final View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // onCreateView must already have assigned binding, otherwise this throws.
        ListRecyclerBinding fragmentBinding = this.binding;
        if (fragmentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        // Gives the layout's binding expressions the fragment's view model.
        fragmentBinding.setItem(this.getViewModel());
        this.setupRecyclerView();
        this.observeViewModel();
    }

    public final void observeViewModel() {
        // Observing with the view lifecycle owner ties each observer to the current view, so
        // observers registered again after the view is recreated do not stack up.
        getViewModel().getLicenseIdEvent().observe(getViewLifecycleOwner(), new CatchListFragment.CreateCatchHandler());
        getViewModel().getCatches().observe(getViewLifecycleOwner(), new Observer() {
            public final void onChanged(Resource<List<FenneTor>> resource) {
                Intrinsics.checkNotNullExpressionValue(resource, "resource");
                // Only a successful resource rebuilds the list; any other state leaves the current
                // adapter in place.
                ResourceKt.ifSuccess(resource, new Function1<List<? extends FenneTor>, Unit>() {
                    @Override
                    public final Unit invoke(List<? extends FenneTor> it) {
                        Intrinsics.checkNotNullParameter(it, "it");
                        final RecyclerView recyclerView = CatchListFragment.this.getBinding().recyclerView;
                        Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.recyclerView");
                        // group the catches by the day they were made on
                        Map catchesByDay = (Map) (new LinkedHashMap());
                        Iterator iterator = it.iterator();

                        while (iterator.hasNext()) {
                            Object element = iterator.next();
                            Long catchDateTime = ((FenneTor) element).getCatchDateTime();
                            // A catch with no date time is treated as time 0, so all such catches
                            // share one bucket.
                            long time = catchDateTime != null ? catchDateTime.longValue() : 0L;
                            // The bucket key is the formatted day string. For example, catches at
                            // 08:00 and 18:00 on one day form one group, and catches on two days
                            // form two groups.
                            String day = DateExtensionsKt.toDMY(new Date(time));

                            Object bucket = catchesByDay.get(day);
                            if (bucket == null) {
                                bucket = new ArrayList();
                                catchesByDay.put(day, bucket);
                            }

                            ((List) bucket).add(element);
                        }

                        ArrayList<FenneTorGroup> groups = new ArrayList<>(catchesByDay.size());
                        for (Map.Entry entry : (Set<Map.Entry>) catchesByDay.entrySet()) {
                            // Each group's title comes from the last catch in that day's bucket in
                            // list order, and an empty string is used when that name is null.
                            String fisheryName = ((FenneTor) CollectionsKt.last((List) entry.getValue())).getFisheryName();
                            if (fisheryName == null) {
                                fisheryName = "";
                            }

                            Date catchDate = FenneTorKt.getCatchDate((FenneTor) CollectionsKt.last((List) entry.getValue()));
                            // The group date is taken from the same last catch; the current time
                            // fills in when it has none, because FenneTorGroup rejects a null
                            // date.
                            if (catchDate == null) {
                                catchDate = new Date();
                            }

                            // Inside a day, catches are sorted by fish name, and Kotlin's
                            // compareValues puts null names before all others.
                            List sortedCatches = CollectionsKt.sortedWith((Iterable) entry.getValue(), (Comparator) (new Comparator<FenneTor>() {
                                @Override
                                public final int compare(FenneTor first, FenneTor second) {
                                    return ComparisonsKt.compareValues(first.getFishName(), second.getFishName());
                                }
                            }));

                            groups.add(new FenneTorGroup(fisheryName, catchDate, sortedCatches));
                        }

                        // Each successful result installs a new adapter rather than updating the
                        // existing one.
                        recyclerView.setAdapter(new FenneTorGroupAdapter(groups, new Function1<FenneTorGroup, Unit>() {

                            @Override
                            public final Unit invoke(@NotNull FenneTorGroup group) {
                                Intrinsics.checkNotNullParameter(group, "group");
                                CatchListFragment.this.openEditGroup(group);
                                return Unit.INSTANCE;
                            }

                        }));
                        return Unit.INSTANCE;
                    }
                });
            }

            @Override
            public void onChanged(Object value) {
                // Raw Observer bridge that casts the value and forwards it to the typed overload.
                onChanged((Resource) value);
            }
        });

        getActivityViewModel().getLicenseId().observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public final void onChanged(@Nullable Integer it) {
                if (it != null) {
                        CatchesViewModel catchesViewModel = (CatchesViewModel) CatchListFragment.this.getViewModel();
                        // The id is read back from the live data rather than taken from the
                        // argument, and checkNotNull throws if the live data holds null at this
                        // point.
                        Integer licenseId = (Integer) CatchListFragment.this.getActivityViewModel().getLicenseId().getValue();
                        Intrinsics.checkNotNull(licenseId);
                        Intrinsics.checkNotNullExpressionValue(licenseId, "activityViewModel.licenseId.value!!");
                        catchesViewModel.setLicenseId(licenseId.intValue());
                    }

            }
        });
    }

    public final LicenseViewModel getActivityViewModel() {
        Lazy delegate = this.activityViewModel$delegate;
        return (LicenseViewModel) delegate.getValue();
    }

    @NotNull
    public final ListRecyclerBinding getBinding() {
        ListRecyclerBinding currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        return currentBinding;
    }

    public final CatchesViewModel getViewModel() {
        Lazy delegate = this.viewModel$delegate;
        return (CatchesViewModel) delegate.getValue();
    }

    /**
     * Layout inflated in onCreateView; it must produce a ListRecyclerBinding for the cast there to
     * succeed.
     */
    public int getLayoutId() {
        return R.layout.fragment_catch_register;
    }

    public final void setupRecyclerView() {
        RecyclerView recyclerView = this.getBinding().recyclerView;
        // The value 1 is DividerItemDecoration.VERTICAL, so a divider is drawn between stacked
        // rows.
        recyclerView.addItemDecoration((new DividerItemDecoration(this.getContext(), 1)));
    }

    public final void openEditGroup(FenneTorGroup catchGroup) {
        // The whole group is handed to createExtras; FenneTorGroup implements Serializable.
        Intent intent = new Intent(requireContext(), EditGroupActivity.class);
        intent.putExtras(EditGroupActivity.Companion.createExtras(catchGroup));
        this.requireActivity().startActivity(intent);
    }

    @NotNull
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToParent is false because the fragment manager adds the returned view to the
        // container itself.
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, this.getLayoutId(), container, false);
        Intrinsics.checkNotNullExpressionValue(binding, "DataBindingUtil.inflate(…utId(), container, false)");
        // This cast throws ClassCastException if the layout's generated binding is not a
        // ListRecyclerBinding.
        this.binding = (ListRecyclerBinding) binding;
        ListRecyclerBinding inflatedBinding = this.binding;
        if (inflatedBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        View root = inflatedBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    public CatchListFragment() {
        // Supplies this fragment as the Koin ViewModelOwner, whose store keeps the
        // CatchesViewModel.
        final Function0 scopeProvider = new Function0<org.koin.androidx.viewmodel.ViewModelOwner>() {
            public final org.koin.androidx.viewmodel.ViewModelOwner invoke() {
                return org.koin.androidx.viewmodel.ViewModelOwner.Companion.from(CatchListFragment.this);
            }
        };

        // LazyThreadSafetyMode.NONE skips locking, so the delegate must be read from one thread,
        // as the fragment's callbacks are.
        this.viewModel$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, (Function0) (new Function0<ViewModel>() {
            final org.koin.core.qualifier.Qualifier qualifier = null;
            final Function0 parameters = null;

            @NotNull
            public final ViewModel invoke() {
                // Resolves CatchesViewModel from the fragment's store and Koin scope, with no
                // qualifier and no parameters.
                return org.koin.androidx.viewmodel.GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(CatchesViewModel.class), ((org.koin.androidx.viewmodel.ViewModelOwner) scopeProvider.invoke()).getStoreOwner().getViewModelStore(), null, CatchListFragment.this.getDefaultViewModelCreationExtras(), qualifier, org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(CatchListFragment.this), parameters);
            }

        }));
    

        // Every supplier calls requireActivity, so the first read of the activity view model must
        // come after the fragment is attached, or IllegalStateException is thrown.
        this.activityViewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(LicenseViewModel.class), (Function0) (new Function0<ViewModelStore>() {
            @NotNull
            public final ViewModelStore invoke() {
                ComponentActivity activity = CatchListFragment.this.requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                ViewModelStore viewModelStore = activity.getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(viewModelStore, "requireActivity().viewModelStore");
                return viewModelStore;
            }
        }), (Function0) () -> requireActivity().getDefaultViewModelCreationExtras(), (Function0) (new Function0<ViewModelProvider.Factory>() {
            @NotNull
            public final   ViewModelProvider.Factory invoke() {
                ComponentActivity activity = CatchListFragment.this.requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                return activity.getDefaultViewModelProviderFactory();
            }
        }));


    }

    @Override
    public int getTitle() {

        // String resource used as the screen title.
        return R.string.catch_register ;
    }

    /**
     * Observes the license-id events from CatchesViewModel and opens the add-catch screen for the
     * id carried by an event.
     */
    private final class CreateCatchHandler implements Observer {
        public CreateCatchHandler() {
        }

        public void d(Event<Integer> event) {
            // Only a non-null content opens the screen; when getContentIfNotHandled returns null,
            // the event is ignored.
            Integer content = event.getContentIfNotHandled();
            if (content != null) {
                int licenseId = content.intValue();
                Intent intent = new Intent(requireContext(), AddFenneTorActivity.class);
                // No catch is passed, so the add screen starts empty.
                intent.putExtras(AddFenneTorActivity.Companion.createExtras(licenseId, null));
                requireActivity().startActivity(intent);
            }
        }

        @Override
        public void onChanged(Object value) {
            // Unchecked cast: a value that is not an Event would throw ClassCastException here or
            // when its content is read.
            d((Event<Integer>) value);
        }
    }
}
