/*
 * Holds one photo cell's image and checkbox, stored as the cell view's tag.
 */
package com.solnelix.app.shop;

import android.widget.CheckBox;
import android.widget.ImageView;

final class PhotoViewHolder {

	ImageView image;
	CheckBox checkBox;
}
