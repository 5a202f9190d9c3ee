/*
 * Supplies shipment rows to a list view, reading straight from the owning fragment's shipInfos
 * list, so the count and each row reflect that list at the moment of the call. Each row view is
 * inflated once, and its child views are cached in a ShipInfoViewHolder stored as the view's tag.
 * On reuse the row is refilled with text fields, a yuan-prefixed fee, a formatted ship time and a
 * thumbnail.
 */
package com.solnelix.app.shop.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solnelix.app.shop.R;
import com.solnelix.app.zb.bean.OrderShipInfo;
import com.solnelix.app.shop.net.ImageLoader;
import com.solnelix.app.shop.net.TimeFormatter;

import java.text.SimpleDateFormat;

final class OrderShipListAdapter extends BaseAdapter {
    private OrderShipListFragment fragment;

	/**
	 * Per-adapter formatter that gives minute precision. SimpleDateFormat keeps mutable state, and
	 * here it is only used from getView.
	 */
	private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    OrderShipListAdapter(OrderShipListFragment fragment) {
        super();
        this.fragment = fragment;
    }

    private OrderShipInfo getShipInfo(int position) {
        return fragment.shipInfos.get(position);
    }

    @Override
    public final int getCount() {
        return fragment.shipInfos.size();
    }

    @Override
    public final Object getItem(int position) {
        return getShipInfo(position);
    }

    @Override
    public final long getItemId(int position) {
        // The position doubles as the id, so an item's id changes whenever items before it are
        // added or removed.
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        ShipInfoViewHolder viewHolder;
        // A null convertView means no recycled row is available, so the layout is inflated and its
        // children are looked up once. A recycled row already carries its holder in the tag.
        if (null == convertView) {
            viewHolder = new ShipInfoViewHolder();
            convertView  = View.inflate(fragment.context, R.layout.layout_order_ship_list_item, null);
            viewHolder.thumbView = (ImageView)convertView.findViewById(R.id.item_thumb);
            viewHolder.statusText = (TextView)convertView.findViewById(R.id.item_status);
            viewHolder.productName = (TextView)convertView.findViewById(R.id.item_name);
            viewHolder.productSn = (TextView)convertView.findViewById(R.id.item_code);
            viewHolder.shipFee = (TextView)convertView.findViewById(R.id.item_ship_fee);
            viewHolder.expressNo = (TextView)convertView.findViewById(R.id.item_express);
            viewHolder.shipTime = (TextView)convertView.findViewById(R.id.item_ship_time);
            viewHolder.shipUser = (TextView)convertView.findViewById(R.id.item_ship_user);
            viewHolder.shipMobile = (TextView)convertView.findViewById(R.id.item_ship_mobile);
            viewHolder.shipAddress = (TextView)convertView.findViewById(R.id.item_ship_address);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ShipInfoViewHolder)convertView.getTag();
        }

        final OrderShipInfo shipInfo = getShipInfo(position);
        viewHolder.statusText.setText(shipInfo.getShip_status_text());
        viewHolder.productName.setText(shipInfo.getProduct_name());
        viewHolder.productSn.setText(shipInfo.getProduct_sn());
        viewHolder.expressNo.setText(shipInfo.getExpress_no());
        viewHolder.shipUser.setText(shipInfo.getShip_user());
        viewHolder.shipMobile.setText(shipInfo.getShip_mobile());
        viewHolder.shipAddress.setText(shipInfo.getShip_address());
        // A null fee shows as ￥0; for example, a fee of "12.5" shows as ￥12.5.
        String shipFee = shipInfo.getShip_fee() == null ? "0" : shipInfo.getShip_fee();
        viewHolder.shipFee.setText(new StringBuilder("￥").append(shipFee).toString());
        String shipTime = "";
        // A ship time of 0 or below leaves the field blank. Otherwise the value is treated as
        // seconds, and the L suffix makes the multiply by 1000 happen in long, so a value such as
        // 1500000000 becomes 1500000000000 ms without int overflow.
        if (shipInfo.getShip_time() > 0) {
            shipTime = TimeFormatter.format(shipInfo.getShip_time() * 1000L, dateFormat);
        }
        viewHolder.shipTime.setText(shipTime);

        // The image view's tag is set to the current row's thumb URL before loading, so a recycled
        // view always carries its latest URL.
        viewHolder.thumbView.setTag(shipInfo.getProduct_thumb());
        // On a freshly inflated row the view has not been laid out yet, so getWidth and getHeight
        // return 0 here.
        ImageLoader.getInstance().displayWithoutCache(shipInfo.getProduct_thumb(), viewHolder.thumbView,
            viewHolder.thumbView.getWidth(), viewHolder.thumbView.getHeight());
        return convertView;
    }
}
