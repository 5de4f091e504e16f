// Stand-in for the maker's base library (not served): only its type is used.
package com.ceyleon.base.inapp.utils;

public class IabBroadcastReceiver {
}
