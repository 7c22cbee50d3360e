/*
 * Holds a one-off result for observers: results carries Event-wrapped values, and clearResult
 * replaces the current one with an Event holding null.
 */
package app.calendar.model;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.event.Event;
import app.ui.base.BaseViewModel;

public final class CatchResultViewModel extends BaseViewModel
{
	public final MutableLiveData<Event<Object>> results = new MutableLiveData<>();

	public final void clearResult()
	{
		// setValue must run on the main thread; observers then get an Event whose content is null.
		results.setValue(new Event<>(null));
	}

	public final LiveData<Event<Object>> getResult()
	{
		return results;
	}
}
