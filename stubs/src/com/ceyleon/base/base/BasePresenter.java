// Stand-in for the maker's base library (not served).
package com.ceyleon.base.base;

public interface BasePresenter<V extends BaseView> {
    void init(V view);
}
