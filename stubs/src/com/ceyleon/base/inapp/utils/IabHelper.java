// Stand-in for the billing helper of the maker's base library (not served); no store is reached.
// Setup succeeds; an inventory query answers each queried SKU with its price and no purchase:
// unpaid. Only a test's own call to addPurchase gives it a purchase.
package com.ceyleon.base.inapp.utils;

import android.content.Context;

import java.util.List;

public class IabHelper {
    static final String PRICE = "$0.99";

    private final Inventory inventory = new Inventory();

    public IabHelper(Context context, String base64PublicKey) {
    }

    public void startSetup(OnIabSetupFinishedListener listener) {
        listener.onIabSetupFinished(new IabResult(0));
    }

    public void queryInventoryAsync(boolean querySkuDetails, List<String> moreItemSkus,
            List<String> moreSubsSkus, QueryInventoryFinishedListener listener)
            throws IabAsyncInProgressException {
        for (String sku : moreItemSkus) {
            inventory.skuDetails.put(sku, new SkuDetails(PRICE));
        }
        listener.onQueryInventoryFinished(new IabResult(0), inventory);
    }

    /** For tests only. */
    public void addPurchase(String sku) {
        inventory.purchases.put(sku, new Purchase(""));
    }

    public interface OnIabSetupFinishedListener {
        void onIabSetupFinished(IabResult result);
    }

    public interface QueryInventoryFinishedListener {
        void onQueryInventoryFinished(IabResult result, Inventory inventory);
    }

    public static class IabAsyncInProgressException extends Exception {
    }
}
