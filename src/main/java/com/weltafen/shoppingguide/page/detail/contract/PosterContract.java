/*
 * Declares the callbacks a poster screen gets when its QR content arrives or cannot be had.
 */
package com.weltafen.shoppingguide.page.detail.contract;

public interface PosterContract {

    interface View {
        /**
         * The share content could not be had: the poster shows the error QR code.
         */
        void onQrCodeFailed();

        void onQrCodeReceived(String qrContent);
    }
}
