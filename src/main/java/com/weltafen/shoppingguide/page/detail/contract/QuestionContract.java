package com.weltafen.shoppingguide.page.detail.contract;

public interface QuestionContract {

    interface View2 {
        void showQuestionContent(String html);
    }
}
