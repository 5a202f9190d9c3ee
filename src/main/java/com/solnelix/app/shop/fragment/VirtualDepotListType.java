/*
 * Gives Gson the generic type List<VirtualDepot> so the response array parses into depot objects.
 */
package com.solnelix.app.shop.fragment;

import com.google.gson.reflect.TypeToken;
import com.solnelix.app.zb.bean.VirtualDepot;

import java.util.List;

final class VirtualDepotListType extends TypeToken<List<VirtualDepot>>{

		
}
