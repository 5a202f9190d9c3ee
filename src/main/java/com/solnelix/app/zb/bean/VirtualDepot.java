/*
 * Describes one product's stock in a virtual depot: remaining and total quantity, thumbnail name,
 * id, name and number. Alongside the raw getters it offers display strings with fixed Chinese
 * labels. getProduct_thumb expands the stored thumbnail name into a full image link built from
 * ApiConfig.baseUrl, while the setter and toString keep the bare name. The product id here is an
 * int.
 */
package com.solnelix.app.zb.bean;

import com.solnelix.app.shop.net.ApiConfig;

import java.io.Serializable;

public class VirtualDepot implements Serializable {

    private static final long serialVersionUID = -9024569748927650282L;

    /** 剩余库存 */
    private int remain;
    /** 总共 */
    private int quantity;
    /** 产品缩略图 */
    private String product_thumb;
    /** 产品ID */
    private int product_id;
    /** 产品名称 */
    private String product_name;
    /** 产品编号 */
    private String product_sn;

    /**
     * A null name gives just the label "名称:" rather than the text "null".
     */
    public String getProductNameStr(){
        return "名称:" + (product_name == null ? "" : product_name);
    }

    public int getProduct_id() {
        return product_id;
    }

    public String getProduct_name() {
        return product_name;
    }

    public String getProduct_sn() {
        return product_sn;
    }

    public String getProduct_thumb() {
        // Example: thumb "p1" gives baseUrl + "/images/p1.jpg". A null thumb stays null instead of
        // becoming a link ending in "null.jpg".
        return product_thumb == null ? null : ApiConfig.baseUrl + "/images/" + product_thumb + ".jpg";
    }

    public int getQuantity() {
        return quantity;
    }

    public String getQuantityStr(){
        // Joins the int directly, so a quantity of 0 reads "总量0件"; getRemainStr follows the same
        // pattern.
        return "总量" + quantity + "件";
    }

    public int getRemain() {
        return remain;
    }

    public String getRemainStr(){
        return "库存" + remain + "件";
    }

    /**
     * Uses the same null handling as getProductNameStr, so a missing number leaves only the label.
     */
    public String getSNStr(){
        return "商品编号:" + (product_sn == null ? "" : product_sn);
    }

    public void setProduct_id(int product_id) {
        this.product_id = product_id;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public void setProduct_sn(String product_sn) {
        this.product_sn = product_sn;
    }

    public void setProduct_thumb(String product_thumb) {
        this.product_thumb = product_thumb;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setRemain(int remain) {
        this.remain = remain;
    }

    @Override
    public String toString() {
        return "VirtualDepot{" +
                "remain=" + remain +
                ", quantity=" + quantity +
                ", product_thumb='" + product_thumb + '\'' +
                ", product_id=" + product_id +
                ", product_name='" + product_name + '\'' +
                ", product_sn='" + product_sn + '\'' +
                '}';
    }
}
