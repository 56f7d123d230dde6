package com.weltafen.shoppingguide.page.detail.fragment;

import android.support.v4.app.Fragment;
import android.support.v7.widget.AppCompatImageView;

import com.weltafen.shoppingguide.page.detail.bean.GoodsShareBean;

import java.util.ArrayList;

// SKELETON: filled in the poster job.
public class PosterTwoFragment extends Fragment {

    public static PosterTwoFragment newInstance(GoodsShareBean goodsShare, ArrayList<String> pics, boolean isShowTip) {
        return new PosterTwoFragment();
    }

    public void setTipVisible(boolean toVisible) {
    }

    public void showQrCode(String pid, boolean isPidAuth) {
    }

    public void showErrorQr() {
    }

    public AppCompatImageView getImgQrShare() {
        return null;
    }
}
