/*
 * Maps data-binding ids and layouts for this module, and pulls in the base adapters mapper as its
 * only dependency. Both lookup tables are empty, so no layout here produces a binding.
 */
package pl.nortalor.core;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Empty, so get returns 0 for every layout id.
     */
    public static final SparseIntArray layoutTagFlags = new SparseIntArray(0);

    @Override // androidx.databinding.DataBinderMapper
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override // androidx.databinding.DataBinderMapper
    public String convertBrIdToString(int i) {
        // Returns "_all" for id 0 and null for any id that is not registered.
        return BrIds.brIds.get(i);
    }

    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int i) {
        // With the empty flag table, tag is 0, so this always returns null. The exception is
        // thrown only when a positive flag exists and the view has no tag.
        int tag = layoutTagFlags.get(i);
        if (tag <= 0 || view.getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override // androidx.databinding.DataBinderMapper
    public int getLayoutId(String str) {
        Integer tmpVal;
        // Returns 0 for a null name or an unknown name. Because layoutIds is empty, this currently
        // returns 0 for every name.
        if (str == null || (tmpVal = LayoutIds.layoutIds.get(str)) == null) {
            return 0;
        }
        return tmpVal.intValue();
    }

    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int i) {
        // A null or empty view array returns null before the flags are checked. Otherwise only the
        // first view's tag is examined.
        if (views == null || views.length == 0) {
            return null;
        }
        int tag = layoutTagFlags.get(i);
        if (tag <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    public static class BrIds {
        public static final SparseArray<String> brIds = new SparseArray<>(1);

        static {
            brIds.put(0, "_all");
        }
    }

    public static class LayoutIds {
        public static final HashMap<String, Integer> layoutIds = new HashMap<>(0);
    }
}
