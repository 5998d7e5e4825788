/*
 * Registers the single route of the "tanlu" group, mapping the path "/tanlu/ui" to
 * TanluCardViewProvider as a provider.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.zaltatro.tanlu.TanluCardViewProvider;

import java.util.Map;

public class ARouter$$Group$$tanlu implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key repeats the path, so a lookup by path finds this provider entry.
    atlas.put("/tanlu/ui", RouteMeta.build(RouteType.PROVIDER, TanluCardViewProvider.class, "/tanlu/ui", "tanlu", null, -1, Integer.MIN_VALUE));
  }
}
