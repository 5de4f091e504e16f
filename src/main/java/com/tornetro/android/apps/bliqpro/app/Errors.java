/*
 * Supplies the error shown when no quote is available. Each call makes a new Error.
 */
package com.tornetro.android.apps.bliqpro.app;

import com.ceyleon.base.api.responses.Error;

public class Errors {
    public static Error getNoQuotesFoundError() {
        return new Error("No quotes found");
    }
}
