package app.charge.network;

import java.io.IOException;

import httpclient.HttpRequest;
import httpclient.HttpResponse;
import httpclient.HttpUrl;
import httpclient.RequestInterceptor;

import interceptorchain.ChainImpl;

public final class SignedHeaderInterceptor implements RequestInterceptor {
    public final String sign;
    public final String userAgent;

    public SignedHeaderInterceptor(String sign, String userAgent) {
        this.sign = sign;
        this.userAgent = userAgent;
    }

    @Override
    public final HttpResponse intercept(RequestInterceptor.Chain chain) throws IOException {
        HttpRequest httpRequest = ((ChainImpl) chain).request;
        HttpUrl.HttpUrlBuilder urlBuilder = httpRequest.url.newBuilder();
        HttpRequest.HttpRequestBuilder httpRequestBuilder = new HttpRequest.HttpRequestBuilder(httpRequest);
        urlBuilder.addQueryParameter("sign", this.sign);
        // Removing first keeps addHeader from leaving a second User-Agent beside the caller's one.
        httpRequestBuilder.headers.removeAll("User-Agent");
        httpRequestBuilder.addHeader("User-Agent", this.userAgent);
        httpRequestBuilder.addHeader("User-Key", "");
        httpRequestBuilder.url = urlBuilder.build();
        return ((ChainImpl) chain).proceed(httpRequestBuilder.build());
    }
}
