package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import host.ImageLoaderStub;
import host.MapServiceStub;

import java.util.Map;

/** Routes of the host's stand-in services: the map service and the image loader. */
public class ARouter$$Group$$mogostubs implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // ARouter's compiler makes one table per group, but this one adds both groups' routes
    // whichever group is loaded first.
    atlas.put("/mapservices/api", RouteMeta.build(RouteType.PROVIDER, MapServiceStub.class, "/mapservices/api", "mapservices", null, -1, Integer.MIN_VALUE));
    atlas.put("/imageloader/api", RouteMeta.build(RouteType.PROVIDER, ImageLoaderStub.class, "/imageloader/api", "imageloader", null, -1, Integer.MIN_VALUE));
  }
}
