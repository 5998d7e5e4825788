/*
 * Maps the group name "tanlu" to ARouter$$Group$$tanlu, whose loadInto supplies that group's route
 * entries.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$tanlumodule implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("tanlu", ARouter$$Group$$tanlu.class);
  }
}
