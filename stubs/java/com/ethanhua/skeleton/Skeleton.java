package com.ethanhua.skeleton;

import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the Skeleton library (no registry serves it): show() puts the skeleton layout,
 * on the shimmer colour, in the place of the bound view and hide() puts the view back. The
 * shimmer animation itself is not rebuilt.
 */
public class Skeleton {

    public static Builder bind(View view) {
        return new Builder(view);
    }

    public static class Builder {
        private final View actualView;
        private int layoutId;
        private int colorId;

        Builder(View view) {
            actualView = view;
        }

        public Builder load(int layoutResId) {
            layoutId = layoutResId;
            return this;
        }

        /**
         * The flag is ignored in this stub; in the library it decides whether the skeleton
         * shimmers.
         */
        public Builder shimmer(boolean shimmer) {
            return this;
        }

        /**
         * Ignored in this stub; in the library it sets how long one shimmer pass takes.
         */
        public Builder duration(int duration) {
            return this;
        }

        public Builder color(int colorResId) {
            colorId = colorResId;
            return this;
        }

        /**
         * Ignored in this stub; in the library it sets the slant of the shimmer.
         */
        public Builder angle(int angle) {
            return this;
        }

        public SkeletonScreen show() {
            SkeletonScreen screen = new ViewSkeletonScreen(actualView, layoutId, colorId);
            screen.show();
            return screen;
        }
    }

    static class ViewSkeletonScreen implements SkeletonScreen {
        private final View actualView;
        private final int layoutId;
        private final int colorId;
        private View skeletonView;

        ViewSkeletonScreen(View actualView, int layoutId, int colorId) {
            this.actualView = actualView;
            this.layoutId = layoutId;
            this.colorId = colorId;
        }

        @Override
        public void show() {
            ViewGroup parent = (ViewGroup) actualView.getParent();
            if (parent != null && skeletonView == null) {
                skeletonView = LayoutInflater.from(actualView.getContext()).inflate(layoutId, parent, false);
                skeletonView.setBackgroundColor(ContextCompat.getColor(actualView.getContext(), colorId));
                int index = parent.indexOfChild(actualView);
                parent.removeView(actualView);
                parent.addView(skeletonView, index, actualView.getLayoutParams());
            }
        }

        @Override
        public void hide() {
            if (skeletonView != null && skeletonView.getParent() != null) {
                ViewGroup parent = (ViewGroup) skeletonView.getParent();
                int index = parent.indexOfChild(skeletonView);
                parent.removeView(skeletonView);
                parent.addView(actualView, index, actualView.getLayoutParams());
            }
            skeletonView = null;
        }
    }
}
