/*
 * Read-only product entry holding an id, a type, a price and a discount price, all kept as strings
 * with no parsing here.
 */
package com.elnorio.dianchiyisheng.model;

public class ProductListBean {
    private String productId;
    private String type;
    private String price;
    private String discountPrice;

    public String getProductId() {
        return productId;
    }

    public String getType() {
        return type;
    }

    public String getPrice() {
        return price;
    }

    public String getDiscountPrice() {
        return discountPrice;
    }
}
