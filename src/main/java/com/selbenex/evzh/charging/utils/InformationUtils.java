/*
 * Builds the consent text for the privacy prompt and turns the user agreement and privacy policy
 * titles inside it into clickable links. It looks up each title in the content string. Where a
 * title is found, it attaches a span that runs the matching callback when tapped.
 */
package com.selbenex.evzh.charging.utils;

import android.text.SpannableStringBuilder;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.f;
import com.selbenex.evzh.charging.R;

import kotlin.jvm.functions.Function0;

import spans.ClickableTextSpan;

public abstract class InformationUtils {

    public static SpannableStringBuilder getUserAgreementAndPrivacyPolicy(FragmentActivity context, Function0 onUserAgreementClick, Function0 onPrivacyPolicyClick) {
        String string = context.getString(R.string.tv_privacy_compliant_content);
        f.g(string, "context.getString(contentResId)");
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(string);
        String userAgreement = context.getString(R.string.tv_user_agreement);
        f.g(userAgreement, "context.getString(userAgreementResId)");
        // Only the first exact, case-sensitive match is linked. If the title is absent, no span is
        // added and the method moves on to the privacy policy.
        int userAgreementStart = kotlin.text.StringsKt.indexOf(string, userAgreement, 0, false);
        if (userAgreementStart != -1) {
            ClickableTextSpan span = new ClickableTextSpan(onUserAgreementClick);
            int length = userAgreement.length() + userAgreementStart;
            // An early return here also skips the privacy policy link, so the caller gets the
            // builder without any spans.
            if (length > string.length()) {
                return spannableStringBuilder;
            }
            // Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge is not absorbed
            // into the link. For example, a 4-character title found at index 10 spans 10 to 14.
            spannableStringBuilder.setSpan(span, userAgreementStart, length, 33);
        }
        String privacyPolicy = context.getString(R.string.tv_privacy_policy);
        f.g(privacyPolicy, "context.getString(privacyPolicyResId)");
        int privacyPolicyStart = kotlin.text.StringsKt.indexOf(string, privacyPolicy, 0, false);
        if (privacyPolicyStart != -1) {
            ClickableTextSpan span = new ClickableTextSpan(onPrivacyPolicyClick);
            int length = privacyPolicy.length() + privacyPolicyStart;
            if (length > string.length()) {
                return spannableStringBuilder;
            }
            spannableStringBuilder.setSpan(span, privacyPolicyStart, length, 33);
        }
        return spannableStringBuilder;
    }
}
