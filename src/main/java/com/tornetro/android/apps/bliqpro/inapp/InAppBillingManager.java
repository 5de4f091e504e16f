/*
 * Wraps an IabHelper to set up in-app billing once, then queries the store inventory for the
 * single key "hearttq.pro" and records whether the user holds it and its price.
 * startQueryInventory stores the caller's listener, and the shared queryInventoryFinishedListener
 * later fills the user and price fields and notifies that listener. It logs that setup succeeded,
 * so it is expected to follow startSetup's callback. getUser and getPrice return null until a
 * query has succeeded.
 */
package com.tornetro.android.apps.bliqpro.inapp;

import android.app.Application;
import android.content.Context;

import com.ceyleon.base.inapp.InAppBillingListener;
import com.ceyleon.base.inapp.InAppBillingSetupListener;
import com.ceyleon.base.inapp.utils.IabBroadcastReceiver;
import com.ceyleon.base.inapp.utils.IabHelper;
import com.ceyleon.base.inapp.utils.IabResult;
import com.ceyleon.base.inapp.utils.Inventory;
import com.ceyleon.base.inapp.utils.Purchase;
import com.ceyleon.base.inapp.utils.SkuDetails;

import java.util.Arrays;

import timber.log.Timber;

public class InAppBillingManager {
    public enum UserType {
        PRO_USER, NON_PRO_USER, DEFAULT
    }

    private IabHelper iabHelper;
    private IabBroadcastReceiver iabBroadcastReceiver;
    private Application application;
    Context context;
    /**
     * Set once the setup callback runs, whether or not setup succeeded, so later startSetup calls
     * go straight to the listener.
     */
    private boolean isIabSetup;
    InAppBillingListener inAppBillingListener;
    private UserType user;
    private String price;

    public InAppBillingManager(Context c, String key) {
        context = c;
        iabHelper = new IabHelper(c.getApplicationContext(), key);
    }

    public void startSetup(final InAppBillingSetupListener listener) {
        try {
            if (!isIabSetup) {
                iabHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
                    public void onIabSetupFinished(IabResult result) {
                        // The flag is set and the listener is told before the result is checked,
                        // so a failed setup is also reported as completed and only logged.
                        isIabSetup = true;
                        Timber.d("Setup finished.");
                        listener.onSetupCompleted();

                        if (!result.isSuccess()) {
                            Timber.e("Problem setting up in-app billing: " + result);
                        }
                    }
                });
            } else
                listener.onSetupCompleted();
        } catch (Exception e) {
            // If starting setup throws, the error is only logged and the listener is not called.
            Timber.e(e, "Error setting up");
        }
    }

    public void startQueryInventory(InAppBillingListener inAppBillingListener) {
        // Stored before the null check, so the query callback reports to the latest caller.
        this.inAppBillingListener = inAppBillingListener;
        if (iabHelper == null)
            return;

        Timber.d("Setup successful. Querying inventory.");
        try {
            String[] premium_sub_keys = {"hearttq.pro"};
            // true asks for item details as well as purchases, which the callback needs for the
            // price. If another async operation is running, the exception is caught and logged and
            // no callback follows.
            iabHelper.queryInventoryAsync(true, Arrays.asList(premium_sub_keys), null,
                    queryInventoryFinishedListener);
        } catch (IabHelper.IabAsyncInProgressException e) {
            Timber.e(e, "Error querying inventory. Another async operation in progress.");
        } catch (Exception e) {
            Timber.e(e, "Error querying inventory.");
        }
    }

    public IabHelper getIabHelper() {
        return iabHelper;
    }

    IabHelper.QueryInventoryFinishedListener queryInventoryFinishedListener = new
            IabHelper.QueryInventoryFinishedListener
                    () {
                public void onQueryInventoryFinished(IabResult result, Inventory inventory) {
                    Timber.d("Query inventory finished.");

                    // Quit if there is no helper.
                    if (iabHelper == null)
                        return;

                    // Is it a failure?
                    if (result.isFailure()) {
                        Timber.d("Failed to query inventory: " + result);
                        // On failure, user and price keep their earlier values and the listener is
                        // not called.
                        return;
                    }

                    Timber.d("Query inventory was successful.");
                    boolean isSubscribed;
                    Purchase purchase = inventory.getPurchase("hearttq.pro");
                    // A purchase counts once verifyDeveloperPayload accepts it, and that method
                    // returns true for any purchase, so any recorded purchase makes a pro user.
                    isSubscribed = (purchase != null &&
                            verifyDeveloperPayload(purchase));

                    SkuDetails skuDetails = inventory.getSkuDetails("hearttq.pro");
                    price = skuDetails.getPrice();

                    user = isSubscribed ? UserType.PRO_USER : UserType.NON_PRO_USER;
                    // The listener is called only after user and price are set, so its handler can
                    // read both through the getters.
                    inAppBillingListener.inAppBillingQueryCompleted();
                    Timber.d("User is " + (isSubscribed ? "PRO user" : "NOT PRO user"));


                    Timber.d("Initial inventory query finished.");
                }
            };

    public boolean verifyDeveloperPayload(Purchase purchase) {
        // The payload is read but never compared with anything.
        purchase.getDeveloperPayload();
        return true;
    }

    public UserType getUser() {
        return user;
    }

    public String getPrice() {
        return price;
    }
}
