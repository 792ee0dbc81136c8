/* Generated-code stand-in (what the data-binding compiler writes into the app): the merged mapper that
 * DataBindingUtil uses. It starts from the app module's mapper, com.zenrelor.mogo.DataBinderMapperImpl,
 * whose dependencies bring in the auth, common, im and store mappers and the base adapters mapper. The mappers
 * are looked up by name, so a module whose mapper is not built leaves only its own bindings out. */
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper("com.zenrelor.mogo.DataBinderMapperImpl");
        addMapper("androidx.databinding.library.baseAdapters.DataBinderMapperImpl");
        addMapper("com.zenrelor.auth.DataBinderMapperImpl");
        addMapper("com.zenrelor.common.DataBinderMapperImpl");
        addMapper("com.zenrelor.im.DataBinderMapperImpl");
        addMapper("com.zenrelor.store.DataBinderMapperImpl");
    }
}
