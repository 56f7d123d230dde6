package com.weltafen.shoppingguide.page.detail.contract;

/**
 * Declares the callback that hands the share question screen its HTML content to show.
 */
public interface QuestionContract {

    interface View {
        void showQuestionContent(String html);
    }
}
