package androidx.databinding;

/**
 * The mapper DataBindingUtil instantiates by name; it delegates to the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.calvato.evvaniya.DataBinderMapperImpl());
  }
}
