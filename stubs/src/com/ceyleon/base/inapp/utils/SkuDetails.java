// Stand-in for the maker's base library (not served).
package com.ceyleon.base.inapp.utils;

public class SkuDetails {
    private final String price;

    public SkuDetails(String price) {
        this.price = price;
    }

    public String getPrice() {
        return price;
    }
}
