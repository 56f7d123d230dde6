/*
 * Renders a one-picture share poster for a goods item: a square main picture, prices with an
 * optional coupon, a shop tag, the title, an expiry line and a QR area. newInstance packs the
 * goods bean, picture URLs and a tip flag into the arguments bundle. initView, which needs the
 * @Bind fields already bound, sizes the picture, reads those arguments back, loads the first URL
 * and fills the text views through bindGoodsInfo. showQrCode and showErrorQr set the QR image
 * afterwards, and getImgQrShare hands out the QR view itself.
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
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.dataoke.shoppingguide.app558816.R;
import com.weltafen.shoppingguide.page.detail.bean.GoodsShareBean;
import com.weltafen.shoppingguide.util.date.DateUtil;
import com.weltafen.shoppingguide.util.picload.QrCodeUtil;
import com.weltafen.shoppingguide.util.common.StatusBarUtil;
import com.dtk.lib_base.BundleKeys;
import com.dtk.lib_base.display.DensityUtil;
import com.dtk.lib_base.mvp.BaseMvpFragment;
import com.dtk.lib_base.mvp.BasePresenter;
import com.dtk.lib_base.utinity.NumberUtil;
import com.dtk.lib_view.imageview.ImageLoader;
import com.dtk.lib_view.imageview.SuperDraweeView;

import java.util.ArrayList;
import java.util.Locale;

public class PosterOneFragment extends BaseMvpFragment {
    @Bind(R.id.poster_pic_1)
    SuperDraweeView posterPic1;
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
    @Bind(R.id.layout_goods_info)
    RelativeLayout layoutGoodsInfo;
    @Bind(R.id.img_qr_share)
    AppCompatImageView imgQrShare;
    @Bind(R.id.tv_tip1)
    AppCompatTextView tv_tip1;
    /**
     * initView replaces this with the list from the arguments, which is null when no "pics" entry
     * was stored.
     */
    ArrayList<String> picUrls = new ArrayList<>();
    private GoodsShareBean shareBean;

    /**
     * The keys used here (BundleKeys.KEY_BEAN, "pics" and "show") are the ones initView reads, so
     * renaming one side breaks the other. Passing the values through setArguments lets them
     * survive the system recreating the fragment.
     */
    public static PosterOneFragment newInstance(GoodsShareBean goodsShare,
                                                ArrayList<String> pics, boolean isShowTip) {
        Bundle bundleFragment = new Bundle();
        PosterOneFragment fragment = new PosterOneFragment();
        bundleFragment.putSerializable(BundleKeys.KEY_BEAN, goodsShare);
        bundleFragment.putStringArrayList("pics", pics);
        bundleFragment.putBoolean("show", isShowTip);
        fragment.setArguments(bundleFragment);
        return fragment;
    }

    @Override
    protected void initView(View rootView) {
        //动态设置 图上展示宽度
        ViewGroup.LayoutParams layoutParams = posterPic1.getLayoutParams();
        // Height is set equal to width, so the picture is always a 260 dp square, as converted by
        // dip2px, whatever size the layout file declares.
        layoutParams.width = StatusBarUtil.dip2px(260.0);
        layoutParams.height = layoutParams.width;
        posterPic1.setLayoutParams(layoutParams);

        Bundle bundle = getArguments();
        // Without arguments nothing is loaded or bound, and every view keeps the state it has in
        // the layout.
        if (bundle != null) {
            shareBean = (GoodsShareBean) bundle.getSerializable(BundleKeys.KEY_BEAN);
            picUrls = bundle.getStringArrayList("pics");
            // Only the first URL is used. A null or empty list leaves the picture unloaded.
            if (picUrls != null && picUrls.size() > 0) {
                ImageLoader.loadWithCorners(picUrls.get(0), posterPic1, 5, 5, 0, 0);
            }
            // A missing "show" entry counts as false, which hides both the tip text and the QR
            // view.
            setTipVisible(bundle.getBoolean("show", false));
            bindGoodsInfo(shareBean);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_goods_share_poster_make1;
    }

    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter();
    }

    /**
     * Fills the price, coupon, shop tag, title and expiry views from the bean. A null bean leaves
     * all of them untouched.
     */
    private void bindGoodsInfo(GoodsShareBean bean) {
        if (bean != null) {
            boolean hasCoupon = NumberUtil.toDouble(bean.getQuan_price()) > 0;
            if (hasCoupon) {
                layoutCoupon.setVisibility(View.VISIBLE);
                tvPriceOrigin.setVisibility(View.VISIBLE);
                String originPrice = "\u00A5" + NumberUtil.formatPrice(bean.getOriginal_price());
                tvPriceOrigin.setText(originPrice);
                //设置贯穿线
                tvPriceOrigin.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

                tvPrice.setText(bean.getPrice());
                // The price prefix text is followed by the yuan sign, so a prefix "P" gives "P¥".
                // The no-coupon branch builds the same string by concatenation.
                tvPricePre.setText(String.format(Locale.CHINESE, "%s\u00A5", bean.getGoods_price_text()));
                tvCoupon.setText(String.format(Locale.CHINESE, "%s元券",
                        NumberUtil.formatPrice(bean.getQuan_price())));
            } else {
                // INVISIBLE rather than GONE keeps the coupon block's space, so the price row sits
                // in the same place for goods with and without a coupon.
                layoutCoupon.setVisibility(View.INVISIBLE);
                tvPricePre.setText(bean.getGoods_price_text() + "\u00A5");
                tvPrice.setText(bean.getPrice());
            }

            //是否天猫
            boolean isTmall = bean.getIs_tmall() == 1;
            // Any is_tmall value other than 1, including 0, shows the Taobao tag.
            if (isTmall) {
                imgGoodsChannel.setImageResource(R.drawable.view_ic_tmall_tag_long);
            } else {
                imgGoodsChannel.setImageResource(R.drawable.view_ic_taobao_tag_long);
            }

            String title = bean.getTitle();
            if (!TextUtils.isEmpty(title)) {
                SpannableString spannableString = new SpannableString(title);
                // Only the first line of the title is indented, by 23 dp; the second argument, 0,
                // is the margin for the remaining lines. A null or empty title skips this step and
                // leaves the layout's text.
                spannableString.setSpan(new LeadingMarginSpan.Standard(DensityUtil.dp2px(tvGoodsName.getContext(), 23), 0),
                        0, spannableString.length(),
                        Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                tvGoodsName.setText(spannableString);
            }

            // The end time is treated as seconds and scaled to milliseconds for DateUtil; for
            // example, 1,700,000,000 s becomes 1,700,000,000,000 ms. The 1000L literal keeps the
            // product in long arithmetic. The text is built as month + "月" + day + "日前有效".
            long endTime = shareBean.getGoods_end_time() * 1000L;
            String sDate = DateUtil.getMonth(endTime) + "月"
                    + DateUtil.getDay(endTime) + "日前有效";
            tvLimitDate.setText(sDate);
        }
    }

    /**
     * INVISIBLE rather than GONE keeps the space of the tip and the QR area, so the rest of the
     * poster does not move when they are hidden.
     */
    public void setTipVisible(boolean toVisible) {
        tv_tip1.setVisibility(toVisible ? View.VISIBLE : View.INVISIBLE);
        imgQrShare.setVisibility(toVisible ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Can override the visibility from setTipVisible. An empty or null qrContent makes the QR
     * view visible and keeps its current image. Otherwise a fresh QR bitmap is set, and it is
     * visible only when isShowTip is true.
     */
    public void showQrCode(String qrContent, boolean isShowTip) {
        if (TextUtils.isEmpty(qrContent)) {
            imgQrShare.setVisibility(View.VISIBLE);
        } else {
            imgQrShare.setVisibility(isShowTip ? View.VISIBLE : View.INVISIBLE);
            // The bitmap is rebuilt on every call with non-empty content. It is set even while the
            // view is INVISIBLE, so a later setTipVisible(true) shows it.
            Bitmap bitmap = QrCodeUtil.createQrBitmap(qrContent);
            imgQrShare.setImageBitmap(bitmap);
        }
    }

    public void showErrorQr() {
        // getResources needs the fragment attached to a context, so call this only while it is
        // attached. The error drawable replaces any QR image already set and leaves visibility
        // unchanged.
        imgQrShare.setImageDrawable(getResources().getDrawable(R.drawable.view_error_qr));
    }

    /**
     * 图片分享
     */
    public AppCompatImageView getImgQrShare() {
        // Returns the bound view, or null once the binder's unbind has cleared the field.
        return imgQrShare;
    }
}
