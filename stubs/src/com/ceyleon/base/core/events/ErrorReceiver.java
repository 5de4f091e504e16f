// Stand-in for the maker's base library (not served).
package com.ceyleon.base.core.events;

import com.ceyleon.base.api.responses.Error;

public interface ErrorReceiver {
    void onApplicationError(Error error);

    void onUnknownError(Error error);

    void onNetworkError(Error error);
}
