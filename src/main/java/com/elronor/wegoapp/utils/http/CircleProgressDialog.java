/*
 * A non-cancellable dialog that shows a circular progress bar with a text label. show(String) sets
 * the label before display, show() resets the bar to zero on every display, and updateProgress
 * only moves the bar forward, switching the label once progress reaches 100.
 */
package com.elronor.wegoapp.utils.http;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.elronor.wegoapp.R;

public class CircleProgressDialog extends Dialog {

    private Context mContext;
    private CustomCircleProgressBar mProgressBar;
    private TextView mTextView;

    public CircleProgressDialog(Context context) {
        super(context, R.style.msDialogTheme);
        mContext = context;
        // Neither the back key nor a touch outside closes it, so the dialog stays up until it is
        // dismissed in code.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        init();
    }

    private void init() {
        Window window = getWindow();

        if (window != null) {
            window.setContentView(R.layout.dialog_circle_progress);

            WindowManager.LayoutParams layoutParams = window.getAttributes();
            // Sizes the window to its layout content.
            layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(layoutParams);

            mProgressBar = (CustomCircleProgressBar) findViewById(R.id.dialog_circle_progressbar);
            mTextView = (TextView) findViewById(R.id.dialog_circle_progressbar_text);
            mProgressBar.setProgress(0);
        }
    }

    public void show(String msg) {
        mTextView.setText(msg);
        try {
            show();
        } catch (Exception e) {
            // failures while showing the dialog are ignored
        }
    }

    @Override
    public void show() {
        super.show();
        // Resets after super.show(), so a reused dialog starts again from zero.
        mProgressBar.setProgress(0);
    }

    public void updateProgress(int progress) {
        // Values at or below the current progress are ignored; for example, at 40 a call with 30
        // does nothing, and 100 acts only once.
        if (progress > mProgressBar.getProgress()) {
            mProgressBar.setProgress(progress);
            if (progress == 100) {
                // The label change is posted to the label view's message queue rather than run at
                // once.
                mTextView.post(new Runnable() {
                    @Override
                    public void run() {
                        // The label is replaced only while it still shows the upload text, so any
                        // other message is kept.
                        if (mTextView.getText().equals("正在上传...")) {
                            mTextView.setText("发布中...");
                        }

                    }
                });
            }
        }
    }
}
