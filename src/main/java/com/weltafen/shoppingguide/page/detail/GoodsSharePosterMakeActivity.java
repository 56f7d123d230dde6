/*
 * Builds a shareable product poster from up to five of the product's pictures. handleIntent reads
 * a GoodsShareBean, derives the coupon flag and origin type, and fills the horizontal picture
 * strip. Each selection change goes through refreshIndicator. It rebuilds selectedPics, replaces
 * the poster fragment with the template whose picture count matches, and asks PosterPresenter for
 * QR data. The presenter's onQrCodeReceived and onQrCodeFailed callbacks go to whichever fragment
 * currentPosterType names, and qrCodeLoaded decides whether saving must wait when the checkbox is
 * on. Saving first requests storage permissions, then renders layoutGoodsContent to a bitmap on a
 * background thread and writes it as a JPEG.
 */
package com.weltafen.shoppingguide.page.detail;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dataoke.shoppingguide.app558816.R;
import com.weltafen.shoppingguide.page.detail.adapter.GoodsSharePosterMakeTopAdapter;
import com.weltafen.shoppingguide.page.detail.bean.GoodsSelectedBean;
import com.weltafen.shoppingguide.page.detail.bean.GoodsShareBean;
import com.weltafen.shoppingguide.page.detail.contract.PosterContract;
import com.weltafen.shoppingguide.page.detail.fragment.PosterFiveFragment;
import com.weltafen.shoppingguide.page.detail.fragment.PosterFourFragment;
import com.weltafen.shoppingguide.page.detail.fragment.PosterOneFragment;
import com.weltafen.shoppingguide.page.detail.fragment.PosterThreeFragment;
import com.weltafen.shoppingguide.page.detail.fragment.PosterTwoFragment;
import com.weltafen.shoppingguide.page.detail.presenter.PosterPresenter;
import com.weltafen.shoppingguide.page.detail.util.BitmapSaver;
import com.weltafen.shoppingguide.ui.widget.toast.ToastUtil;
import com.weltafen.shoppingguide.util.origin.OriginConverter;
import com.weltafen.shoppingguide.util.recycler.SpaceItemDecoration;
import com.weltafen.shoppingguide.util.common.StatusBarUtil;
import com.dtk.lib_base.BaseConstants;
import com.dtk.lib_base.mvp.BaseMvpActivity;
import com.dtk.lib_base.mvp.BasePresenter;
import com.dtk.lib_base.utinity.NumberUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Locale;

/**
 * @Description 制作海报
 */

public class GoodsSharePosterMakeActivity extends BaseMvpActivity implements PosterContract.View {
    @Bind(R.id.image_left_back)
    ImageView imageLeftBack;
    @Bind(R.id.tv_goods_list_title)
    TextView tvGoodsListTitle;
    @Bind(R.id.ll_title_bar)
    LinearLayout llTitleBar;
    @Bind(R.id.tv_indicator)
    AppCompatTextView tvIndicator;
    @Bind(R.id.rv_goods_pics)
    RecyclerView rvGoodsPics;
    @Bind(R.id.layout_bottom_confirm)
    RelativeLayout layoutBottomConfirm;
    @Bind(R.id.layout_goods_content)
    FrameLayout layoutGoodsContent;
    /**
     * Its state goes to the poster fragments' tip and QR display and decides whether saving waits
     * for the QR code.
     */
    @Bind(R.id.checkbox)
    CheckBox checkbox;


    /**
     * Holds the picture strip and its selection state; getSelectedItems on it is the only source
     * refreshIndicator uses to rebuild selectedPics.
     */
    private GoodsSharePosterMakeTopAdapter picAdapter;
    private GoodsShareBean goodsBean;
    /**
     * Derived from the bean's origin in handleIntent and sent to the presenter as a decimal
     * string, for example 2 becomes "2".
     */
    private int originType;
    /**
     * True only when the bean's coupon price parses to more than zero; sent to the presenter as
     * "1" or "0".
     */
    private boolean hasCoupon = false;
    /**
     * Picture URLs of the current selection, cleared and refilled in place by refreshIndicator;
     * its size picks the poster template and its entries are joined for the request.
     */
    private ArrayList<String> selectedPics = new ArrayList<>();

    /**
     * Each field keeps the last fragment created for that picture count. Only the one matching
     * currentPosterType receives checkbox, QR and error updates.
     */
    private PosterOneFragment posterOneFragment;
    private PosterTwoFragment posterTwoFragment;
    private PosterThreeFragment posterThreeFragment;
    private PosterFourFragment posterFourFragment;
    private PosterFiveFragment posterFiveFragment;

