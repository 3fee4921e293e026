/*
 * Routes DataBindingUtil's layout lookups through a merged mapper whose only registered entry is
 * the app's own generated mapper.
 */
package androidx.databinding;

/**
 * The app's entry mapper, which data binding generates: DataBindingUtil asks it, and it hands over to
 * the app's own mapper and that mapper's dependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {

    DataBinderMapperImpl() {
        addMapper(new com.dorralix.workout.DataBinderMapperImpl());
    }
}
