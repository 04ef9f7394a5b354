package com.app.tangkou.activity;

/**
 * 看大图 of a photo picked for an answer: the same full-screen view as PhotoShowActivity.
 */
public class AnswerPhotoShowActivity extends PhotoShowActivity {
}
