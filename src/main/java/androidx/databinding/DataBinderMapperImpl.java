package androidx.databinding;

/**
 * The app-level binder mapper the data-binding compiler generates; DataBindingUtil loads it by
 * this name. It merges the app module's mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {

    DataBinderMapperImpl() {
        addMapper(new com.bralerix.plugin.DataBinderMapperImpl());
    }
}