    /**
     * Equals the selected-picture count, from 1 to 5, of the poster last shown. It keeps its old
     * value when the selection becomes empty, because showPoster returns before the switch.
     */
    private int currentPosterType = 1;


    @Override
    protected BasePresenter initPresenter() {
        // Delegating to createPresenter makes the presenter a PosterPresenter, which the casts in
        // submitPosterRequest and generateAndSaveBitmap depend on.
        return createPresenter();
    }

    /**
     * The bean travels as a Serializable extra, since handleIntent reads it back with
     * getSerializableExtra.
     */
    public static Intent newIntent(Context context, GoodsShareBean goodsBean) {
        Intent intent = new Intent(context, GoodsSharePosterMakeActivity.class);
        intent.putExtra(BaseConstants.EXTRA_BEAN, goodsBean);
        return intent;
    }

    /**
     * Does nothing when the extra is absent or null, leaving the fields and picture strip as they
     * were. For example, a coupon price of "10" gives hasCoupon true and "0" gives false.
     */
    private void handleIntent(Intent intent) {
        if (intent != null && intent.hasExtra(BaseConstants.EXTRA_BEAN)) {
            goodsBean = (GoodsShareBean) intent.getSerializableExtra(BaseConstants.EXTRA_BEAN);
            if (goodsBean != null) {
                //判断是否有券
                hasCoupon = NumberUtil.toDouble(goodsBean.getQuan_price()) > 0;
                //判断来源
                originType = OriginConverter.toOriginType(goodsBean.getOrigin());
                // Uses picAdapter and the bound views, so initView must already have run when
                // handleIntent is called.
                showGoodsPictures(goodsBean);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate so that the base activity's setup comes first.
        handleIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent replaces the bean and reloads the strip, which resets the selection to the
        // new product's first picture.
        handleIntent(intent);
    }

    @Override
    protected boolean useDefaultConfig() {
        return false;
    }

    protected PosterPresenter createPresenter() {
        return new PosterPresenter();
    }

    @Override
    protected void initView() {
        imageLeftBack.setImageResource(R.drawable.icon_norm_back_white);
        imageLeftBack.setOnClickListener(v -> finish());
        tvGoodsListTitle.setText("制作拼图海报");
        tvGoodsListTitle.setTextColor(Color.WHITE);
        // Pads the title bar by the status bar height so the white title stays below the status
        // bar.
        StatusBarUtil.setStatusBarPadding(this, llTitleBar, true);
        picAdapter = new GoodsSharePosterMakeTopAdapter(null);
        rvGoodsPics.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        rvGoodsPics.setAdapter(picAdapter);
        // Every tap that changes the selection rebuilds the poster and sends a new QR request.
        picAdapter.setOnSelectionChanged(() -> {
            refreshIndicator();
        });

        // 添加分割线
        SpaceItemDecoration dividerItemDecoration = new SpaceItemDecoration(mContext, SpaceItemDecoration.TYPE_HORIZONTAL, 7);
        // The check keeps the 7-unit spacing from being added twice if initView runs again on the
        // same RecyclerView.
        if (rvGoodsPics.getItemDecorationCount() == 0) {
            rvGoodsPics.addItemDecoration(dividerItemDecoration);
        }
        // Only the fragment for the current template is told about the change. A fragment created
        // later gets the checkbox state through newInstance in showPoster instead.
        checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                switch (currentPosterType) {
                    case 1:
                        if (posterOneFragment != null) {
                            posterOneFragment.setTipVisible(isChecked);
                        }
                        break;
                    case 2:
                        if (posterTwoFragment != null) {
                            posterTwoFragment.setTipVisible(isChecked);
                        }
                        break;
                    case 3:
                        if (posterThreeFragment != null) {
                            posterThreeFragment.setTipVisible(isChecked);
                        }
                        break;
                    case 4:
                        if (posterFourFragment != null) {
                            posterFourFragment.setTipVisible(isChecked);
                        }
                        break;
                    case 5:
                        if (posterFiveFragment != null) {
                            posterFiveFragment.setTipVisible(isChecked);
                        }
                        break;

                }
            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_goods_share_poster_make;
    }

    /**
     * 填充最多5张图片数据
     */
    private void showGoodsPictures(GoodsShareBean goodsBean) {
        // A null or empty picture list leaves the strip, the indicator and the poster unchanged.
        if (goodsBean != null && goodsBean.getPic_list() != null && goodsBean.getPic_list().size() > 0) {
            ArrayList<GoodsSelectedBean> picData = new ArrayList<GoodsSelectedBean>();
            int len = goodsBean.getPic_list().size();
            // Caps the strip at five pictures, one per template. For example, a bean with 8
            // pictures yields 5 items with only the first selected, so the indicator reads "1/5".
            if (len >= 5)
                len = 5;
            for (int index = 0; index < len; index++) {
                GoodsSelectedBean goodsSelected = new GoodsSelectedBean();
                goodsSelected.setPicUrl(goodsBean.getPic_list().get(index));
                // 默认只选中第一张
                goodsSelected.setSelected(index == 0);
                picData.add(goodsSelected);
            }
            // Sets the data, lets the adapter update its selection, then calls refreshIndicator so
            // the first poster and QR request follow at once.
            picAdapter.setNewData(picData);
            picAdapter.refreshSelection();
            refreshIndicator();
        }
    }

    /**
     * 刷新已选中的图片
     */
    private void refreshIndicator() {
        // Maps the adapter's selected items to their URLs in strip order. For example, picking the
        // 1st and 3rd of 5 gives two URLs and the text "2/5".
        ArrayList<GoodsSelectedBean> selected = picAdapter.getSelectedItems();
        selectedPics.clear();
        if (selected != null && selected.size() > 0) {
            for (GoodsSelectedBean bean : selected) {
                selectedPics.add(bean.getPicUrl());
            }
        }
        // 更新选中指示器
        tvIndicator.setText(String.format(Locale.CHINESE, "%d/%d", selectedPics.size(), picAdapter.getData().size()));
        // 更新海报图
        showPoster(selectedPics, goodsBean);
    }

    private void showPoster(ArrayList<String> selectedPics, GoodsShareBean goodsBean) {
        // An empty selection hides the poster area and sends no request, so qrCodeLoaded and
        // currentPosterType keep their previous values.
        if (selectedPics == null || selectedPics.size() < 1) {
            layoutGoodsContent.setVisibility(View.GONE);
            return;
        }

        layoutGoodsContent.setVisibility(View.VISIBLE);
        int size = selectedPics.size();
        // replace on the same container removes whatever poster fragment was there before, so only
        // one template is shown at a time.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // TODO 下面写死了5个样式
        switch (size) {
            case 1:
                currentPosterType = 1;
                // 单图模板
                posterOneFragment = PosterOneFragment.newInstance(goodsBean, selectedPics, checkbox.isChecked());
                transaction.replace(R.id.layout_goods_content, posterOneFragment, "PosterOneFragment");
                break;
            case 2:
                currentPosterType = 2;
                // 双图模板
                posterTwoFragment = PosterTwoFragment.newInstance(goodsBean, selectedPics, checkbox.isChecked());
                transaction.replace(R.id.layout_goods_content, posterTwoFragment, "PosterTwoFragment");
                break;
            case 3:
                currentPosterType = 3;
                // 3图模板
                posterThreeFragment = PosterThreeFragment.newInstance(goodsBean, selectedPics, checkbox.isChecked());
                transaction.replace(R.id.layout_goods_content, posterThreeFragment, "PosterThreeFragment");
                break;
            case 4:
                currentPosterType = 4;
                // 4图模板
                posterFourFragment = PosterFourFragment.newInstance(goodsBean, selectedPics, checkbox.isChecked());
                transaction.replace(R.id.layout_goods_content, posterFourFragment, "PosterFourFragment");
                break;
            case 5:

                currentPosterType = 5;
                // 5图模板
                posterFiveFragment = PosterFiveFragment.newInstance(goodsBean, selectedPics, checkbox.isChecked());
                transaction.replace(R.id.layout_goods_content, posterFiveFragment, "PosterFiveFragment");
                break;
        }
        transaction.commit();
        // Each poster shown triggers a new request, because the QR data depends on the chosen
        // pictures.
        submitPosterRequest();
    }

    /**
     * 在线请求海报数据
     */
    private void submitPosterRequest() {
        // Returns before qrCodeLoaded is reset, so a call without a bean or a selection changes
        // nothing.
        if (goodsBean == null || selectedPics == null || selectedPics.size() <= 0) {
            return;
        }
        // Joins the URLs with commas and no trailing comma. For example, ["a", "b", "c"] becomes
        // "a,b,c", and a single URL is sent unchanged.
        StringBuilder sb = new StringBuilder();
        for (int index = 0; index < selectedPics.size(); index++) {
            sb.append(selectedPics.get(index));
            if (index != selectedPics.size() - 1) {
                sb.append(",");
            }
        }
        // Cleared before each request, so saving with the checkbox on waits for the answer to this
        // request and not an earlier one.
        qrCodeLoaded = false;
        ((PosterPresenter) getPresenter()).requestPoster(getApplicationContext(),
                goodsBean.getId(),
                goodsBean.getGoods_id(),
                sb.toString(),
                hasCoupon ? "1" : "0",
                originType + ""
        );
    }

    /**
     * Marks the QR as not loaded and shows the error state on the current template. Its QR image
     * then becomes a retry button, which resends the request with whatever selection is current
     * when it is tapped.
     */
    @Override
    public void onQrCodeFailed() {
        qrCodeLoaded = false;
        switch (currentPosterType) {
            case 1:
                if (posterOneFragment != null) {
                    posterOneFragment.showErrorQr();
                    posterOneFragment.getImgQrShare().setOnClickListener(v -> {
                        submitPosterRequest();
                    });
                }
                break;
            case 2:
                if (posterTwoFragment != null) {
                    posterTwoFragment.showErrorQr();
                    posterTwoFragment.getImgQrShare().setOnClickListener(v -> {
                        submitPosterRequest();
                    });
                }
                break;
            case 3:
                if (posterThreeFragment != null) {
                    posterThreeFragment.showErrorQr();
                    posterThreeFragment.getImgQrShare().setOnClickListener(v -> {
                        submitPosterRequest();
                    });
                }
                break;
            case 4:
                if (posterFourFragment != null) {
                    posterFourFragment.showErrorQr();
                    posterFourFragment.getImgQrShare().setOnClickListener(v -> {
                        submitPosterRequest();
                    });

                }
                break;
            case 5:
                if (posterFiveFragment != null) {
                    posterFiveFragment.showErrorQr();
                    posterFiveFragment.getImgQrShare().setOnClickListener(v -> {
                        submitPosterRequest();
                    });

                }
                break;
        }
    }

    /**
     * 二维码是否加载完成
     */
    private boolean qrCodeLoaded = false;

    @Override
    public void onQrCodeReceived(String qrContent) {
        // Set even when the content is empty. In that case no poster is updated, but saving with the
        // checkbox on is allowed.
        qrCodeLoaded = true;
        if (!TextUtils.isEmpty(qrContent)) {
            // The current checkbox state goes along with the QR content so that the fragment can
            // decide how to display it.
            switch (currentPosterType) {
                case 1:
                    if (posterOneFragment != null)
                        posterOneFragment.showQrCode(qrContent, checkbox.isChecked());
                    break;
                case 2:
                    if (posterTwoFragment != null)
                        posterTwoFragment.showQrCode(qrContent, checkbox.isChecked());
                    break;
                case 3:
                    if (posterThreeFragment != null)
                        posterThreeFragment.showQrCode(qrContent, checkbox.isChecked());
                    break;
                case 4:
                    if (posterFourFragment != null)
                        posterFourFragment.showQrCode(qrContent, checkbox.isChecked());
                    break;
                case 5:
                    if (posterFiveFragment != null) {
                        posterFiveFragment.showQrCode(qrContent, checkbox.isChecked());

                    }
                    break;
            }
        }
    }

    @OnClick(R.id.layout_bottom_confirm)
    void savePictures() {
        // With the checkbox on, saving waits for qrCodeLoaded and otherwise shows a toast. With it
        // off, the poster is saved whatever the QR state.
        if (qrCodeLoaded && checkbox.isChecked()) {
            checkPermissionAndSave();
        } else if (checkbox.isChecked()) {
            ToastUtil.show("请先获取到二维码后再保存!");
        } else {
            checkPermissionAndSave();
        }

    }

    /**
     * 检查权限保存图片
     */
    private void checkPermissionAndSave() {
        // Both storage permissions are requested together, and granted is true only when all of
        // them are given. The subscription is added through addDisposable.
        addDisposable(new RxPermissions(this)
                .request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) {
                        // 获取存储授权
                        generateAndSaveBitmap();
                    } else {
                        ToastUtil.show("请授权存储权限");
                    }
                }));
    }

    /**
     * 保存海报至本地
     */
    private void generateAndSaveBitmap() {
        // createPosterBitmap renders layoutGoodsContent on an io-scheduler thread. An exception it
        // throws reaches the error consumer, which shows a failure toast.
        addDisposable(Observable.create(new ObservableOnSubscribe<Bitmap>() {
            @Override
            public void subscribe(ObservableEmitter<Bitmap> e) throws Exception {
                Bitmap bitmap = ((PosterPresenter) getPresenter()).createPosterBitmap(layoutGoodsContent);
                e.onNext(bitmap);

            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Bitmap>() {
            @Override
            public void accept(Bitmap bitmap) throws Exception {
                // Saves on the main thread at quality 100. The millisecond timestamp in the file
                // name gives each save a new file instead of overwriting the last one.
                BitmapSaver.save(GoodsSharePosterMakeActivity.this, bitmap, 100,
                        "dtk_share_" + System.currentTimeMillis() + ".jpg");
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                ToastUtil.show("保存失败");
            }
        }));

    }
}
