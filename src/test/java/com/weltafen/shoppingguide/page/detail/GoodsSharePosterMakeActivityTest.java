/*
 * Tests the poster maker using a GoodsShareBean that Gson parses from lenient JSON. open sets how
 * many server pictures the goods has and clicks the strip to select more. poster waits for the
 * fragment whose tag names the layout for that picture count, and text reads its fields. The tests
 * check the prices, the QR code decoded back to the goods link, saving as a JPEG, five pictures on
 * one poster, and the error QR when the link request fails.
 */
package com.weltafen.shoppingguide.page.detail;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dataoke.shoppingguide.app558816.R;
import com.google.gson.Gson;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.weltafen.shoppingguide.AppTestSupport;
import com.weltafen.shoppingguide.page.detail.bean.GoodsShareBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GoodsSharePosterMakeActivityTest extends AppTestSupport {

    /** The poster maker for goods "id" with pictures g2 ... of the server, the first n selected. */
    private GoodsSharePosterMakeActivity open(String id, int pictures, int selected) {
        // By default the goods gets a 20 coupon and the label shown before the coupon price.
        return open(id, pictures, selected, "quan_price:'20',goods_price_text:'券后'");
    }

    private GoodsSharePosterMakeActivity open(String id, int pictures, int selected, String priceFields) {
        StringBuilder pics = new StringBuilder();
        // Pictures are numbered from g2, so 3 pictures gives g2, g3 and g4.
        for (int i = 2; i <= pictures + 1; i++) {
            pics.append(",'").append(server.baseUrl()).append("pics/g").append(i).append(".png'");
        }
        // substring(1) drops the leading comma, so pictures must be at least 1 or substring
        // throws.
        GoodsShareBean bean = new Gson().fromJson("{id:'" + id + "',goods_id:'600001',title:'连衣裙',pic_list:["
                + pics.substring(1) + "],price:'89.00',original_price:'109.00'," + priceFields
                + ",is_tmall:1,goods_end_time:4103784000,origin:'tmall'}", GoodsShareBean.class);
        GoodsSharePosterMakeActivity activity = open(Robolectric.buildActivity(GoodsSharePosterMakeActivity.class,
                GoodsSharePosterMakeActivity.newIntent(RuntimeEnvironment.getApplication(), bean)));
        RecyclerView strip = activity.findViewById(R.id.rv_goods_pics);
        // The first picture starts out selected, so only positions 1 to selected - 1 are clicked;
        // for example, selected 3 clicks positions 1 and 2.
        for (int i = 1; i < selected; i++) {
            int position = i;
            // A view holder exists only for items that are laid out, so the strip is scrolled to
            // the item and the looper runs until the holder appears.
            strip.scrollToPosition(position);
            waitUntil("picture " + position, () -> strip.findViewHolderForAdapterPosition(position) != null);
            strip.findViewHolderForAdapterPosition(position).itemView.performClick();
        }
        return activity;
    }

    private static View poster(GoodsSharePosterMakeActivity activity, String tag) {
        // The tag follows the picture count, for example PosterThreeFragment for three pictures.
        waitUntil(tag, () -> activity.getSupportFragmentManager().findFragmentByTag(tag) != null);
        return activity.getSupportFragmentManager().findFragmentByTag(tag).getView();
    }

    private static String text(View poster, int id) {
        return ((TextView) poster.findViewById(id)).getText().toString();
    }

    @Test
    public void threeSelectedPicturesMakeThePosterWithItsQrCodeAndSaveIt() throws Exception {
        GoodsSharePosterMakeActivity activity = open("g101", 3, 3);
        View poster = poster(activity, "PosterThreeFragment");
        ImageView qr = poster.findViewById(R.id.img_qr_share);
        waitUntil("the QR code", () -> qr.getDrawable() instanceof BitmapDrawable);
        // tv_indicator belongs to the activity, not the poster, so it is looked up from the
        // content view.
        assertEquals("3/3", text(activity.findViewById(android.R.id.content), R.id.tv_indicator));
        // The texts are joined as the poster shows them; the original price 109.00 is expected as
        // ¥109, without decimals.
        assertEquals("券后¥89.00 ¥109 20元券 1月16日前有效", text(poster, R.id.tv_price_pre) + text(poster, R.id.tv_price) + " "
                + text(poster, R.id.tv_price_origin) + " " + text(poster, R.id.tv_coupon) + " " + text(poster, R.id.tv_limit_date));
        Bitmap code = ((BitmapDrawable) qr.getDrawable()).getBitmap();
        int w = code.getWidth();
        // The code is read as a square whose side is the bitmap's width.
        int[] pixels = new int[w * w];
        code.getPixels(pixels, 0, w, 0, 0, w, w);
        // Decoding the bitmap proves the image itself, not just the view, holds the link for
        // goods_id 600001.
        assertEquals(server.baseUrl() + "goods/600001", new QRCodeReader().decode(
                new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, w, pixels)))).getText());

        // Storage permissions are granted on the shadow application before the save is clicked.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        activity.findViewById(R.id.layout_bottom_confirm).performClick();
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // The pictures directory must hold no other .jpg, so that a count of one means exactly one
        // save.
        waitUntil("the saved poster", () -> dir.list((d, name) -> name.endsWith(".jpg")).length == 1);
        byte[] jpeg = Files.readAllBytes(dir.listFiles()[0].toPath());
        // A file starting with FFD8, the JPEG start-of-image marker, is a JPEG whatever its name.
        assertEquals("FFD8", String.format("%02X%02X", jpeg[0], jpeg[1]));
    }

    @Test
    public void withoutACouponThePriceShowsItsLabel() {
        View poster = poster(open("g101", 3, 3, "quan_price:'0',goods_price_text:'到手价'"), "PosterThreeFragment");
        assertEquals("到手价¥89.00", text(poster, R.id.tv_price_pre) + text(poster, R.id.tv_price));
    }

    @Test
    public void fiveSelectedPicturesAllShowOnTheirPoster() {
        View poster = poster(open("g102", 5, 5), "PosterFiveFragment");
        waitUntil("the fifth picture and the QR code", () -> ((ImageView) poster.findViewById(R.id.poster_pic_5)).getDrawable() != null
                && ((ImageView) poster.findViewById(R.id.img_qr_share)).getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void failedRequestShowsTheErrorQrAndSavingWaitsForTheCode() {
        // Goods g999 is one whose link request fails; with a single picture, the one-picture
        // poster is used.
        GoodsSharePosterMakeActivity activity = open("g999", 1, 1);
        ImageView qr = poster(activity, "PosterOneFragment").findViewById(R.id.img_qr_share);
        waitUntil("the error QR", () -> qr.getDrawable() != null);
        // Robolectric records which resource a drawable was made from, so the error image is
        // checked by its id.
        assertEquals(R.drawable.view_error_qr, shadowOf(qr.getDrawable()).getCreatedFromResId());
        activity.findViewById(R.id.layout_bottom_confirm).performClick();
        // Saving before a code has been made shows this toast.
        waitUntil("the toast", () -> "请先获取到二维码后再保存!".equals(ShadowToast.getTextOfLatestToast()));
    }
}
