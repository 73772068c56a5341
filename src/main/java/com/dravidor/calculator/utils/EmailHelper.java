/*
 * Starts a SENDTO intent with a mailto URI, so only apps that handle mailto links respond.
 */
package com.dravidor.calculator.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Starts an e-mail app with a new message to the given address.
 */
public final class EmailHelper {

    private EmailHelper() {
    }

    public static void sendEmail(Context context, String address) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + address));
        // The address also goes into EXTRA_EMAIL for apps that read recipients from there.
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{address});
        // Lets a context that is not an activity start the intent.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
