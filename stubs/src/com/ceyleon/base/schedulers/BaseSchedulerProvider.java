// Stand-in for the maker's base library (not served).
package com.ceyleon.base.schedulers;

import rx.Scheduler;

public interface BaseSchedulerProvider {
    Scheduler computation();

    Scheduler ui();
}
