/*
 * Stand-in for SmartRefreshLayout 1.0.x's RefreshLayout interface (com.scwang.smartrefresh.layout.api),
 * which no registry serves. Written from this project's callers: the listeners receive the layout as
 * this type; it carries the state calls the screens make on their refresh layout.
 */
package com.scwang.smartrefresh.layout.api;

/**
 * Declares only these five calls. The library's interface also declares the setters, the listener
 * setters and the delayed finish calls.
 */
public interface RefreshLayout {
    void autoRefresh();

    void finishRefresh();

    void finishLoadmore();

    void finishLoadmoreWithNoMoreData();

    void resetNoMoreData();
}
