/*
 * Checks, under Robolectric, the billing state left by the application's startup, and that a
 * recorded purchase makes the user a pro user.
 */
package com.tornetro.android.apps.bliqpro.inapp;

import static org.junit.Assert.assertEquals;

import com.tornetro.android.apps.bliqpro.app.QuotesApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InAppBillingTest {
    private final InAppBillingManager billing =
            ((QuotesApplication) RuntimeEnvironment.getApplication()).getInAppBillingManager();

    @Test
    public void appStartFindsNoPurchase() {
        assertEquals(InAppBillingManager.UserType.NON_PRO_USER, billing.getUser());
        assertEquals("$0.99", billing.getPrice());
    }

    @Test
    public void purchaseMakesAProUser() {
        // The test expects the query to call back before startQueryInventory returns; the flag
        // array records that from inside the lambda.
        billing.getIabHelper().addPurchase("hearttq.pro");
        boolean[] told = {false};
        billing.startQueryInventory(() -> told[0] = true);
        assertEquals(InAppBillingManager.UserType.PRO_USER, billing.getUser());
        assertEquals(true, told[0]);
    }
}
