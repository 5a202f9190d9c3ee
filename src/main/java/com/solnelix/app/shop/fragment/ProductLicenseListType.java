/*
 * Gson type token used to parse a JSON array into a List of ProductLicense.
 */
package com.solnelix.app.shop.fragment;

import com.google.gson.reflect.TypeToken;
import com.solnelix.app.zb.bean.ProductLicense;

import java.util.List;

final class ProductLicenseListType extends TypeToken<List<ProductLicense>> {}
