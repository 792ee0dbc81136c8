/* Generated-code stand-in (what the data-binding compiler writes into the app): the merged mapper that
 * DataBindingUtil uses. It starts from the app module's mapper, com.zenrelor.mogo.DataBinderMapperImpl,
 * whose dependencies bring in the auth, common, im and store mappers and the base adapters mapper. */
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.zenrelor.mogo.DataBinderMapperImpl());
    }
}
