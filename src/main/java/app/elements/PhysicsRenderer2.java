/*
 * Lifecycle of a physics view renderer: size, draw, start or stop, then destroy.
 */
package app.elements;

import android.graphics.Canvas;

public interface PhysicsRenderer2 {

    void onSizeChanged(int w, int h);

    void draw(Canvas canvas);

    /**
     * 开始模拟物理效果
     */
    void start();

    /**
     * 停止模拟物理效果
     */
    void stop();

    /**
     * 销毁，清理资源
     */
    void destroy();
}
