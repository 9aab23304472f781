package androidx.databinding;

/**
 * The app's mapper, which DataBindingUtil creates: it joins the module mappers, each of which brings
 * the mappers of the modules it depends on (collectDependencies). The generated form adds only the
 * app module's mapper, com.alvetro.library.DataBinderMapperImpl, which lists every module; until
 * all module mappers are in the build, the ones that are stand here.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.alvetro.library.common.DataBinderMapperImpl());
    addMapper(new com.bravomex.android.component.platform.DataBinderMapperImpl());
    addMapper(new com.alvetro.library.booknavigation.DataBinderMapperImpl());
    addMapper(new com.alvetro.library.booknavigation.BookDetailBinderMapper());
    addMapper(new com.alvetro.library.parentcenter.DataBinderMapperImpl());
    addMapper(new com.alvetro.library.onboarding.DataBinderMapperImpl());
    addMapper(new com.alvetro.library.purchase.DataBinderMapperImpl());
    addMapper(new com.alvetro.library.module_disney.DataBinderMapperImpl());
    addMapper(new com.alvetro.library.studyachievement.StudyAchievementBinderMapper());
    addMapper(new com.alvetro.library.reading.DataBinderMapperImpl());
    addMapper(new com.alvetro.module_order.DataBinderMapperImpl());
    addMapper(new com.alvetro.library.words.DataBinderMapperImpl());
  }
}
