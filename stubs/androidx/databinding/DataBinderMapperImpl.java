/*
 * Stand-in for androidx.databinding.DataBinderMapperImpl, which the data-binding compiler generates
 * for the app (no such build step here): it lists the app's mapper, where DataBindingUtil finds it.
 */
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.torriria.wallet.DataBinderMapperImpl());
    }
}
