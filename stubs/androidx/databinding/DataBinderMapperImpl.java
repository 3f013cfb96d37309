// Stands in for androidx.databinding.DataBinderMapperImpl, the merged mapper the data-binding compiler generates in the app for DataBindingUtil; it names the app's mapper as the generator does.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    // addMapper(String) takes the package and appends ".DataBinderMapperImpl"; the app's mapper is
    // loaded by name on first use, so the stubs do not need it to compile.
    addMapper("com.dalsalor.yiyuan");
  }
}
