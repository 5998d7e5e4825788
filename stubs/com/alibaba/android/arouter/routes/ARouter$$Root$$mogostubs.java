package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/** Route root of the host's stand-in services: both groups load from one group table. */
public class ARouter$$Root$$mogostubs implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("mapservices", ARouter$$Group$$mogostubs.class);
    routes.put("imageloader", ARouter$$Group$$mogostubs.class);
  }
}
