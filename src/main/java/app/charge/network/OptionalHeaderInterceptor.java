package app.charge.network;

import android.text.TextUtils;

import java.io.IOException;

import httpclient.HttpRequest;
import httpclient.HttpResponse;
import httpclient.HttpUrl;
import httpclient.RequestInterceptor;

import interceptorchain.ChainImpl;

/**
 * Unlike SignedHeaderInterceptor, keeps existing User-Agent headers, adds no User-Key, and skips
 * any value that is null or zero-length.
 */
public final class OptionalHeaderInterceptor implements RequestInterceptor {
    public final String sign;
    public final String userAgent;

    public OptionalHeaderInterceptor(String sign, String userAgent) {
        this.sign = sign;
        this.userAgent = userAgent;
    }

    @Override
    public final HttpResponse intercept(RequestInterceptor.Chain chain) throws IOException {
        HttpRequest httpRequest = ((ChainImpl) chain).request;
        HttpRequest.HttpRequestBuilder httpRequestBuilder = new HttpRequest.HttpRequestBuilder(httpRequest);
        HttpUrl.HttpUrlBuilder urlBuilder = httpRequest.url.newBuilder();
        // TextUtils.isEmpty treats null and zero-length alike, so either leaves the URL unchanged.
        if (!TextUtils.isEmpty(this.sign)) {
            urlBuilder.addQueryParameter("sign", this.sign);
        }
        if (!TextUtils.isEmpty(this.userAgent)) {
            httpRequestBuilder.addHeader("User-Agent", this.userAgent);
        }
        httpRequestBuilder.url = urlBuilder.build();
        return ((ChainImpl) chain).proceed(httpRequestBuilder.build());
    }
}
