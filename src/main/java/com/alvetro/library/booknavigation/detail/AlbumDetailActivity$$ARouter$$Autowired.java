package com.alvetro.library.booknavigation.detail;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * The injector that arouter-compiler writes for AlbumDetailActivity's @Autowired fields (id,
 * source); ARouter.inject finds it by this name. A missing extra keeps the field's value.
 */
public class AlbumDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AlbumDetailActivity substitute = (AlbumDetailActivity)target;
    substitute.albumId = substitute.getIntent().getExtras() == null ? substitute.albumId : substitute.getIntent().getExtras().getString("id", substitute.albumId);
    substitute.source = substitute.getIntent().getExtras() == null ? substitute.source : substitute.getIntent().getExtras().getString("source", substitute.source);
  }
}
