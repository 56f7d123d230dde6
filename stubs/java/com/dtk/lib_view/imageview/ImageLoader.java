// Stand-in for the maker's library: loads pictures into image views through Glide.
package com.dtk.lib_view.imageview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

/**
 * Loads pictures into image views through Glide.
 */
public class ImageLoader {

    public static void load(String url, ImageView view) {
        Glide.with(view.getContext()).load(url).into(view);
    }

    public static void loadWithRadius(String url, ImageView view, int radiusDp) {
        loadWithCorners(url, view, radiusDp, radiusDp, radiusDp, radiusDp);
    }

    /**
     * Corners in dp, clockwise from the top left.
     */
    public static void loadWithCorners(String url, ImageView view, int topLeft, int topRight, int bottomRight, int bottomLeft) {
        Context context = view.getContext();
        Glide.with(context).load(url).asBitmap()
                .transform(new CenterCrop(context), new CornersTransformation(context, topLeft, topRight, bottomRight, bottomLeft))
                .into(view);
    }

    static class CornersTransformation extends BitmapTransformation {
        private final float[] radii;
        private final String id;

        CornersTransformation(Context context, int topLeft, int topRight, int bottomRight, int bottomLeft) {
            super(context);
            float density = context.getResources().getDisplayMetrics().density;
            int[] corners = {topLeft, topRight, bottomRight, bottomLeft};
            radii = new float[8];
            for (int i = 0; i < 4; i++) {
                radii[2 * i] = radii[2 * i + 1] = corners[i] * density;
            }
            id = "corners" + topLeft + "_" + topRight + "_" + bottomRight + "_" + bottomLeft;
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap source, int outWidth, int outHeight) {
            Bitmap result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            Path path = new Path();
            path.addRoundRect(new RectF(0, 0, source.getWidth(), source.getHeight()), radii, Path.Direction.CW);
            new Canvas(result).drawPath(path, paint);
            return result;
        }

        @Override
        public String getId() {
            return id;
        }
    }
}
