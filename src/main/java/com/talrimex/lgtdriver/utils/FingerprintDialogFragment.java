/*
 * Runs sensor authentication only while the dialog is resumed. onResume starts
 * FingerprintManager.authenticate with a fresh CancellationSignal, and onPause cancels it. Each
 * callback writes its text into the dialog and then notifies the FragListener, and success also
 * dismisses the dialog. The cipher is read when listening starts, so setCipher must come before
 * the dialog resumes; the listener is read only when a callback fires.
 */
package com.talrimex.lgtdriver.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talrimex.lgtdriver.R;

import javax.crypto.Cipher;

/**
 * The fingerprint prompt. While it is on screen it listens to the sensor with the caller's cipher
 * (an AndroidKeyStore key that needs the user's finger); the outcome goes to the FragListener and
 * is shown in the dialog. A recognised finger closes it; "取消" closes it without one.
 */
@SuppressWarnings("deprecation")
public class FingerprintDialogFragment extends DialogFragment {

    public interface FragListener {
        /** A recognised finger unlocked the cipher. */
        void onAuthSuccess();

        /** A finger was read but not recognised; the user may try again. */
        void onAuthFailed();

        /** The sensor stopped for good (e.g. too many attempts); the message is shown. */
        void onAuthError();

        /** A hint for the user (e.g. finger moved too fast); the message is shown. */
        void onAuthHelp();
    }

    /**
     * Provides the system services; set by the one-argument constructor or by onAttach. While it
     * is null, listening is not started.
     */
    private Activity mActivity;
    private FragListener mListener;
    private Cipher mCipher;
    private CancellationSignal mCancellationSignal;
    /**
     * True from stopListening until the next startListening clears it.
     */
    private boolean mSelfCancelled;
    private TextView tvMessage;

    /**
     * The framework recreates the fragment through this constructor; a recreated dialog has no
     * listener or cipher until they are set again.
     */
    public FingerprintDialogFragment() {
    }

    @SuppressLint("ValidFragment")
    public FingerprintDialogFragment(Activity activity) {
        this.mActivity = activity;
    }

    public void initListener(FragListener listener) {
        this.mListener = listener;
    }

    public void setCipher(Cipher cipher) {
        this.mCipher = cipher;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            mActivity = (Activity) context;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_utils_fingerprint, container, false);
        tvMessage = view.findViewById(R.id.tv_utils_finger_msg);
        view.findViewById(R.id.tv_utils_finger_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissal pauses the fragment, so onPause cancels the sensor request.
                dismissAllowingStateLoss();
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume starts a new request with a new signal, for example after returning from
        // another screen.
        startListening();
    }

    @Override
    public void onPause() {
        super.onPause();
        stopListening();
    }

    private void startListening() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || mActivity == null) {
            showMessage("当前设备不支持指纹验证");
            return;
        }
        FingerprintManager fm = (FingerprintManager) mActivity.getSystemService(Context.FINGERPRINT_SERVICE);
        if (fm == null) {
            showMessage("当前设备不支持指纹验证");
            return;
        }
        mSelfCancelled = false;
        mCancellationSignal = new CancellationSignal();
        // Without a cipher the request has no CryptoObject, so success only confirms a finger and
        // unlocks no key.
        FingerprintManager.CryptoObject crypto = mCipher == null ? null : new FingerprintManager.CryptoObject(mCipher);
        try {
            fm.authenticate(crypto, mCancellationSignal, 0, new FingerprintManager.AuthenticationCallback() {
                @Override
                public void onAuthenticationError(int errorCode, CharSequence errString) {
                    // Cancelling a request also arrives here as an error; skipping it keeps a
                    // normal pause or dismiss from reporting a sensor failure to the listener.
                    if (mSelfCancelled) {
                        return;
                    }
                    // An error ends this request and no more callbacks come; only the next resume
                    // starts listening again.
                    showMessage(errString == null ? "指纹验证不可用，请稍后再试" : errString.toString());
                    if (mListener != null) {
                        mListener.onAuthError();
                    }
                }

                @Override
                public void onAuthenticationHelp(int helpCode, CharSequence helpString) {
                    showMessage(helpString == null ? "请重新验证" : helpString.toString());
                    if (mListener != null) {
                        mListener.onAuthHelp();
                    }
                }

                @Override
                public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
                    showMessage("指纹验证成功");
                    if (mListener != null) {
                        mListener.onAuthSuccess();
                    }
                    dismissAllowingStateLoss();
                }

                @Override
                public void onAuthenticationFailed() {
                    // A failed match leaves the request running, so the user can simply try again.
                    showMessage("指纹验证失败，请再试一次");
                    if (mListener != null) {
                        mListener.onAuthFailed();
                    }
                }
            }, null);
        } catch (SecurityException | IllegalStateException e) {
            showMessage("指纹验证不可用");
        }
    }

    private void stopListening() {
        if (mCancellationSignal != null) {
            // The flag is raised before cancel(), so the error this produces is already ignored
            // when it arrives.
            mSelfCancelled = true;
            mCancellationSignal.cancel();
            mCancellationSignal = null;
        }
    }

    private void showMessage(String msg) {
        // Messages that arrive before the view exists are dropped.
        if (tvMessage != null) {
            tvMessage.setText(msg);
        }
    }
}
