package com.tornetro.android.apps.bliqpro.events;

import lombok.Value;

/**
 * Posted on the bus with the position of the tab that became selected.
 */
@Value
public class TabChangedEvent {
    /**
     * 0 is Quotes and 1 is Favorites, in the pager's order.
     */
    int position;
}
