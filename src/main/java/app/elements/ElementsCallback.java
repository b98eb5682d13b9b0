package app.elements;

import android.graphics.drawable.Drawable;

import com.tallatro.jbox2d.DrawableElement;

import java.util.List;

/**
 * 图片到元素转化回调
 */
public interface ElementsCallback {

    /**
     * 转化成功
     */
    void onDecoded(Drawable background, List<DrawableElement> elements);

    /**
     * 转化失败
     */
    void onError(Throwable e);
}
