/*
 * An abstract data binding for a layout holding a CalendarView, kept as a public field. It also
 * holds two bound view models, which subclasses assign through setSelection and setFilter.
 */
package app.ui.binding;

import android.view.View;
import android.widget.CalendarView;

import androidx.databinding.ViewDataBinding;

import app.calendar.AddFenneTorViewModel;
import app.calendar.model.CatchResultViewModel;

public abstract class CalendarFormBinding extends ViewDataBinding {
    public final CalendarView calendarView;
    protected CatchResultViewModel mSelection;
    protected AddFenneTorViewModel mFilter;

    protected CalendarFormBinding(Object _bindingComponent, View _root, int _localFieldCount, CalendarView calendarView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.calendarView = calendarView;
    }

    public abstract void setSelection(CatchResultViewModel selection);

    public abstract void setFilter(AddFenneTorViewModel filter);
}
