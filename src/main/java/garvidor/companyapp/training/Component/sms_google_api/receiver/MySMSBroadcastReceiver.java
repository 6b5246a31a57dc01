package garvidor.companyapp.training.Component.sms_google_api.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import garvidor.companyapp.training.Component.sms_google_api.interfaces.OTPReceiveInterface;

/**
 * Takes the SMS Retriever broadcast and hands the 5-digit code of the message to the listener.
 */
public class MySMSBroadcastReceiver extends BroadcastReceiver {
    private static final Pattern CODE = Pattern.compile("\\d{5}");
    private OTPReceiveInterface otpReceiveInterface;

    public void setOnOtpListeners(OTPReceiveInterface otpReceiveInterface) {
        this.otpReceiveInterface = otpReceiveInterface;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle extras = intent.getExtras();
        if (otpReceiveInterface == null || extras == null || !SmsRetriever.SMS_RETRIEVED_ACTION.equals(intent.getAction()))
            return;
        Status status = (Status) extras.get(SmsRetriever.EXTRA_STATUS);
        if (status == null)
            return;
        if (status.getStatusCode() == CommonStatusCodes.SUCCESS) {
            Matcher matcher = CODE.matcher(String.valueOf(extras.getString(SmsRetriever.EXTRA_SMS_MESSAGE)));
            if (matcher.find())
                otpReceiveInterface.onOtpReceived(matcher.group());
        } else if (status.getStatusCode() == CommonStatusCodes.TIMEOUT) {
            otpReceiveInterface.onOtpTimeout();
        }
    }
}
