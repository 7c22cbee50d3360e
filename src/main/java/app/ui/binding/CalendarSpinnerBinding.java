/*
 * Binds a layout with a button, a calendar view and a spinner to a selection model, and clicking
 * the button clears the selection's result. Construction maps the views, builds one click listener
 * and marks everything dirty, and the first executeBindings attaches that listener. mDirtyFlags,
 * guarded by synchronizing on this, records what must be rebound until executeBindings reads and
 * clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CalendarView;
import android.widget.Spinner;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

import app.calendar.AddFenneTorViewModel;
import app.calendar.model.CatchResultViewModel;
import app.ui.listener.RowClickListener;

import pl.nortalor.app.R;

public class CalendarSpinnerBinding extends CalendarFormBinding implements RowClickListener.BathymetryClickHandler {
   public static final ViewDataBinding.IncludedLayouts includes = null;
   /**
    * Starts at -1 so hasPendingBindings is true before the constructor's invalidateAll replaces it
    * with 4.
    */
   public long mDirtyFlags = -1L;
   public final ConstraintLayout mboundView0;
   public final Button mboundView1;
   public final View.OnClickListener mboundView1androidBatCalendarCalendarRowClickListener;
   public static final SparseIntArray viewsWithIds = new SparseIntArray();

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         if (this.mDirtyFlags != 0L) {
            return true;
         }

         return false;
      }
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   static {
      // Slots 2 and 3 are found by ID. The constructor reads slot 0 as the root layout and slot 1
      // as the button, and does not keep the spinner in slot 3.
      viewsWithIds.put(R.id.calendarView, 2);
      viewsWithIds.put(R.id.spinner, 3);
   }

   public CalendarSpinnerBinding(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
   }

   public CalendarSpinnerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0, (CalendarView)bindings[2]);
      this.mboundView0 = (ConstraintLayout)bindings[0];
      this.mboundView0.setTag((Object)null);
      this.mboundView1 = (Button)bindings[1];
      this.mboundView1.setTag((Object)null);
      setRootTag(root);
      // Built once in the constructor with this binding as its handler, then reused on every
      // rebind.
      this.mboundView1androidBatCalendarCalendarRowClickListener = new RowClickListener(this, 1);
      this.invalidateAll();
   }

   public void invalidateAll() {
      synchronized(this) {
         this.mDirtyFlags = 4L;
      }

      this.requestRebind();
   }

   @Override
   public void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      // Bit 4 is set only by invalidateAll, so the listener is attached on a full rebind and not
      // when only the selection changed (bit 1).
      if ((dirtyFlags & 4L) != 0L) {
         this.mboundView1.setOnClickListener(this.mboundView1androidBatCalendarCalendarRowClickListener);
      }
   }

   @Override
   public void setSelection(CatchResultViewModel selection) {
      this.mSelection = selection;
      synchronized(this) {
         this.mDirtyFlags |= 1L;
      }

      this.notifyPropertyChanged(21);
      super.requestRebind();
   }

   @Override
   public void setFilter(AddFenneTorViewModel filter) {
   }

   @Override
   public final void onRowClick(int position, View v) {
      CatchResultViewModel selection = this.mSelection;
      // mSelection is inherited and set by setSelection; without a selection the click does
      // nothing.
      if (selection != null) {
         selection.clearResult();
      }

   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      return false;
   }
}
