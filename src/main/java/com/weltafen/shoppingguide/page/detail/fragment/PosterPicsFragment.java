/*
 * Base fragment for the multi-picture posters. A subclass's newInstance stores the share bean, the
 * picture URLs and the tip flag in the arguments through withArguments. initView reads them back,
 * loads one URL per picture view, sets the tip visibility, and fills the price, coupon, channel
 * tag, title and expiry date. The host later calls showQrCode or showErrorQr with the QR result.
 * Subclasses only name their layout.
 */
package com.weltafen.shoppingguide.page.detail.fragment;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.LeadingMarginSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.dataoke.shoppingguide.app558816.R;
import com.weltafen.shoppingguide.page.detail.bean.GoodsShareBean;
import com.weltafen.shoppingguide.util.date.DateUtil;
import com.weltafen.shoppingguide.util.picload.QrCodeUtil;
import com.dtk.lib_base.BundleKeys;
import com.dtk.lib_base.display.DensityUtil;
import com.dtk.lib_base.mvp.BaseMvpFragment;
import com.dtk.lib_base.mvp.BasePresenter;
import com.dtk.lib_base.utinity.NumberUtil;
import com.dtk.lib_view.imageview.ImageLoader;
import com.dtk.lib_view.imageview.SuperDraweeView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The posters of two, four and five pictures: the same arguments, goods info and QR code as
 * PosterOneFragment and PosterThreeFragment; each layout holds its own poster_pic_N views.
 */
abstract class PosterPicsFragment extends BaseMvpFragment {
    /**
     * All five ids are listed, but each layout holds only its own pictures, so the list's length
     * is that poster's picture count.
     */
    @Bind({R.id.poster_pic_1, R.id.poster_pic_2, R.id.poster_pic_3, R.id.poster_pic_4, R.id.poster_pic_5})
    List<SuperDraweeView> posterPics;
    @Bind(R.id.tv_price_pre)
    AppCompatTextView tvPricePre;
    @Bind(R.id.tv_price)
    AppCompatTextView tvPrice;
    @Bind(R.id.tv_price_origin)
    AppCompatTextView tvPriceOrigin;
    @Bind(R.id.tv_coupon)
    TextView tvCoupon;
    @Bind(R.id.layout_coupon)
    LinearLayout layoutCoupon;
    @Bind(R.id.img_goods_channel)
    AppCompatImageView imgGoodsChannel;
    @Bind(R.id.tv_goods_name)
    AppCompatTextView tvGoodsName;
    @Bind(R.id.tv_limit_date)
    TextView tvLimitDate;
    @Bind(R.id.img_qr_share)
    AppCompatImageView imgQrShare;
    @Bind(R.id.tv_tip1)
    AppCompatTextView tv_tip1;

