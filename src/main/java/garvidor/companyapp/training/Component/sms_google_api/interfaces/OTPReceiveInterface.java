package garvidor.companyapp.training.Component.sms_google_api.interfaces;

/**
 * Receives the code that MySMSBroadcastReceiver reads from the activation SMS.
 */
public interface OTPReceiveInterface {
    void onOtpReceived(String otp);

    void onOtpTimeout();
}
