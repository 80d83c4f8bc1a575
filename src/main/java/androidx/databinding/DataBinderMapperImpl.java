package androidx.databinding;

/**
 * Written by hand in place of the one that a data binding build generates. DataBindingUtil creates
 * it, and it hands on to the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.dralenia.herd.DataBinderMapperImpl());
  }
}
