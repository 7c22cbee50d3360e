package app.calendar.model;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CalendarView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.Observer;

import app.ui.binding.CalendarFormBinding;
import app.event.Event;
import app.ui.base.BaseFragment;
import app.calendar.AddFenneTorViewModel;

import java.util.Date;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Reflection;

import pl.nortalor.app.R;

/**
 * First step of adding a catch: picks a date no later than today.
 */
public final class CatchDateFragment extends BaseFragment
{
	public final Lazy catchViewModel;

	public final Lazy resultViewModel;

	public CalendarFormBinding binding;

	public CatchDateFragment()
	{
		KoinScopeProvider scopeProvider = new KoinScopeProvider(this);
		// NONE mode is not thread safe, so the value must only be read on the main thread.
		resultViewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new KoinViewModelProvider(this, null, scopeProvider, null));
		// Scoped to the activity, so every step fragment shares one AddFenneTorViewModel.
		catchViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(AddFenneTorViewModel.class), new ViewModelStoreProvider(this), () -> requireActivity().getDefaultViewModelCreationExtras(), new ViewModelFactoryProvider(this));
	}

	public final AddFenneTorViewModel getCatchViewModel()
	{
		return (AddFenneTorViewModel)catchViewModel.getValue();
	}

	public final CatchResultViewModel getResultViewModel()
	{
		return (CatchResultViewModel)resultViewModel.getValue();
	}

	public final void observeResult()
	{
		// Today is the default, so continuing without touching the calendar still sets a date.
		getCatchViewModel().setCatchDate(new Date());
		getResultViewModel().getResult().observe(getViewLifecycleOwner(), new Observer<Event<? extends Object>>()
		{
			@Override
			public final void onChanged(Event<? extends Object> t)
			{
				// Any result event moves the form on; its content is ignored.
				getCatchViewModel().goToNextStep();
			}
		});
	}

	public int getLayoutId()
	{
		return R.layout.fragment_add_fish_catch_date;
	}

	@Override
	public int getTitle()
	{
		return R.string.choose_catch_date;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		ViewDataBinding viewDataBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
		binding = (CalendarFormBinding)viewDataBinding;
		return binding.getRoot();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);
		CalendarFormBinding calendarFormBinding = binding;
		calendarFormBinding.setSelection(getResultViewModel());
		calendarFormBinding.setFilter(getCatchViewModel());
		CalendarFormBinding calendarFormBinding2 = binding;
		CalendarView calendarView = calendarFormBinding2.calendarView;
		// Dates after the current moment cannot be picked.
		calendarView.setMaxDate(new Date().getTime());
		CalendarFormBinding calendarFormBinding3 = binding;
		calendarFormBinding3.calendarView.setOnDateChangeListener(new CalendarView.OnDateChangeListener()
		{
			@Override
			public final void onSelectedDayChange(CalendarView cv, int year, int month, int dayOfMonth)
			{
				// The Date constructor takes years from 1900 and months from 0, which matches the
				// CalendarView month; for example 2024, 0, 5 becomes 124, 0, 5 for January 5th.
				getCatchViewModel().setCatchDate(new Date(year - 1900, month, dayOfMonth));
			}
		});
		// Needs the view lifecycle owner, so it may only run after the view exists.
		observeResult();
	}
}
