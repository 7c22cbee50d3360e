/*
 * Registers the app module's own binding mapper into the merged data binding mapper when
 * constructed.
 */
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new pl.nortalor.app.DataBinderMapperImpl());
    }
}
