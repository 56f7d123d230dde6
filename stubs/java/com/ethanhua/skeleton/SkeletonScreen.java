package com.ethanhua.skeleton;

/**
 * Stand-in for the Skeleton library's screen handle (no registry serves that library).
 */
public interface SkeletonScreen {
    void show();

    void hide();
}
