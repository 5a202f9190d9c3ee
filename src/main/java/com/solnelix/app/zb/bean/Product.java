/*
 * Holds one product record as plain fields with getter and setter pairs, plus a price-range
 * formatter and a shallow clone. Prices, counts and the sold figure are kept as text, while the
 * id, publish time and the fee and licence settings use numeric types. Ship and delivery fee tiers
 * are lists of ShipFee, images are Photos and licence options are License. rangePrice is the only
 * method that reads across fields: it parses pay_price and scans the RangePrice list to build a
 * display string. No setter checks its value, so null or any text is stored as given.
 */
package com.solnelix.app.zb.bean;

import java.io.Serializable;
import java.util.List;

/**
 * @description 商品实体对象
 */
public class Product implements Serializable, Cloneable {
	/**
	 * Fixed serial version; changing it makes instances serialized under the old number fail to
	 * deserialize, so keep it when fields change compatibly.
	 */
	private static final long serialVersionUID = -8388352354483609749L;
	/** 商品排序 */
	@Deprecated
	private String sequence;
	/** 商品ID */
	private long product_id;
	/** 商品编号 */
	private String product_sn;
	/** 商品名称 */
	private String product_name;
	/** 商品简介 */
	private String product_intro;
	/** 商品页面 */
	private String product_url;
	/** 商品详情 */
	private String product_detail;
	/** 首付价 */
	@Deprecated
	private String pay_first_price;
	/** 首个运费 */
	@Deprecated
	private String ship_first_price;
	/** 基础价 */
	@Deprecated
	private String base_price;
	/** 当前售价 */
	private String pay_price;
	/** 递增售价 */
	private String add_price;
	/** 建议价 */
	private String recommend_price;
	/** 销售量 */
	private String sold_count;
	/** 商品图像数组 */
	private List<Photos> photos;
	/** 范围金额数组 */
	@Deprecated
	private List<RangePrice> prices;
	/** 分享状态 */
	@Deprecated
	private String share_status;
	/** 上架时间 */
	private long publish_time;
	/** 运费配置类型 */
	private int ship_fee_type;
	/** 运费配置 */
	private List<ShipFee> ship_fee_list;
	/** 快递运费配置类型 */
	private int delivery_express_type;
	/** 默认快递运费 */
	private String delivery_express_price;
	/** 快递运费信息 */
	private List<ShipFee> delivery_express_list;
	/** 许可证选项列表 */
	private List<License> license_list;
	/** 许可证可否叠加 */
	private int license_allow_cumulative;

	/**
	 * Object.clone makes a shallow copy: the photos, prices, fee and licence lists are the same
	 * list objects in both copies, so changing a list through one shows in the other.
	 */
	@Override
	public Object clone() throws CloneNotSupportedException {
		return super.clone();
	}

	public String getAdd_price() {
		return add_price;
	}

	public String getBase_price() {
		return base_price;
	}

	public List<ShipFee> getDelivery_express_list() {
		return delivery_express_list;
	}

	public String getDelivery_express_price() {
		return delivery_express_price;
	}

	public int getDelivery_express_type() {
		return delivery_express_type;
	}

	public int getLicense_allow_cumulative() {
		return license_allow_cumulative;
	}

	public List<License> getLicense_list() {
		return license_list;
	}

	public String getPay_first_price() {
		return pay_first_price;
	}

	public String getPay_price() {
		return pay_price;
	}

	public List<Photos> getPhotos() {
		return photos;
	}

	public List<RangePrice> getPrices() {
		return prices;
	}

	public String getProduct_detail() {
		return product_detail;
	}

	public long getProduct_id() {
		return product_id;
	}

	public String getProduct_intro() {
		return product_intro;
	}

	public String getProduct_name() {
		return product_name;
	}

	public String getProduct_sn() {
		return product_sn;
	}

	public String getProduct_url() {
		return product_url;
	}

	public long getPublish_time() {
		return publish_time;
	}

	public String getRecommend_price() {
		return recommend_price;
	}

	public String getSequence() {
		return sequence;
	}

	public String getShare_status() {
		return share_status;
	}

	public List<ShipFee> getShip_fee_list() {
		return ship_fee_list;
	}

	public String getShip_fee_price() {
		return ship_fee_price;
	}

	public int getShip_fee_type() {
		return ship_fee_type;
	}

	public String getShip_first_price() {
		return ship_first_price;
	}

	public String getSold_count() {
		return sold_count;
	}

