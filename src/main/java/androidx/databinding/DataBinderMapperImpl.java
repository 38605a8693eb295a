package androidx.databinding;

/**
 * The mapper DataBindingUtil loads by this name; it hands every layout on to the app's mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new app.ui.ids.AppDataBinderMapper());
    }
}
