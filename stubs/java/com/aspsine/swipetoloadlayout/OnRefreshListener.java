package com.aspsine.swipetoloadlayout;

/**
 * Stand-in for the SwipeToLoadLayout library's refresh callback (no registry serves that library).
 */
public interface OnRefreshListener {
    void onRefresh();
}
