// Stand-in for the mapper class the binding compiler writes for an app (androidx.databinding, not served).
package androidx.databinding;

/** The app's mapper and what it depends on; DataBindingUtil loads this class. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    public DataBinderMapperImpl() {
        addMapper(new app.databinding.AppDataBinderMapper());
    }
}
