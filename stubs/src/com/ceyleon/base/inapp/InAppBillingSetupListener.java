// Stand-in for the maker's base library (not served).
package com.ceyleon.base.inapp;

public interface InAppBillingSetupListener {
    void onSetupCompleted();
}
