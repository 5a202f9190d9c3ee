/*
 * Gives Gson the generic type List<Product> so a JSON array can be parsed into products.
 */
package com.solnelix.app.shop.fragment;

import com.google.gson.reflect.TypeToken;
import com.solnelix.app.zb.bean.Product;

import java.util.List;

final class ProductListType extends TypeToken<List<Product>>{

}
