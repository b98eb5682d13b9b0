package app.elements;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * 重力感应
 */
public abstract class SensorSource {

    /**
     * 开始监听
     */
    public abstract void startListening();

    /**
     * 停止监听
     */
    public abstract void stopListening();

    /**
     * Takes x and y readings. PhysicsRenderer sets it in start and clears it in stop and destroy.
     */
    public Function2<? super Float, ? super Float, Unit> impulseListener;
}
