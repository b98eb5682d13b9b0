/*
 * OkHttp interceptor that adds a sign query parameter and a User-Agent header to each outgoing
 * request, each only when its value is non-empty.
 */
package app.charge.network;

import android.text.TextUtils;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;

import okhttp3.internal.http.RealInterceptorChain;

public final class OptionalHeaderInterceptor implements Interceptor {
    public final String sign;
    public final String userAgent;

    public OptionalHeaderInterceptor(String sign, String userAgent) {
        this.sign = sign;
        this.userAgent = userAgent;
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Request httpRequest = ((RealInterceptorChain) chain).request();
        Request.Builder httpRequestBuilder = new Request.Builder(httpRequest);
        HttpUrl.Builder urlBuilder = httpRequest.url().newBuilder();
        // TextUtils.isEmpty is true for both null and "", so either value may be omitted; the
        // parameter is appended, so a sign already in the URL stays.
        if (!TextUtils.isEmpty(this.sign)) {
            urlBuilder.addQueryParameter("sign", this.sign);
        }
        if (!TextUtils.isEmpty(this.userAgent)) {
            // addHeader appends rather than replaces, so a User-Agent already on the request stays
            // alongside this one.
            httpRequestBuilder.addHeader("User-Agent", this.userAgent);
        }
        httpRequestBuilder.url(urlBuilder.build());
        return ((RealInterceptorChain) chain).proceed(httpRequestBuilder.build());
    }
}
