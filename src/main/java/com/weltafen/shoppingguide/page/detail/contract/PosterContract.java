package com.weltafen.shoppingguide.page.detail.contract;

public interface PosterContract {

    interface View2 {
        /**
         * The share content could not be had: the poster shows the error QR code.
         */
        void onShareDataReady();

        void onQrCodeReceived(String qrContent);
    }
}
