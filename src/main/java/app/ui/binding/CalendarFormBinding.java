package app.ui.binding;

import android.view.View;
import android.widget.CalendarView;
import android.widget.Spinner;

import androidx.databinding.ViewDataBinding;

import app.calendar.AddFenneTorViewModel;
import app.calendar.model.CatchResultViewModel;

public abstract class CalendarFormBinding extends ViewDataBinding {
   public final CalendarView calendarView;
   public final Spinner spinner;
   public CatchResultViewModel calendarSelection;

   public CalendarFormBinding(Object obj, View view, int i, CalendarView calendarView, Spinner spinner) {
      super(obj, view, i);
      this.calendarView = calendarView;
      this.spinner = spinner;
   }

   public abstract void setSelection(CatchResultViewModel selection);

   public abstract void setFilter(AddFenneTorViewModel filter);
}
