/*
 * Makes the card provider findable by interface name: the IMogoModuleProvider name maps to the
 * same TanluCardViewProvider route in group "tanlu", so a lookup by type reaches this module's
 * provider.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.zaltatro.tanlu.TanluCardViewProvider;

import java.util.Map;

public class ARouter$$Providers$$tanlumodule implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.mogo.service.module.IMogoModuleProvider", RouteMeta.build(RouteType.PROVIDER, TanluCardViewProvider.class, "/tanlu/ui", "tanlu", null, -1, Integer.MIN_VALUE));
  }
}