	/** 金额范围处理 */
	@Deprecated
	public String rangePrice() {
		// pay_price seeds both bounds, so it must hold a number: null makes parseFloat throw
		// NullPointerException and other text throws NumberFormatException.
		Float min = Float.parseFloat(this.pay_price);
		Float max = Float.parseFloat(this.pay_price);
		// A null or empty list skips the scan and leaves a single price. Each entry's getPrice is
		// unboxed for the comparisons, so an entry with a null price throws NullPointerException
		// here.
		if (prices != null && prices.size() > 0) {
			for (RangePrice rp : prices) {
				if (rp.getPrice() < min) {
					min = rp.getPrice();
				}
				max = rp.getPrice() > max ? rp.getPrice() : max;
			}
		}
		// Float.equals compares values, so equal bounds print one price. Example: pay_price "10"
		// with range prices 8 and 12 gives min 8.0 and max 12.0, returned as "￥8.0 -- ￥12.0". With
		// no ranges the result is "￥10.0".
		if (!max.equals(min)) {
			return "￥" + min + " -- ￥" + max;
		} else {
			return "￥" + min;
		}
	}

	public void setAdd_price(String add_price) {
		this.add_price = add_price;
	}

	public void setBase_price(String base_price) {
		this.base_price = base_price;
	}

	public void setDelivery_express_list(List<ShipFee> delivery_express_list) {
		this.delivery_express_list = delivery_express_list;
	}

	public void setDelivery_express_price(String delivery_express_price) {
		this.delivery_express_price = delivery_express_price;
	}

	public void setDelivery_express_type(int delivery_express_type) {
		this.delivery_express_type = delivery_express_type;
	}

	public void setLicense_allow_cumulative(int license_allow_cumulative) {
		this.license_allow_cumulative = license_allow_cumulative;
	}

	public void setLicense_list(List<License> license_list) {
		this.license_list = license_list;
	}

	public void setPay_first_price(String pay_first_price) {
		this.pay_first_price = pay_first_price;
	}

	public void setPay_price(String pay_price) {
		this.pay_price = pay_price;
	}

	public void setPhotos(List<Photos> photos) {
		this.photos = photos;
	}

	public void setPrices(List<RangePrice> prices) {
		this.prices = prices;
	}

	public void setProduct_detail(String product_detail) {
		this.product_detail = product_detail;
	}

	public void setProduct_id(long product_id) {
		this.product_id = product_id;
	}

	public void setProduct_intro(String product_intro) {
		this.product_intro = product_intro;
	}

	public void setProduct_name(String product_name) {
		this.product_name = product_name;
	}

	public void setProduct_sn(String product_sn) {
		this.product_sn = product_sn;
	}

	public void setProduct_url(String product_url) {
		this.product_url = product_url;
	}

	public void setPublish_time(long publish_time) {
		this.publish_time = publish_time;
	}

	public void setRecommend_price(String recommend_price) {
		this.recommend_price = recommend_price;
	}

	public void setSequence(String sequence) {
		this.sequence = sequence;
	}

	public void setShare_status(String share_status) {
		this.share_status = share_status;
	}

	public void setShip_fee_list(List<ShipFee> ship_fee_list) {
		this.ship_fee_list = ship_fee_list;
	}

	public void setShip_fee_price(String ship_fee_price) {
		this.ship_fee_price = ship_fee_price;
	}

	public void setShip_fee_type(int ship_fee_type) {
		this.ship_fee_type = ship_fee_type;
	}

	public void setShip_first_price(String ship_first_price) {
		this.ship_first_price = ship_first_price;
	}

	public void setSold_count(String sold_count) {
		this.sold_count = sold_count;
	}

	/**
	 * Declared apart from the other fields but serialized and cloned like them; toString does not
	 * print it.
	 */
	private String ship_fee_price;

	@Override
	public String toString() {
		// Prints sequence through license_allow_cumulative but leaves out ship_fee_price and the
		// three delivery_express fields. List fields print through their own toString.
		return "Product{" + "sequence='" + sequence + '\'' + ", product_id="
				+ product_id + ", product_sn='" + product_sn + '\''
				+ ", product_name='" + product_name + '\''
				+ ", product_intro='" + product_intro + '\''
				+ ", product_url='" + product_url + '\''
				+ ", product_detail='" + product_detail + '\''
				+ ", pay_first_price='" + pay_first_price + '\''
				+ ", ship_first_price='" + ship_first_price + '\''
				+ ", base_price='" + base_price + '\'' + ", pay_price='"
				+ pay_price + '\'' + ", add_price='" + add_price + '\''
				+ ", recommend_price='" + recommend_price + '\''
				+ ", sold_count='" + sold_count + '\''
				+ ", photos=" + photos + ", prices=" + prices
				+ ", share_status='" + share_status + '\''
				+ ", publish_time=" + publish_time + ", ship_fee_type="
				+ ship_fee_type + ", ship_fee_list=" + ship_fee_list
				+ ", license_list=" + license_list
				+ ", license_allow_cumulative="
				+ license_allow_cumulative + '}';
	}
}