    /**
     * The generic F lets each subclass's newInstance get its own type back without a cast.
     * initView reads back the same three keys: KEY_BEAN, "pics" and "show".
     */
    static <F extends PosterPicsFragment> F withArguments(F fragment, GoodsShareBean goodsShare,
                                                          ArrayList<String> pics, boolean isShowTip) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(BundleKeys.KEY_BEAN, goodsShare);
        bundle.putStringArrayList("pics", pics);
        bundle.putBoolean("show", isShowTip);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView(View rootView) {
        Bundle bundle = getArguments();
        // Without arguments nothing is loaded and the tip keeps the layout's own visibility.
        if (bundle != null) {
            ArrayList<String> picUrls = bundle.getStringArrayList("pics");
            // Pictures load only when there is a URL for each picture of the layout.
            if (picUrls != null && picUrls.size() >= posterPics.size()) {
                for (int i = 0; i < posterPics.size(); i++) {
                    // URL i goes to picture i, and extra URLs are ignored. For example, five URLs
                    // on a four-picture poster use the first four.
                    ImageLoader.loadWithRadius(picUrls.get(i), posterPics.get(i), 5);
                }
            }
            // A missing flag hides the tip text and QR image.
            setTipVisible(bundle.getBoolean("show", false));
            // A missing bean leaves the goods fields as the layout defines them.
            bindGoodsInfo((GoodsShareBean) bundle.getSerializable(BundleKeys.KEY_BEAN));
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        // A plain BasePresenter is enough, since the fragment makes no requests of its own.
        return new BasePresenter();
    }

    private void bindGoodsInfo(GoodsShareBean bean) {
        if (bean != null) {
            if (NumberUtil.toDouble(bean.getQuan_price()) > 0) {
                layoutCoupon.setVisibility(View.VISIBLE);
                tvPriceOrigin.setVisibility(View.VISIBLE);
                tvPriceOrigin.setText("\u00A5" + NumberUtil.formatPrice(bean.getOriginal_price()));
                // setFlags replaces all paint flags, so anti-aliasing is set again alongside the
                // strike-through.
                tvPriceOrigin.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                // Both branches put the price text before the currency sign. This one formats it,
                // while the else branch concatenates it.
                tvPricePre.setText(String.format(Locale.CHINESE, "%s\u00A5", bean.getGoods_price_text()));
                tvCoupon.setText(String.format(Locale.CHINESE, "%s元券",
                        NumberUtil.formatPrice(bean.getQuan_price())));
            } else {
                // INVISIBLE and not GONE, so the coupon block keeps its space and the rest of the
                // poster does not shift.
                layoutCoupon.setVisibility(View.INVISIBLE);
                tvPricePre.setText(bean.getGoods_price_text() + "\u00A5");
            }
            // The after-coupon price is shown exactly as sent, without NumberUtil formatting.
            tvPrice.setText(bean.getPrice());
            // An is_tmall of 1 picks one channel tag drawable. Any other value, including 0, picks
            // the other.
            imgGoodsChannel.setImageResource(bean.getIs_tmall() == 1
                    ? R.drawable.view_ic_tmall_tag_long : R.drawable.view_ic_taobao_tag_long);

            String title = bean.getTitle();
            // An empty or null title leaves the layout's text unchanged.
            if (!TextUtils.isEmpty(title)) {
                SpannableString spannableString = new SpannableString(title);
                // The span covers the whole title but indents only its first line, by 23 dp
                // converted to pixels. Later lines start at the left edge.
                spannableString.setSpan(new LeadingMarginSpan.Standard(DensityUtil.dp2px(tvGoodsName.getContext(), 23), 0),
                        0, spannableString.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                tvGoodsName.setText(spannableString);
            }

            // The end time is converted from seconds to milliseconds before DateUtil reads the
            // month and day. For example, 86400 becomes 86400000.
            long endTime = bean.getGoods_end_time() * 1000L;
            // The text is the month, the day and a fixed suffix saying the offer is valid before
            // that date.
            tvLimitDate.setText(DateUtil.getMonth(endTime) + "月" + DateUtil.getDay(endTime) + "日前有效");
        }
    }

    /**
     * Shows or hides the tip text and QR image together. INVISIBLE keeps their space in the
     * layout.
     */
    public void setTipVisible(boolean toVisible) {
        tv_tip1.setVisibility(toVisible ? View.VISIBLE : View.INVISIBLE);
        imgQrShare.setVisibility(toVisible ? View.VISIBLE : View.INVISIBLE);
    }

    public void showQrCode(String qrContent, boolean isShowTip) {
        // With no content the QR image is forced visible whatever isShowTip says, and its current
        // drawable stays, such as the one showErrorQr set.
        if (TextUtils.isEmpty(qrContent)) {
            imgQrShare.setVisibility(View.VISIBLE);
        } else {
            // With content, isShowTip decides visibility and a new QR bitmap from QrCodeUtil
            // replaces the image.
            imgQrShare.setVisibility(isShowTip ? View.VISIBLE : View.INVISIBLE);
            Bitmap bitmap = QrCodeUtil.createQrBitmap(qrContent);
            imgQrShare.setImageBitmap(bitmap);
        }
    }

    public void showErrorQr() {
        // Swaps in the error QR drawable without changing visibility, which matches the error QR
        // code that PosterContract's onQrCodeFailed describes.
        imgQrShare.setImageDrawable(getResources().getDrawable(R.drawable.view_error_qr));
    }

    /**
     * Returns the bound QR view, which is null before binding and after unbind.
     */
    public AppCompatImageView getImgQrShare() {
        return imgQrShare;
    }
}
